/* Stand-in for the account-centre side of the company's 3K server (the same API host as KkkServer), which can't be
   had here: the player's profile, password, phone and mail binding, the charge-limit choices, the devices the account
   was used on, the news (tweet), the guides (gonglue) and the gift packages. It takes the API path over and hands
   KkkServer every request that isn't its own; the accounts and the texted codes are KkkServer's, the rest lives here
   in memory. Mails it "sends" wait in an outbox until a test opens their link, as the player would. */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cn.draritro.sdk.util.CipherUtil;

public final class KkkAccountServer implements HttpHandler {

    private static final KkkServer logins = new KkkServer();
    private static final Map<Integer, Profile> profiles = new HashMap<Integer, Profile>();
    private static final List<String[]> outbox = new ArrayList<String[]>(); // {to, user id, action}
    private static final List<JSONObject> tweets = new ArrayList<JSONObject>(); // newest first
    private static final Map<Integer, List<JSONObject>> guides = new HashMap<Integer, List<JSONObject>>();
    private static final List<JSONObject> packages = new ArrayList<JSONObject>();
    private static final Map<String, String> claimed = new HashMap<String, String>(); // package:user -> code
    private static final Random random = new Random();
    private static final int PAGE = 10;
    private static final String ZONES = "[{\"province\":\"广东\",\"city\":[\"广州\",\"深圳\"]},"
            + "{\"province\":\"北京\",\"city\":[\"东城区\",\"海淀区\"]},{\"province\":\"海外\"}]";
    private static final String JOBS = "[\"学生\",\"教师\",\"程序员\",\"其他\"]";
    private static final String LIMITS = "[\"100\",\"500\",\"1000\",\"-1\"]";

    private static final class Profile {
        String email = "";
        String birthday = "";
        String sex = "";
        String occupation = "";
        String province = "0";
        String city = "0";
        final Map<String, String> devices = new LinkedHashMap<String, String>(); // model -> last seen
    }

    private KkkAccountServer() {
    }

