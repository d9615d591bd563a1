/* For the vendor SDK stand-ins and the stand-in servers: the sign-in tokens (sessions, tickets, codes) a stand-in SDK
   hands out for an account, kept in memory, so that the stand-in server that checks them knows whose they are. */
package standin;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class ChannelSessions {

    private static final Map<String, String> accounts = new ConcurrentHashMap<String, String>();

    private ChannelSessions() {
    }

    /** A new token of this channel for the account. */
    public static String issue(String channel, String account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        accounts.put(channel + "/" + token, account);
        return token;
    }

    /** The account the token was issued to, or null for a token this channel never issued. */
    public static String account(String channel, String token) {
        return token == null ? null : accounts.get(channel + "/" + token);
    }

    /** The account of the first token in a login's session data (or in a JSON object within it) that this channel
        issued, or null: how the platform's server learns the user of a channel that sends only a token. */
    public static String accountIn(String channel, JSONObject session) {
        for (Iterator<String> keys = session.keys(); keys.hasNext(); ) {
            Object value = session.opt(keys.next());
            String account = value instanceof JSONObject ? accountIn(channel, (JSONObject) value)
                    : account(channel, String.valueOf(value));
            if (account != null) {
                return account;
            }
        }
        return null;
    }
}
