/*
 * Stand-in of the lender's servers, for running the app here: one small HTTP server on 127.0.0.1
 * with in-memory state, answering the app's webhub endpoints. This file holds the start and stop,
 * the routing, form parsing, the reply envelope, the token checks, the server's clock, the SMS log
 * and the few calls a test makes on the stand-in; the endpoints live in the *Api files.
 */
package standin.lender;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LenderServer {

    /** Success code of every reply. */
    static final String OK = "000000";
    /** The webhubToken header is missing or was never issued. */
    static final String BAD_WEBHUB_TOKEN = "100001";
    /** The accessToken header names no logged-in customer. */
    static final String NOT_LOGGED_IN = "100002";
    /** A required request field is empty or malformed. */
    static final String BAD_FIELD = "100003";

    /** Who may call an endpoint. */
    enum Access { OPEN, APP, CUSTOMER }

    /** One area of endpoints; answers a Map (sent as JSON), a byte[] (a PNG) or a String (a web page). */
    interface Area {
        Object answer(String path, Call call);
    }

    /** One request: its form (or query) fields, its accessToken and the customer that names. */
    static final class Call {
        final Map<String, String> form;
        final String accessToken;
        final State.Customer customer;

        Call(Map<String, String> form, String accessToken, State.Customer customer) {
            this.form = form;
            this.accessToken = accessToken;
            this.customer = customer;
        }

        /** The field's value, "" when absent. */
        String get(String name) {
            String v = form.get(name);
            return v == null ? "" : v.trim();
        }
    }

    private static final class Route {
        final Access access;
        final Area area;

        Route(Access access, Area area) {
            this.access = access;
            this.area = area;
        }
    }

    final State state = new State();
    final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<String, Route>();
    private final List<String[]> smsLog = new ArrayList<String[]>();
    private long clockOffset;
    private final HttpServer http;

    private final PaymentApi payments;

    private LenderServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        new LoginApi(this);
        new HomeApi(this);
        new VerifyApi(this);
        payments = new PaymentApi(this);
        new LoanQueryApi(this);
        http.createContext("/webhub/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
    }

    /** Starts the stand-in on 127.0.0.1 at the port, or on a free port when it is 0. */
    public static LenderServer start(int port) throws IOException {
        LenderServer server = new LenderServer(port);
        server.http.start();
        System.out.println("[lender stand-in] listening at " + server.baseUrl());
        return server;
    }

    /** http://127.0.0.1:port, the value for the app's lender.server setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    void route(String path, Access access, Area area) {
        routes.put(path, new Route(access, area));
    }

    // ------------------------------------------------------------------ test calls

    /** The last code sent by SMS to the number, or null when none was sent. */
    public synchronized String lastSms(String phone) {
        for (int i = smsLog.size() - 1; i >= 0; i--) {
            if (smsLog.get(i)[0].equals(phone)) {
                return smsLog.get(i)[1];
            }
        }
        return null;
    }

    /** The captcha text the server keeps for the number (drawn in its captcha image), or null. */
    public synchronized String captchaText(String phone) {
        return state.captchas.get(phone);
    }

    /** The transId of the latest payment of the customer with this login number, or null. */
    public synchronized String lastTransId(String phone) {
        String last = null;
        for (State.Payment p : state.payments.values()) {
            if (p.customer.phone.equals(phone)) {
                last = p.transId;
            }
        }
        return last;
    }

    /** Settles a pending payment as paid ("S") or failed ("F"); nothing else settles one. */
    public synchronized void settle(String transId, String status) {
        payments.settle(transId, status);
    }

    /** Moves the server's clock on by whole days (repay dates, penalties, code and check lifetimes). */
    public synchronized void advanceDays(int days) {
        clockOffset += days * State.DAY;
    }

    /** Publishes a newer app version: stgy then offers an update to older apps, forced or suggested. */
    public synchronized void publishVersion(String version, boolean forced) {
        state.latestVersion = version;
        state.forcedUpdate = forced;
    }

    /** Turns the kill switch of stgy on with its text, or off with null. */
    public synchronized void setReject(String rejectInfo) {
        state.rejectInfo = rejectInfo;
    }

    /** Sets the notice gethaltnotice answers, or none with null. */
    public synchronized void setHaltNotice(String text) {
        state.haltNotice = text;
    }

    /** The app version for which queryVersion answers true (the home screen's member review panel), or null. */
    public synchronized void setVersionUnderReview(String version) {
        state.versionUnderReview = version;
    }

    /** How the review decides signed orders from now on: "approve" (the default), "reject" or "member". */
    public synchronized void setReviewDecision(String decision) {
        if (!"approve".equals(decision) && !"reject".equals(decision) && !"member".equals(decision)) {
            throw new IllegalArgumentException(decision);
        }
        state.reviewDecision = decision;
    }

    /** Ages the phone operator check of the customer with this login number past its lifetime (loansign: 223211). */
    public synchronized void expirePhoneAuth(String phone) {
        State.Customer c = state.customers.get(phone);
        if (c == null) {
            throw new IllegalArgumentException("no customer " + phone);
        }
        c.mobileAuthAt = now() - State.MOBILE_AUTH_LIFETIME - State.DAY;
    }

    /** Unbinds the card of the customer with this login number, as its bank would (payTypeQuery then lists no card). */
    public synchronized void unbindCard(String phone) {
        State.Customer c = state.customers.get(phone);
        if (c == null) {
            throw new IllegalArgumentException("no customer " + phone);
        }
        c.card = null;
    }

    // ------------------------------------------------------------------ shared helpers

    /** The server's clock: the real time, moved on by advanceDays. */
    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /** Issues a 6-digit code for the number and purpose, keeps it, and logs the SMS it would send. */
    String sendSms(String phone, String purpose, String text) {
        String code = String.format("%06d", random.nextInt(1000000));
        state.codes.put(phone + "|" + purpose, new State.Code(code, now()));
        smsLog.add(new String[]{phone, code});
        System.out.println("[lender stand-in] SMS to " + phone + ": " + text.replace("{code}", code));
        return code;
    }

    /** Checks a code issued for the number and purpose; a right code is used up. Null when right. */
    String checkSms(String phone, String purpose, String given) {
        State.Code kept = state.codes.get(phone + "|" + purpose);
        if (kept == null || given == null || given.isEmpty()) {
            return "请先获取验证码";
        }
        if (now() - kept.issuedAt > State.CODE_LIFETIME) {
            state.codes.remove(phone + "|" + purpose);
            return "验证码已过期，请重新获取";
        }
        if (!kept.code.equals(given.trim())) {
            return "验证码错误，请重新输入";
        }
        state.codes.remove(phone + "|" + purpose);
        return null;
    }

    /** A random id of the given length in hex. */
    String newId(int length) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < length) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        return sb.toString();
    }

    /** The reply envelope: code and respCode, msg and memo, as both families of beans read it. */
    static Map<String, Object> reply(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("code", code);
        m.put("respCode", code);
        m.put("msg", msg);
        m.put("memo", msg);
        return m;
    }

    static Map<String, Object> ok(String msg) {
        return reply(OK, msg);
    }

    /** A plain JSON object for payload parts. */
    static Map<String, Object> obj() {
        return new LinkedHashMap<String, Object>();
    }

    /** Money rounded to cents. */
    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/webhub/".length());
            Map<String, String> form = new HashMap<String, String>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            parseForm(new String(readAll(ex.getRequestBody()), "UTF-8"), form);
            Object answer;
            synchronized (this) {
                answer = dispatch(path, form, ex.getRequestHeaders().getFirst("webhubToken"),
                        ex.getRequestHeaders().getFirst("accessToken"));
            }
            if (answer == null) {
                send(ex, 404, "text/plain; charset=UTF-8", ("no endpoint " + path).getBytes("UTF-8"));
            } else if (answer instanceof byte[]) {
                send(ex, 200, "image/png", (byte[]) answer);
            } else if (answer instanceof String) {
                send(ex, 200, "text/html; charset=UTF-8", ((String) answer).getBytes("UTF-8"));
            } else {
                send(ex, 200, "application/json; charset=UTF-8", Json.write(answer).getBytes("UTF-8"));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes("UTF-8"));
        } finally {
            ex.close();
        }
    }

    private Object dispatch(String path, Map<String, String> form, String webhubToken, String accessToken) {
        Route route = routes.get(path);
        if (route == null) {
            return null;
        }
        if (route.access != Access.OPEN && (webhubToken == null || !state.webhubTokens.contains(webhubToken))) {
            return reply(BAD_WEBHUB_TOKEN, "webhubToken无效，请重新获取");
        }
        State.Customer customer = accessToken == null || accessToken.isEmpty() ? null : state.sessions.get(accessToken);
        if (route.access == Access.CUSTOMER && customer == null) {
            return reply(NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        return route.area.answer(path, new Call(form, accessToken, customer));
    }

    private static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
