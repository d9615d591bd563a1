/* Stand-in for the company's 3K sign-in server (the API host of cn.draritro.sdk.api.SdkApi), which can't be had here.
   It reads requests as the client sends them (ct/ac/ts in the query, p = the JSON encrypted with the project's own
   CipherUtil under the key StringUtil2.sampleChars(md5(ts) + md5(ts))), keeps accounts and sent codes in memory,
   checks passwords and codes, and answers in the envelope the client decrypts: {code, msg, data:{d, ts}}. */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import cn.draritro.sdk.util.CipherUtil;
import cn.draritro.sdk.util.Md5Util;
import cn.draritro.sdk.util.StringUtil2;

public final class KkkServer implements HttpHandler {

    /** What ct=init hands out; a test may change it before init. */
    public static JSONObject initConfig;
    /** login_count sent for accounts without a real name: 0 no prompt, 1 must fill in, 2 may fill in. */
    public static int realNamePrompt;
    /** charge_real_name_cfg for accounts without a real name (1 must, 2 may), and the mode of the limit checks. */
    public static int chargeRealNameCfg = 1;
    public static int chargeLimitMode = 1;

    static final Map<String, Account> accounts = new HashMap<String, Account>();
    private static final Map<String, String[]> codes = new HashMap<String, String[]>();
    private static final Random random = new Random();
    private static int nextId = 1000;

    static final class Account {
        int sessionId;
        String name;
        String password;
        String mobile = "";
        int age;
        boolean realName;
        int limit = -2; // -2 not set, -1 no limit, else yuan a day
    }

    KkkServer() {
    }

