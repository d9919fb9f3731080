// The share part's servers, standing in for the account server (auth.example: phone login, register,
// profile, phone binding, password restore by captcha and SMS), the third-party login server
// (auth.vendor.example), the preset avatars (avatar.userhost.example) and the share-text server
// (share.vendor.example). Accounts live in memory: the ones registered or bound here are kept and
// every answer is read from them.
package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.imageio.ImageIO;

public final class ShareRoutes implements StubServer.Routes {

    static final class Account {
        final String phone;
        String password; // md5 hex, as the app sends it
        String token;
        String nickname;
        String avatar = "";
        String gender = "";
        final String product;
        final String appName;

        Account(String phone, String password, String product, String appName) {
            this.phone = phone;
            this.password = password;
            this.product = product;
            this.appName = appName;
            this.nickname = "用户" + phone.substring(phone.length() - 4);
        }
    }

    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<String, Account> byToken = new HashMap<>();
    private static final Map<String, Account> byThirdParty = new HashMap<>();
    private static final Map<String, String> captchas = new HashMap<>();      // sessionId -> code
    private static final Map<String, Integer> codeTokens = new HashMap<>();   // codeToken -> SMS sent
    private static final Map<String, String[]> smsCodes = new HashMap<>();    // codeToken -> phone, code
    private static final Map<String, String> smsTokens = new HashMap<>();     // smsToken -> phone
    private static final Map<String, String> lastSms = new HashMap<>();       // phone -> last SMS code
    private static final Map<String, String[]> places = new HashMap<>();      // placeKey -> title, text, image
    private static final Map<String, String> products = new HashMap<>();      // product code -> app name, as ActivityLogin lists them
    private static final SecureRandom random = new SecureRandom();
    private static final int SMS_PER_CAPTCHA = 3;

    static {
        // md5("123456")
        Account seeded = new Account("13800000001", "e10adc3949ba59abbe56e057f20f883e", "jiakaobaodian", "驾考宝典");
        seeded.nickname = "学车的小王";
        seeded.gender = "Male";
        seeded.avatar = "http://avatar.userhost.example/user/avatar/2.jpg";
        accounts.put(seeded.phone, seeded);
        products.put("allwz", "全国违章查询android版");
        products.put("xiaomidriver", "小米司机");
        products.put("jiakaobaodian", "驾考宝典");
        products.put("solvino", "报价之家");
        products.put("jiakaobaodianxingui", "驾考宝典新规");
        products.put("qgwzcx", "全国违章查询");
        products.put("qichetoutiao", "汽车头条");
        places.put("", new String[]{"驾考练习", "我在用手机练驾考题，{score}一起来刷题吧！", "1"});
        places.put("zuoti", new String[]{"今天的做题成绩", "我刚做完一套题{score}，你也来试试？", "2"});
        places.put("kemu1", new String[]{"科目一理论考试", "我在练科目一理论考试题，一起来刷题吧！", "1"});
        places.put("kemu4", new String[]{"科目四安全文明驾驶", "我在练科目四安全文明驾驶题，一起来刷题吧！", "1"});
        places.put("paihangbang", new String[]{"驾考成绩排行榜", "{nickName}在{cityName}的驾考成绩排行榜上，看看你排第几！", "3"});
        places.put("jiaxiao_paihangbang", new String[]{"驾校排行榜", "看看本地驾校排行榜，选一所好驾校", "5"});
        places.put("zuotitongji", new String[]{"我的做题统计", "我的做题统计出来了{score}，快来比一比！", "3"});
        places.put("qianghualianxi", new String[]{"强化练习", "易错题强化练习{score}，越练越有把握。", "4"});
        places.put("jiaxiao-jiaxiaodianping", new String[]{"驾校点评", "看看大家怎么点评这所驾校{name}", "5"});
        places.put("jiaxiao-dianpingjiaxiao", new String[]{"我点评了驾校", "我刚点评了驾校{name}，说说你的看法", "5"});
        places.put("jiaxiao-dianpingjiaolian", new String[]{"我点评了教练", "我刚点评了教练{name}，说说你的看法", "6"});
    }

    /** The SMS code last sent to a phone (what the user would read on the phone). */
    public static synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** The code drawn on a captcha image. */
    public static synchronized String captchaCode(String sessionId) {
        return captchas.get(sessionId);
    }

