/* The payment switch of the channel SDK stand-ins (stubs/java): it stands in for the channels' billing servers.
   Every stand-in pay screen answers unpaid unless a test has called setPaid(true). */
package standin;

public final class ChannelBilling {

    private static boolean paid;

    private ChannelBilling() {
    }

    /** Only tests call this. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static boolean isPaid() {
        return paid;
    }
}