    /** Starts KkkServer, puts this handler in front of it, fills the news, guides and gifts; gives the API URL. */
    public static synchronized String start() throws IOException {
        String url = KkkServer.start();
        synchronized (KkkServer.class) {
            profiles.clear();
            outbox.clear();
            claimed.clear();
            tweets.clear();
            guides.clear();
            packages.clear();
            try {
                for (int i = 12; i >= 1; i--) {
                    JSONObject parent = new JSONObject().put("title", "热点" + i).put("image", "").put("desc", "")
                            .put("url", "about:blank#tweet" + i);
                    JSONObject tweet = new JSONObject().put("time", "2026-01-" + (10 + i)).put("parent", parent);
                    if (i == 12) {
                        tweet.put("child", new JSONArray().put(new JSONObject().put("title", "热点12续")
                                .put("image", "").put("url", "about:blank#tweet12b")));
                    }
                    tweets.add(tweet);
                }
                int[] counts = { 12, 3, 0 };
                for (int type = 1; type <= 3; type++) {
                    List<JSONObject> list = new ArrayList<JSONObject>();
                    for (int i = 1; i <= counts[type - 1]; i++) {
                        list.add(new JSONObject().put("title", "攻略" + type + "-" + i).put("time", "2026-02-01")
                                .put("read_count", String.valueOf(100 * i)).put("url", "about:blank#guide" + type + "-" + i));
                    }
                    guides.put(type, list);
                }
                packages.add(gift("1", "新手礼包", 100));
                packages.add(gift("2", "限量礼包", 1));
                packages.add(gift("3", "社区礼包", 50).put("url", "about:blank#sq"));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        LocalServer.handle("/kkk/", new KkkAccountServer());
        return url;
    }

    private static JSONObject gift(String id, String name, int count) throws JSONException {
        return new JSONObject().put("id", id).put("name", name).put("content", name + ": 金币x1000")
                .put("get_desc", "游戏内兑换").put("price", "10").put("total_count", count).put("left_count", count)
                .put("status", 1).put("start_time", "2026-01-01").put("end_time", "2026-12-31").put("get_end", "2026-12-31");
    }

    /** What the unopened mails sent to an address are for ("bind", "unbind", "password"), oldest first. */
    public static synchronized List<String> mailsTo(String address) {
        List<String> actions = new ArrayList<String>();
        synchronized (KkkServer.class) {
            for (String[] mail : outbox) {
                if (mail[0].equals(address)) {
                    actions.add(mail[2]);
                }
            }
        }
        return actions;
    }

    /** The player opens the link of the last mail sent to an address: a bind or unbind mail takes effect. */
    public static synchronized void openMailLink(String address) {
        synchronized (KkkServer.class) {
            for (int i = outbox.size() - 1; i >= 0; i--) {
                String[] mail = outbox.get(i);
                if (mail[0].equals(address)) {
                    Profile profile = profile(Integer.parseInt(mail[1]));
                    if ("bind".equals(mail[2])) {
                        profile.email = address;
                    } else if ("unbind".equals(mail[2])) {
                        profile.email = "";
                    }
                    outbox.remove(i);
                    return;
                }
            }
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = LocalServer.params(exchange);
        String reply = null;
        try {
            String plain = CipherUtil.decrypt(q.get("p"), KkkServer.key(q.get("ts")));
            if (plain != null) {
                synchronized (KkkServer.class) {
                    reply = answer(q.get("ct"), q.get("ac"), new JSONObject(plain));
                }
            }
        } catch (JSONException e) {
            reply = null; // KkkServer answers what can't be read
        }
        if (reply == null) {
            logins.handle(exchange);
        } else {
            LocalServer.reply(exchange, 200, reply);
        }
    }

    /** The answer to one of this stand-in's requests, or null for KkkServer's. */
    private static String answer(String ct, String ac, JSONObject p) throws JSONException {
        KkkServer.Account account = KkkServer.byId(p.optInt("user_id"));
        if (account != null && p.has("model")) {
            profile(account.sessionId).devices.put(p.getString("model"),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        }
        if ("cfg".equals(ct)) {
            return KkkServer.envelope(0, "", new JSONArray("zone".equals(ac) ? ZONES : "occupation".equals(ac) ? JOBS : LIMITS));
        }
        if ("tweet".equals(ct)) {
            return KkkServer.envelope(0, "", new JSONObject().put("list", page(tweets, p.getInt("page"))));
        }
        if ("gonglue".equals(ct)) {
            List<JSONObject> list = guides.get(p.getInt("type"));
            return KkkServer.envelope(0, "", new JSONObject().put("list", page(list == null ? new ArrayList<JSONObject>() : list, p.getInt("page"))));
        }
        if ("package".equals(ct)) {
            return "receive".equals(ac) ? receive(account, p.getString("package_id")) : packages();
        }
        if (!"user".equals(ct) || !(",user_info,update_info,password,bind_phone,unbind_phone,bind_mail,unbind_mail,login_device,")
                .contains("," + ac + ",")) {
            return null;
        }
        if (account == null) {
            return KkkServer.envelope(1, "用户不存在", null);
        }
        Profile profile = profile(account.sessionId);
        if ("user_info".equals(ac)) {
            return KkkServer.envelope(0, "", new JSONObject().put("birthday", profile.birthday).put("sex", profile.sex)
                    .put("occupation", profile.occupation).put("province", profile.province).put("city", profile.city)
                    .put("email", profile.email));
        }
        if ("update_info".equals(ac)) {
            return updateInfo(profile, p);
        }
        if ("password".equals(ac)) {
            return password(account, profile, p);
        }
        if ("bind_phone".equals(ac) || "unbind_phone".equals(ac)) {
            return bindPhone(account, "bind_phone".equals(ac), p);
        }
        if ("bind_mail".equals(ac)) {
            String email = p.getString("email");
            if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                return KkkServer.envelope(1, "邮箱格式不正确", null);
            }
            outbox.add(new String[] { email, String.valueOf(account.sessionId), "bind" });
            return KkkServer.envelope(0, "", null);
        }
        if ("unbind_mail".equals(ac)) {
            if (profile.email.isEmpty()) {
                return KkkServer.envelope(1, "未绑定邮箱", null);
            }
            outbox.add(new String[] { profile.email, String.valueOf(account.sessionId), "unbind" });
            return KkkServer.envelope(0, "", null);
        }
        JSONArray devices = new JSONArray();
        for (Map.Entry<String, String> device : profile.devices.entrySet()) {
            devices.put(new JSONObject().put("name", device.getKey()).put("time", device.getValue()));
        }
        return KkkServer.envelope(0, "", devices);
    }

    private static Profile profile(int sessionId) {
        Profile profile = profiles.get(sessionId);
        if (profile == null) {
            profile = new Profile();
            profiles.put(sessionId, profile);
        }
        return profile;
    }

    private static JSONArray page(List<JSONObject> list, int page) {
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * PAGE; i >= 0 && i < list.size() && i < page * PAGE; i++) {
            items.put(list.get(i));
        }
        return items;
    }

    private static String packages() throws JSONException {
        JSONArray sdk = new JSONArray();
        JSONArray sq = new JSONArray();
        for (JSONObject gift : packages) {
            (gift.has("url") ? sq : sdk).put(gift);
        }
        return KkkServer.envelope(0, "", new JSONObject().put("sdk_package", sdk).put("sq_package", sq));
    }

    private static String receive(KkkServer.Account account, String packageId) throws JSONException {
        for (JSONObject gift : packages) {
            if (!gift.getString("id").equals(packageId) || gift.has("url") || account == null) {
                continue;
            }
            String code = claimed.get(packageId + ":" + account.sessionId);
            if (code != null) {
                return KkkServer.envelope(0, "", new JSONObject().put("status", 1).put("code", code));
            }
            int left = gift.getInt("left_count");
            if (left == 0) {
                return KkkServer.envelope(1, "礼包已领完", null);
            }
            gift.put("left_count", left - 1);
            code = Long.toString(Math.abs(random.nextLong()), 36).toUpperCase();
            claimed.put(packageId + ":" + account.sessionId, code);
            return KkkServer.envelope(0, "", new JSONObject().put("status", 0).put("code", code));
        }
        return KkkServer.envelope(1, "礼包不存在", null);
    }

    private static String updateInfo(Profile profile, JSONObject p) throws JSONException {
        String province = p.getString("province");
        String city = p.getString("city");
        boolean zoneKnown = "0".equals(province);
        JSONArray zones = new JSONArray(ZONES);
        for (int i = 0; i < zones.length(); i++) {
            JSONObject zone = zones.getJSONObject(i);
            if (zone.getString("province").equals(province)) {
                JSONArray cities = zone.optJSONArray("city");
                zoneKnown = city.isEmpty() || "0".equals(city) || cities != null && cities.toString().contains("\"" + city + "\"");
            }
        }
        String birthday = p.getString("birthday");
        if (!zoneKnown || !p.getString("sex").matches("[01]") || !JOBS.contains("\"" + p.getString("occupation") + "\"")
                || !birthday.isEmpty() && (!birthday.matches("\\d{4}-\\d{2}-\\d{2}")
                        || birthday.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) > 0)) {
            return KkkServer.envelope(1, "资料填写不正确", null);
        }
        profile.province = province;
        profile.city = city;
        profile.birthday = birthday;
        profile.sex = p.getString("sex");
        profile.occupation = p.getString("occupation");
        return KkkServer.envelope(0, "", null);
    }

    private static String password(KkkServer.Account account, Profile profile, JSONObject p) throws JSONException {
        int mode = p.getInt("mode");
        if (mode == 2) {
            if (profile.email.isEmpty()) {
                return KkkServer.envelope(1, "未绑定邮箱", null);
            }
            outbox.add(new String[] { profile.email, String.valueOf(account.sessionId), "password" });
            return KkkServer.envelope(0, "", null);
        }
        if (mode == 0 && !account.password.equals(p.getString("old_password"))) {
            return KkkServer.envelope(1101, "原密码错误", null);
        }
        if (mode == 1 && !KkkServer.checkCode(account.mobile, p)) {
            return KkkServer.envelope(1, "验证码错误", null);
        }
        String password = p.getString("new_password");
        if (!password.matches("[A-Za-z0-9]{6,20}")) {
            return KkkServer.envelope(1, "密码需为6-20位字母或数字", null);
        }
        account.password = password;
        return KkkServer.envelope(0, "", null);
    }

    private static String bindPhone(KkkServer.Account account, boolean bind, JSONObject p) throws JSONException {
        String phone = p.getString("phone");
        KkkServer.Account owner = KkkServer.byPhone(phone);
        if (bind && owner != null) {
            return KkkServer.envelope(1, "该手机号已绑定其他账号", null);
        }
        if (!bind && owner != account) {
            return KkkServer.envelope(1, "该手机号不是绑定的手机号", null);
        }
        if (!KkkServer.checkCode(phone, p)) {
            return KkkServer.envelope(1, "验证码错误", null);
        }
        account.mobile = bind ? phone : "";
        return KkkServer.envelope(0, "", null);
    }
}