    @Override
    public void register(StubServer server) {
        server.route("auth.example", "/api/open/login.htm", req -> req.json(login(req.param("username"), req.param("password"))));
        server.route("auth.example", "/api/open/register.htm", req -> req.json(register(req)));
        server.route("auth.example", "/api/open/check-username.htm", req -> req.json(checkUsername(req.param("username"))));
        server.route("auth.example", "/api/open/update.htm", req -> req.json(update(req)));
        server.route("auth.example", "/api/third/check-account.htm", req -> req.json(checkAccount(req.param("account"))));
        server.route("auth.example", "/api/third/bind.htm", req -> req.json(bind(req)));
        server.route("auth.example", "/api/restore/request-captcha.htm", req -> req.json(requestCaptcha()));
        server.route("auth.example", "/api/restore/captcha-image.htm", req -> req.reply(200, "image/png", captchaImage(req.param("sessionId"))));
        server.route("auth.example", "/api/restore/verify-captcha.htm", req -> req.json(verifyCaptcha(req.param("sessionId"), req.param("code"))));
        server.route("auth.example", "/api/restore/request-sms.htm", req -> req.json(requestSms(req.param("codeToken"), req.param("account"))));
        server.route("auth.example", "/api/restore/verify-sms.htm", req -> req.json(verifySms(req.param("code"), req.param("codeToken"))));
        server.route("auth.example", "/api/restore/reset-password.htm", req -> req.json(resetPassword(req.param("smsToken"), req.param("account"), req.param("password"))));
        server.route("auth.vendor.example", "/api/third/login.htm", req -> req.json(thirdLogin(req.param("thirdParty"), req.param("openId"))));
        server.route("avatar.userhost.example", "/user/avatar/", req -> req.reply(200, "image/jpeg", avatarImage(req.path)));
        server.route("share.vendor.example", "/api/open/new-share/get-share.htm", req -> req.json(share(req.param("placeKey"), req.param("channel"), req.param("shareData"))));
    }