    /** Registers the handler on the local server and gives the URL the API setting points at. */
    public static synchronized String start() throws IOException {
        accounts.clear();
        codes.clear();
        realNamePrompt = 0;
        chargeRealNameCfg = 1;
        chargeLimitMode = 1;
        try {
            initConfig = new JSONObject().put("init_notice", "").put("login_notice", "").put("menu", "")
                    .put("phone_login_cfg", 1).put("reg_auto_passwd_cfg", 1).put("reg_ui_cfg", 0)
                    .put("xieyi_url", "about:blank").put("help_url", "about:blank").put("forget_url", "about:blank")
                    .put("wx_app_name", "").put("wx_code", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        LocalServer.handle("/kkk/", new KkkServer());
        return LocalServer.url() + "/kkk/";
    }

    /** The code last texted to a phone (the SMS the player would read). */
    public static synchronized String sentCode(String phone) {
        String[] sent = codes.get(phone);
        return sent == null ? null : sent[0];
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = LocalServer.params(exchange);
        String reply;
        try {
            String ts = q.get("ts");
            String plain = CipherUtil.decrypt(q.get("p"), key(ts));
            if (plain == null) {
                reply = envelope(1, "参数错误", null);
            } else {
                synchronized (KkkServer.class) {
                    reply = answer(q.get("ct"), q.get("ac"), new JSONObject(plain));
                }
            }
        } catch (JSONException e) {
            reply = envelope(1, "参数错误", null);
        }
        LocalServer.reply(exchange, 200, reply);
    }

    private static String answer(String ct, String ac, JSONObject p) throws JSONException {
        if ("init".equals(ct)) {
            if (p.optString("game_id").isEmpty() || p.optString("from_id").isEmpty()) {
                return new JSONObject().put("code", 1).put("msg", "")
                        .put("data", new JSONObject().put("message", "游戏缺少配置信息")).toString();
            }
            return envelope(0, "", initConfig);
        }
        if ("send_code".equals(ct)) {
            return sendCode(p.getString("phone"), p.getInt("pos"));
        }
        if (!"user".equals(ct)) {
            return envelope(1, "未知请求", null);
        }
        if ("login".equals(ac)) {
            return login(p);
        }
        if ("register".equals(ac)) {
            return register(p);
        }
        Account account = byId(p.optInt("user_id"));
        if (account == null) {
            return envelope(1, "用户不存在", null);
        }
        if ("real_name".equals(ac)) {
            return realName(account, p.getString("real_name"), p.getString("id_number"));
        }
        if ("charge_check".equals(ac)) {
            return chargeCheck(account, p.getInt("charge_money"));
        }
        if ("charge_limit".equals(ac)) {
            account.limit = p.getInt("count");
            return envelope(0, "", null);
        }
        return envelope(1, "未知请求", null);
    }

    private static String sendCode(String phone, int pos) throws JSONException {
        if (!phone.matches("1[3-9][0-9]{9}")) {
            return envelope(1, "手机号格式错误", null);
        }
        boolean registered = byPhone(phone) != null;
        if (pos == 1 && !registered) {
            return envelope(1, "该手机号未注册", null);
        }
        if (pos == 2 && registered) {
            return envelope(1, "该手机号已注册", null);
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        String sign = Md5Util.md5(phone + code + random.nextInt());
        String timeout = String.valueOf(now() + 300);
        codes.put(phone, new String[] { code, sign, timeout });
        return envelope(0, "", new JSONObject().put("code_sign", sign).put("timeout", timeout));
    }

    /** The code texted to the phone, with its sign and timeout, not expired; used up once it matches. */
    static boolean checkCode(String phone, JSONObject p) throws JSONException {
        String[] sent = codes.get(phone);
        boolean ok = sent != null && sent[0].equals(p.getString("code")) && sent[1].equals(p.getString("code_sign"))
                && sent[2].equals(p.getString("code_timeout")) && Long.parseLong(sent[2]) >= now();
        if (ok) {
            codes.remove(phone);
        }
        return ok;
    }

    private static String login(JSONObject p) throws JSONException {
        Account account;
        if (p.getInt("mode") == 0) {
            account = accounts.get(p.getString("account").toLowerCase());
            if (account == null || !account.password.equals(p.getString("password"))) {
                return envelope(1, "账号或密码错误", null);
            }
        } else {
            if (!checkCode(p.getString("account"), p)) {
                return envelope(1, "验证码错误", null);
            }
            account = byPhone(p.getString("account"));
            if (account == null) {
                return envelope(1, "该手机号未注册", null);
            }
        }
        return envelope(0, "", user(account));
    }

    private static String register(JSONObject p) throws JSONException {
        Account account = new Account();
        if (p.getInt("mode") == 0) {
            account.name = p.getString("account").toLowerCase();
            account.password = p.getString("password");
            if (accounts.containsKey(account.name)) {
                return envelope(1, "账号已存在", null);
            }
        } else {
            if (!checkCode(p.getString("account"), p)) {
                return envelope(1, "验证码错误", null);
            }
            if (byPhone(p.getString("account")) != null) {
                return envelope(1, "该手机号已注册", null);
            }
            account.name = p.getString("account");
            account.mobile = account.name;
            account.password = Md5Util.md5(account.name + random.nextInt()).substring(0, 8);
        }
        if (p.has("id_number")) {
            String error = checkRealName(account, p.getString("real_name"), p.getString("id_number"));
            if (error != null) {
                return envelope(1, error, null);
            }
        }
        account.sessionId = nextId++;
        accounts.put(account.name, account);
        return envelope(0, "", user(account));
    }

    private static String realName(Account account, String name, String idNumber) throws JSONException {
        String error = checkRealName(account, name, idNumber);
        if (error != null) {
            return envelope(1, error, null);
        }
        return envelope(0, "", new JSONObject().put("real_name_status", "1").put("age", account.age));
    }

    /** An 18-digit id with a valid check digit; the age comes from the birth date in it. */
    private static String checkRealName(Account account, String name, String id) {
        if (name.trim().isEmpty() || !id.matches("[0-9]{17}[0-9Xx]")) {
            return "身份证号码不正确";
        }
        int[] weights = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        if ("10X98765432".charAt(sum % 11) != Character.toUpperCase(id.charAt(17))) {
            return "身份证号码不正确";
        }
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - Integer.parseInt(id.substring(6, 10));
        if (today.get(Calendar.MONTH) + 1 < Integer.parseInt(id.substring(10, 12))) {
            age--;
        }
        account.realName = true;
        account.age = age;
        return null;
    }

    private static String chargeCheck(Account account, int money) throws JSONException {
        JSONObject limit = new JSONObject().put("type", 0).put("mode", 0);
        if (account.limit == -2) {
            limit.put("mode", chargeLimitMode);
        } else if (account.limit >= 0 && money > account.limit * 100) {
            limit.put("type", 1).put("mode", chargeLimitMode);
        }
        return envelope(0, "", new JSONObject().put("charge_real_name_cfg", account.realName ? 0 : chargeRealNameCfg)
                .put("charge_limit_cfg", limit));
    }

    private static JSONObject user(Account a) throws JSONException {
        String ts = String.valueOf(now());
        String uid = String.valueOf(a.sessionId);
        return new JSONObject().put("session_id", a.sessionId).put("user_id", uid).put("user_name", a.name)
                .put("password", a.password).put("timestamp", ts).put("sign", Md5Util.md5(uid + ts))
                .put("mobile", a.mobile).put("reg_type", a.realName ? 1 : 0)
                .put("charge_limit", a.limit == -2 ? 0 : a.limit).put("charge_limit_state", chargeLimitMode == 0 ? 0 : 1)
                .put("login_count", a.realName ? 0 : realNamePrompt).put("vip_level", 0).put("avatar", "")
                .put("age", a.age);
    }

    static Account byPhone(String phone) {
        for (Account a : accounts.values()) {
            if (phone.equals(a.mobile)) {
                return a;
            }
        }
        return null;
    }

    static Account byId(int sessionId) {
        for (Account a : accounts.values()) {
            if (a.sessionId == sessionId) {
                return a;
            }
        }
        return null;
    }

    static String envelope(int code, String msg, Object data) {
        try {
            JSONObject reply = new JSONObject().put("code", code).put("msg", msg);
            if (data != null) {
                String ts = String.valueOf(now());
                reply.put("data", new JSONObject().put("d", CipherUtil.encrypt(data.toString(), key(ts))).put("ts", ts));
            }
            return reply.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static String key(String ts) {
        String md5 = Md5Util.md5(ts);
        return StringUtil2.sampleChars(md5 + md5);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
