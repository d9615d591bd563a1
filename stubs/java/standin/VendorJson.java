/* For the vendor SDK stand-ins: builds the JSON text their callbacks hand over, from name/value pairs. */
package standin;

import org.json.JSONException;
import org.json.JSONObject;

public final class VendorJson {

    private VendorJson() {
    }

    public static String of(Object... pairs) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                o.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }
}