    private static String ok(JSONObject data) {
        try {
            return new JSONObject().put("success", true).put("errorCode", 0).put("data", data).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String fail(int errorCode, String message) {
        try {
            return new JSONObject().put("success", false).put("errorCode", errorCode).put("message", message).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject json(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                json.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    private static String newToken() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(System.nanoTime());
    }

    private static String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** A signed-in account: a fresh token each time. */
    private static String session(Account account) {
        if (account.token != null) {
            byToken.remove(account.token);
        }
        account.token = newToken();
        byToken.put(account.token, account);
        return ok(accountJson(account));
    }

    private static JSONObject accountJson(Account account) {
        return json("authToken", account.token, "nickname", account.nickname, "avatar", account.avatar,
                "gender", account.gender, "mobile", account.phone, "expiredDays", 30);
    }

    private static synchronized String login(String username, String password) {
        Account account = username == null ? null : accounts.get(username);
        if (account == null) {
            return fail(-10001, "该手机号还没有注册");
        }
        if (!account.password.equals(password)) {
            return fail(-10003, "手机号或密码错误");
        }
        return session(account);
    }

    private static synchronized String checkUsername(String username) {
        Account account = username == null ? null : accounts.get(username);
        if (account == null) {
            return ok(json("username", username));
        }
        try {
            return new JSONObject().put("success", false).put("errorCode", -10002).put("message", "该手机号已注册")
                    .put("data", json("product", account.product)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized String register(StubServer.Request req) {
        String username = req.param("username");
        String password = req.param("password");
        if (username == null || !username.matches("1[0-9]{10}")) {
            return fail(-10004, "手机号格式不正确");
        }
        if (password == null || password.isEmpty()) {
            return fail(-10005, "请设置密码");
        }
        if (accounts.containsKey(username)) {
            return fail(-10002, "该手机号已注册");
        }
        Account account = new Account(username, password, product(req), appName(req));
        accounts.put(username, account);
        return session(account);
    }

    private static String product(StubServer.Request req) {
        String product = req.param("_product");
        return product == null ? "" : product;
    }

    private static String appName(StubServer.Request req) {
        // the app sends its product code as _appName too: the name is the product's
        String appName = products.get(product(req));
        return appName == null ? "" : appName;
    }

    private static synchronized String update(StubServer.Request req) {
        Account account = byToken.get(req.param("authToken"));
        if (account == null) {
            return fail(-10006, "登录已失效，请重新登录");
        }
        if (req.param("avatar") != null) {
            account.avatar = req.param("avatar");
        }
        if (req.param("nickname") != null) {
            account.nickname = req.param("nickname");
        }
        if (req.param("gender") != null) {
            account.gender = req.param("gender");
        }
        return ok(accountJson(account));
    }

    private static synchronized String checkAccount(String phone) {
        Account account = phone == null ? null : accounts.get(phone);
        return ok(json("bind", account != null, "account", phone, "appName", account == null ? "" : account.appName));
    }

    private static synchronized String bind(StubServer.Request req) {
        String phone = req.param("account");
        String openId = req.param("openId");
        String thirdParty = req.param("thirdParty");
        String password = req.param("password");
        if (phone == null || !phone.matches("1[0-9]{10}") || openId == null || openId.isEmpty()) {
            return fail(-10007, "绑定信息不完整");
        }
        Account account = accounts.get(phone);
        if (account == null) {
            account = new Account(phone, password, product(req), appName(req));
            accounts.put(phone, account);
        } else if (!account.password.equals(password)) {
            return fail(-10003, "密码错误");
        }
        byThirdParty.put(thirdParty + ":" + openId, account);
        return session(account);
    }

    private static synchronized String thirdLogin(String thirdParty, String openId) {
        Account account = byThirdParty.get(thirdParty + ":" + openId);
        if (account == null) {
            return ok(json("bind", false, "openId", openId));
        }
        String answer = session(account);
        try {
            JSONObject json = new JSONObject(answer);
            json.getJSONObject("data").put("bind", true);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static synchronized String requestCaptcha() {
        String sessionId = newToken();
        captchas.put(sessionId, digits(4));
        return ok(json("sessionId", sessionId, "imageUrl", "http://auth.example/api/restore/captcha-image.htm?sessionId=" + sessionId));
    }

    private static synchronized String verifyCaptcha(String sessionId, String code) {
        String expected = sessionId == null ? null : captchas.get(sessionId);
        if (expected == null) {
            return fail(-1980, "验证码已过期，请刷新");
        }
        if (!expected.equalsIgnoreCase(code)) {
            return fail(-1981, "验证码输入错误");
        }
        captchas.remove(sessionId);
        String codeToken = newToken();
        codeTokens.put(codeToken, 0);
        return ok(json("codeToken", codeToken));
    }

    private static synchronized String requestSms(String codeToken, String phone) {
        Integer sent = codeToken == null ? null : codeTokens.get(codeToken);
        if (sent == null) {
            return fail(-1980, "验证码已过期，请刷新");
        }
        if (sent >= SMS_PER_CAPTCHA) {
            codeTokens.remove(codeToken);
            return fail(-1982, "验证码使用次数超限");
        }
        if (phone == null || !accounts.containsKey(phone)) {
            return fail(-10001, "该手机号还没有注册");
        }
        codeTokens.put(codeToken, sent + 1);
        String code = digits(6);
        smsCodes.put(codeToken, new String[]{phone, code});
        lastSms.put(phone, code);
        return ok(json("account", phone));
    }

    private static synchronized String verifySms(String code, String codeToken) {
        String[] sms = codeToken == null ? null : smsCodes.get(codeToken);
        if (sms == null || !sms[1].equals(code)) {
            return fail(-1983, "短信验证码错误");
        }
        smsCodes.remove(codeToken);
        codeTokens.remove(codeToken);
        String smsToken = newToken();
        smsTokens.put(smsToken, sms[0]);
        return ok(json("smsToken", smsToken));
    }

    private static synchronized String resetPassword(String smsToken, String phone, String password) {
        String owner = smsToken == null ? null : smsTokens.get(smsToken);
        if (owner == null || !owner.equals(phone)) {
            return fail(-1984, "验证已失效，请重新获取短信验证码");
        }
        if (password == null || password.isEmpty()) {
            return fail(-10005, "请设置密码");
        }
        smsTokens.remove(smsToken);
        accounts.get(phone).password = password;
        return ok(json("account", phone));
    }

    private static synchronized String share(String placeKey, String channel, String shareData) {
        String[] place = places.get(placeKey == null ? "" : placeKey);
        if (place == null) {
            return fail(-20150001, "没有这个分享位置");
        }
        String text = place[1];
        if (shareData != null && !shareData.isEmpty()) {
            try {
                JSONObject data = new JSONObject(shareData);
                for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    text = text.replace("{" + key + "}", data.optString(key));
                }
            } catch (JSONException e) {
                return fail(-20150002, "分享数据格式不正确");
            }
        }
        text = text.replaceAll("\\{\\w+\\}", "");
        String url = "http://share.vendor.example/s/" + (placeKey == null || placeKey.isEmpty() ? "app" : placeKey)
                + "?channel=" + channel;
        return ok(json("shareWords", place[0], "description", text, "url", url,
                "imageUrl", "http://avatar.userhost.example/user/avatar/" + place[2] + ".jpg",
                "iconUrl", "http://avatar.userhost.example/user/avatar/" + place[2] + ".jpg"));
    }

    private static byte[] captchaImage(String sessionId) throws IOException {
        String code;
        synchronized (ShareRoutes.class) {
            code = sessionId == null ? null : captchas.get(sessionId);
        }
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        g.drawString(code == null ? "----" : code, 18, 28);
        g.dispose();
        return png(image);
    }

    /** /user/avatar/{n}.jpg: a disc in the n-th colour. */
    private static byte[] avatarImage(String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\D", "");
        int n = name.isEmpty() ? 0 : Integer.parseInt(name) % 6;
        Color[] colors = {Color.GRAY, Color.RED, Color.ORANGE, Color.GREEN, Color.BLUE, Color.MAGENTA};
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 64, 64);
        g.setColor(colors[n]);
        g.fillOval(4, 4, 56, 56);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
