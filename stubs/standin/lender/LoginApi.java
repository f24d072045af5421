/*
 * Stand-in of the lender's servers, for running the app here: the webhub token, the login SMS
 * code with its image captcha, and the customer's login and logout.
 */
package standin.lender;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class LoginApi implements LenderServer.Area {

    static final String APP_ID = "01011";
    static final String APP_SECRET = "Android_XJSYHUA_18_0717";
    /** Seconds a webhub token is said to last. */
    static final long TOKEN_EXPIRES_IN = 7200;
    /** The third and later code requests for one number within this window need the captcha. */
    static final long CAPTCHA_WINDOW = 10 * State.MINUTE;
    static final int FREE_REQUESTS = 2;
    /** Captcha characters, and their 5x7 dot glyphs (one byte a row, high bit on the left). */
    private static final String CAPTCHA_CHARS = "23456789ACDEFHKMNPRTUVWXY";
    private static final String[] GLYPHS = {
            "0e11010204081f", "1f02040201110e", "02060a121f0202", "1f101e0101110e", "0608101e11110e",
            "1f010204080808", "0e11110e11110e", "0e11110f01020c", "0e1111111f1111", "0e11101010110e",
            "1c12111111121c", "1f10101e10101f", "1f10101e101010", "1111111f111111", "11121418141211",
            "111b1515111111", "11111915131111", "1e11111e101010", "1e11111e141211", "1f040404040404",
            "1111111111110e", "11111111110a04", "1111111515150a", "11110a040a1111", "1111110a040404"};
    private static final Pattern CAPTCHA = Pattern.compile("\"captcha\"\\s*:\\s*\"([^\"]*)\"");

    private final LenderServer server;
    private final State state;

    LoginApi(LenderServer server) {
        this.server = server;
        this.state = server.state;
        server.route("get/token", LenderServer.Access.OPEN, this);
        server.route("captcha", LenderServer.Access.OPEN, this);
        server.route("cip/getVerificationCode", LenderServer.Access.APP, this);
        server.route("cip/customerLogin", LenderServer.Access.APP, this);
        server.route("cip/customerLogout", LenderServer.Access.CUSTOMER, this);
    }

    @Override
    public Object answer(String path, LenderServer.Call call) {
        if ("get/token".equals(path)) {
            return token(call);
        } else if ("captcha".equals(path)) {
            return captcha(call);
        } else if ("cip/getVerificationCode".equals(path)) {
            return verificationCode(call);
        } else if ("cip/customerLogin".equals(path)) {
            return login(call);
        }
        return logout(call);
    }

    /** get/token: appId and appSecret must be the app's; answers a new token, or "-1". */
    private Map<String, Object> token(LenderServer.Call call) {
        if (!APP_ID.equals(call.get("appId")) || !APP_SECRET.equals(call.get("appSecret"))) {
            Map<String, Object> m = LenderServer.reply("100010", "appId或appSecret错误");
            m.put("webhubToken", "-1");
            m.put("expiresIn", 0);
            return m;
        }
        String token = server.newId(32);
        state.webhubTokens.add(token);
        Map<String, Object> m = LenderServer.ok("获取成功");
        m.put("webhubToken", token);
        m.put("expiresIn", TOKEN_EXPIRES_IN);
        return m;
    }

    /**
     * cip/getVerificationCode: the first two requests for a number within 10 minutes get a code at
     * once; later ones need the captcha kept for the number (215522 asks for it, 215523 says it
     * was wrong and draws a new one).
     */
    private Map<String, Object> verificationCode(LenderServer.Call call) {
        String phone = call.get("telephone");
        if (!isPhone(phone)) {
            return LenderServer.reply(LenderServer.BAD_FIELD, "手机号码格式不正确");
        }
        long now = server.now();
        List<Long> times = state.codeRequests.get(phone);
        if (times == null) {
            times = new ArrayList<Long>();
            state.codeRequests.put(phone, times);
        }
        for (Iterator<Long> it = times.iterator(); it.hasNext(); ) {
            if (now - it.next() > CAPTCHA_WINDOW) {
                it.remove();
            }
        }
        times.add(now);
        if (times.size() > FREE_REQUESTS) {
            Matcher m = CAPTCHA.matcher(call.get("checkInfos"));
            String given = m.find() ? m.group(1).trim() : "";
            String kept = state.captchas.get(phone);
            if (given.isEmpty() || kept == null) {
                if (kept == null) {
                    state.captchas.put(phone, newCaptcha());
                }
                Map<String, Object> r = LenderServer.reply("215522", "请输入图形验证码");
                Map<String, Object> items = LenderServer.obj();
                items.put("captchaFlag", "1");
                r.put("checkItems", items);
                return r;
            }
            if (!kept.equalsIgnoreCase(given)) {
                state.captchas.put(phone, newCaptcha());
                return LenderServer.reply("215523", "图形验证码错误，请重新输入");
            }
            state.captchas.remove(phone);
        }
        server.sendSms(phone, "login", "您的登录验证码是{code}，5分钟内有效，请勿泄露。");
        Map<String, Object> r = LenderServer.ok("验证码已发送");
        r.put("reqSerial", call.get("reqSerial"));
        return r;
    }

    /** GET captcha?...&telephone=: a fresh captcha for the number, kept, drawn as a 240x96 PNG. */
    private Object captcha(LenderServer.Call call) {
        String phone = call.get("telephone");
        String text = newCaptcha();
        state.captchas.put(phone, text);
        return png(text);
    }

    /** cip/customerLogin: checks the login code, finds or registers the customer, opens a session. */
    private Map<String, Object> login(LenderServer.Call call) {
        String phone = call.get("mobile");
        if (!isPhone(phone)) {
            return LenderServer.reply(LenderServer.BAD_FIELD, "手机号码格式不正确");
        }
        String wrong = server.checkSms(phone, "login", call.get("smsCode"));
        if (wrong != null) {
            return LenderServer.reply("215530", wrong);
        }
        State.Customer customer = state.customers.get(phone);
        if (customer == null) {
            customer = new State.Customer(phone, "C" + (100000000L + state.customers.size() + 1));
            state.customers.put(phone, customer);
        }
        String accessToken = server.newId(32);
        state.sessions.put(accessToken, customer);
        Map<String, Object> m = LenderServer.ok("登录成功");
        m.put("customerType", "1");
        m.put("accessToken", accessToken);
        m.put("regLoginName", phone);
        m.put("status", "1");
        return m;
    }

    /** cip/customerLogout: ends the session of the accessToken sent. */
    private Map<String, Object> logout(LenderServer.Call call) {
        state.sessions.remove(call.accessToken);
        return LenderServer.ok("退出成功");
    }

    static boolean isPhone(String s) {
        return s.matches("1\\d{10}");
    }

    private String newCaptcha() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(CAPTCHA_CHARS.charAt(server.random.nextInt(CAPTCHA_CHARS.length())));
        }
        return sb.toString();
    }

    /** The text drawn as dot glyphs (no fonts needed) over a few noise lines, as a 240x96 PNG. */
    private byte[] png(String text) {
        BufferedImage img = new BufferedImage(240, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 240, 96);
        for (int i = 0; i < 10; i++) {
            g.setColor(new Color(server.random.nextInt(0xFFFFFF)));
            g.drawLine(server.random.nextInt(240), server.random.nextInt(96), server.random.nextInt(240), server.random.nextInt(96));
        }
        for (int i = 0; i < text.length(); i++) {
            String glyph = GLYPHS[CAPTCHA_CHARS.indexOf(text.charAt(i))];
            int x0 = 22 + i * 52 + server.random.nextInt(6), y0 = 16 + server.random.nextInt(12);
            g.setColor(new Color(server.random.nextInt(0x808080)));
            for (int row = 0; row < 7; row++) {
                int bits = Integer.parseInt(glyph.substring(row * 2, row * 2 + 2), 16);
                for (int col = 0; col < 5; col++) {
                    if ((bits & (0x10 >> col)) != 0) {
                        g.fillRect(x0 + col * 8 + row / 2, y0 + row * 8, 7, 7);
                    }
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
