// Stand-in for the app's REST server (app/ApiService.java, base URL .../app1/), for tests and the
// start only: a JDK HTTP server on 127.0.0.1 and a free port, with in-memory logic over the seed
// file stubs/server/seed.json. Every answer is HTTP 200 with the bean/BaseRsp envelope
// {status, message, data}: 200 with data, 201 for a missing or unknown token on the paths that need
// a user, 400 with a Chinese message for a refused request.
package com.rendatro.scdjc_java.server;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.rendatro.scdjc_java.server.Beans.Answer;
import com.rendatro.scdjc_java.server.Beans.Article;
import com.rendatro.scdjc_java.server.Beans.Blog;
import com.rendatro.scdjc_java.server.Beans.Choice;
import com.rendatro.scdjc_java.server.Beans.Collect;
import com.rendatro.scdjc_java.server.Beans.Comment;
import com.rendatro.scdjc_java.server.Beans.Fee;
import com.rendatro.scdjc_java.server.Beans.Feed;
import com.rendatro.scdjc_java.server.Beans.Flow;
import com.rendatro.scdjc_java.server.Beans.Identify;
import com.rendatro.scdjc_java.server.Beans.Login;
import com.rendatro.scdjc_java.server.Beans.Module;
import com.rendatro.scdjc_java.server.Beans.Order;
import com.rendatro.scdjc_java.server.Beans.Puber;
import com.rendatro.scdjc_java.server.Beans.Question;
import com.rendatro.scdjc_java.server.Beans.Real;
import com.rendatro.scdjc_java.server.Beans.Rsp;
import com.rendatro.scdjc_java.server.Beans.Seed;
import com.rendatro.scdjc_java.server.Beans.Sign;
import com.rendatro.scdjc_java.server.Beans.Strategy;
import com.rendatro.scdjc_java.server.Beans.SubmitReq;
import com.rendatro.scdjc_java.server.Beans.Subscribe;
import com.rendatro.scdjc_java.server.Beans.SystemNews;
import com.rendatro.scdjc_java.server.Beans.User;
import com.rendatro.scdjc_java.server.Beans.Version;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Serves the app's API paths from memory: handle() strips the /app1/ prefix, answers files,
 * captcha images and HTML pages itself, and sends every other path through the routes table to
 * call(). call() runs under the object lock. It resolves the token form or query field to a user,
 * refuses with 201 where the route needs one, and wraps the handler's result or its Refuse in the
 * envelope. All state lives in the seed-loaded db and the maps beside it. reset() rebuilds that
 * state and dates seeded subscriptions and fees relative to the current time. Tests call start()
 * first, then read codes and orders through the public helpers; answers are Gson copies carrying
 * per-user flags, so the stored seed objects never change.
 */
public class ApiServer {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final int DEFAULT_SIZE = 15;

    /** Answers: without the @Internal fields. */
    private final Gson out = new GsonBuilder().disableHtmlEscaping()
            .addSerializationExclusionStrategy(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getAnnotation(Beans.Internal.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> c) {
                    return false;
                }
            }).create();
    /** Seed reading and copies: every field. */
    private final Gson full = new Gson();
    private final Random random = new SecureRandom();

    private HttpServer http;
    private ExecutorService pool;
    private String host;
    private final Map<String, Route> routes = new HashMap<>();

    // ---- state, reset to the seed by reset() ----
    private Seed db;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private String captcha;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private String lastOrderId;
    private final Map<String, Flow> flows = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private long idSeq;
    private byte[] apk;

    public ApiServer() {
        registerRoutes();
    }

    // =====================================================================================
    // Lifecycle and test-facing calls
    // =====================================================================================

    /**
     * Starts on 127.0.0.1 and a free port, loads the seed, sets the system property
     * scdjc.api.url to the base URL and returns it ("http://127.0.0.1:<port>/app1/").
     */
    public synchronized String start() {
        if (http != null) return baseUrl();
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot open the stand-in server", e);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        reset();
        System.setProperty("scdjc.api.url", baseUrl());
        return baseUrl();
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
    }

    /** "http://127.0.0.1:<port>/app1/" */
    public String baseUrl() {
        return host + "/app1/";
    }

    /** Back to the seed: data, accounts, tokens, codes, orders, flows and uploads. */
    public synchronized void reset() {
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed", e);
        }
        db = full.fromJson(text.replace("${host}", host), Seed.class);
        tokens.clear();
        smsCodes.clear();
        captcha = null;
        orders.clear();
        lastOrderId = null;
        flows.clear();
        files.clear();
        fileTypes.clear();
        idSeq = 10000;
        long now = System.currentTimeMillis();
        for (User u : db.users) {
            for (Subscribe s : u.subscriptions) {
                s.startMillis = now - s.startDaysAgo * DAY;
                s.endMillis = s.startMillis + Integer.parseInt(s.day) * DAY;
                s.startTime = time(s.startMillis);
                s.endTime = time(s.endMillis);
                s.creTime = s.startTime;
            }
            for (Fee f : u.fees) {
                if (f.daysAgo >= 0) f.consumerTime = time(now - f.daysAgo * DAY);
            }
        }
    }

    /** The code of the last captcha image served (i/user/codeImg), or null. */
    public synchronized String captchaCode() {
        return captcha;
    }

    /** The last SMS code sent to a phone (reset: the account; bind phone and signing flow: the phone), or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(digits(phone));
    }

    /** Logs the account in and returns a fresh token (what the app keeps as "app_token"). */
    public synchronized String tokenFor(String account) {
        return newToken(account(account));
    }

    /** An account with its live state: balance, likes, collects, purchases, subscriptions, fees, identity. */
    public synchronized User user(String account) {
        return account(account);
    }

    public synchronized int balance(String account) {
        return account(account).balance;
    }

    /** The comments the account has written, newest first. */
    public synchronized List<Comment> commentsOf(String account) {
        String id = account(account).id;
        return db.comments.stream().filter(c -> c.sendUser.equals(id)).collect(Collectors.toList());
    }

    /** The recharge orders of the account, oldest first. */
    public synchronized List<Order> ordersOf(String account) {
        String id = account(account).id;
        return orders.values().stream().filter(o -> o.userId.equals(id)).collect(Collectors.toList());
    }

    /** The outTradeNo of the last recharge order created, or null. */
    public synchronized String lastOrderId() {
        return lastOrderId;
    }

    /**
     * Marks a recharge order paid (what the payment provider would report): the balance grows by
     * its money and a recharge fee record is written. False for an unknown order.
     */
    public synchronized boolean markOrderPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null) return false;
        if (!o.paid) {
            o.paid = true;
            User u = byId(o.userId);
            u.balance += o.money;
            fee(u, o.money, "支付宝充值");
        }
        return true;
    }

    /** Replaces the version entry's number and update type (the seed's version is "1", the app's own). */
    public synchronized void publishVersion(String versionsNum, int forceUpdate) {
        db.version.versionsNum = versionsNum;
        db.version.forceUpdate = forceUpdate;
    }

    /** Sets the real-name state as a reviewer would: 101 passed, -1 refused (100 pending, 0 none). */
    public synchronized void setIdentityState(String account, int state) {
        account(account).identity.state = state;
    }

    /** The signing flow of a phone, or null. */
    public synchronized Flow flow(String phone) {
        return flows.get(digits(phone));
    }

    // =====================================================================================
    // HTTP
    // =====================================================================================

    private interface Fn {
        Object apply(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final boolean user;
        final Fn fn;

        Route(String method, boolean user, Fn fn) {
            this.method = method;
            this.user = user;
            this.fn = fn;
        }
    }

    /** A refused request: answered in the envelope with this status and message. */
    private static final class Refuse extends RuntimeException {
        final int status;

        Refuse(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static Refuse refuse(String message) {
        return new Refuse(400, message);
    }

    /** One request: method, query, form fields, multipart parts, raw body and the token's user. */
    private static final class Req {
        String method;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        final List<Part> parts = new ArrayList<>();
        byte[] body = new byte[0];
        User user;

        /** Form field first, then query parameter; "" when absent. */
        String s(String name) {
            String v = form.containsKey(name) ? form.get(name) : query.get(name);
            return v == null ? "" : v.trim();
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(s(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String json() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private static final class Part {
        String name = "", fileName, type = "";
        byte[] data;
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath();
            String rel = path.startsWith("/app1/") ? path.substring(6) : path.substring(1);
            Req r = parse(ex);
            if (rel.startsWith("files/")) {
                serveFile(ex, URLDecoder.decode(rel.substring(6), "UTF-8"));
            } else if (rel.equals("i/user/codeImg")) {
                byte[] png;
                synchronized (this) {
                    // The captcha image carries a random four-digit code that is kept in plain
                    // form, so tests can read it back through captchaCode() instead of reading the
                    // image.
                    captcha = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
                    png = Png.captcha(captcha);
                }
                ex.getResponseHeaders().set("Cache-Control", "no-store");
                send(ex, 200, "image/png", png);
            } else if (rel.equals("sign/i/getH5") || rel.startsWith("page/")) {
                String key = rel.startsWith("page/") ? rel.substring(5) : "step" + r.s("step");
                send(ex, 200, "text/html; charset=utf-8", page(key, r.s("orderId")).getBytes(StandardCharsets.UTF_8));
            } else {
                Route route = routes.get(rel);
                String json;
                if (route == null) {
                    json = out.toJson(new Rsp(404, "接口不存在：" + rel, null));
                } else if (!route.method.equals(r.method)) {
                    json = out.toJson(new Rsp(405, "请求方式错误", null));
                } else {
                    json = call(route, r);
                }
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            try {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    /** Runs a route under the lock and writes its envelope there, so no state changes while it is written. */
    private synchronized String call(Route route, Req r) {
        Rsp rsp;
        try {
            String userId = tokens.get(r.s("token"));
            r.user = userId == null ? null : byId(userId);
            if (route.user && r.user == null) throw new Refuse(201, "登录已过期，请重新登录");
            rsp = new Rsp(200, "成功", route.fn.apply(r));
        } catch (Refuse e) {
            rsp = new Rsp(e.status, e.getMessage(), null);
        } catch (Exception e) {
            rsp = new Rsp(500, "服务器错误：" + e, null);
        }
        return out.toJson(rsp);
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        decodeForm(ex.getRequestURI().getRawQuery(), r.query);
        r.body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(r.body, StandardCharsets.UTF_8), r.form);
        } else if (type.startsWith("multipart/")) {
            int b = type.indexOf("boundary=");
            if (b >= 0) {
                String boundary = type.substring(b + 9).split(";")[0].replace("\"", "").trim();
                for (Part part : multipart(r.body, boundary)) {
                    if (part.fileName == null) r.form.put(part.name, new String(part.data, StandardCharsets.UTF_8));
                    else r.parts.add(part);
                }
            }
        }
        return r;
    }

    private static void decodeForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static List<Part> multipart(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            Part part = new Part();
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    part.name = attr(line, "name");
                    part.fileName = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.type = line.substring(13).trim();
                }
            }
            part.data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    private static String attr(String header, String name) {
        for (String piece : header.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(name + "=")) return piece.substring(name.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Uploads, the seed's pictures (img/...) and the version's file. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data;
        String type;
        synchronized (this) {
            data = files.get(name);
            type = fileTypes.getOrDefault(name, "application/octet-stream");
        }
        if (data == null && name.startsWith("img/")) {
            data = Png.placeholder(name);
            type = "image/png";
        } else if (data == null && name.equals("app-release.apk")) {
            data = apk();
            type = "application/vnd.android.package-archive";
        }
        if (data == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("没有文件：" + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Range "bytes=a-" or "bytes=a-b" (ApiService.downloadRange) answers 206 with that part.
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] se = range.substring(6).split("-", 2);
            int start = Integer.parseInt(se[0]);
            int end = se[1].isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(se[1]), data.length - 1);
            if (start <= end) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
                send(ex, 206, type, Arrays.copyOfRange(data, start, end + 1));
                return;
            }
        }
        send(ex, 200, type, data);
    }

    private synchronized byte[] apk() {
        if (apk == null) {
            // A stand-in package: a zip header followed by 256 KiB of fixed bytes.
            apk = new byte[256 * 1024];
            Random r = new Random(20190701L);
            r.nextBytes(apk);
            apk[0] = 'P';
            apk[1] = 'K';
            apk[2] = 3;
            apk[3] = 4;
        }
        return apk;
    }

    /** The signing-flow pages (sign/i/getH5?step=N&orderId=) and the banner pages (page/<key>). */
    private synchronized String page(String key, String orderId) {
        String body = db.pages.getOrDefault(key, "<h3>页面</h3><p>暂无内容</p>");
        Flow f = flowById(orderId);
        if (f != null && f.sign != null && key.equals("step9")) {
            body += "<p>客户：" + f.sign.coustomer + "　风险等级：" + f.sign.riskGrade + "（" + f.sign.riskTolerance
                    + "）</p><p>签名：</p><img src='" + host + "/files/sign_" + f.id + ".png' width='200'/>";
        }
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'>"
                + "<title>" + key + "</title></head><body>" + body + "</body></html>";
    }

    // =====================================================================================
    // Routes: every path of app/ApiService
    // =====================================================================================

    private void get(String path, boolean user, Fn fn) {
        routes.put(path, new Route("GET", user, fn));
    }

    private void post(String path, boolean user, Fn fn) {
        routes.put(path, new Route("POST", user, fn));
    }

    private void registerRoutes() {
        // accounts
        post("i/user/login", false, this::login);
        post("i/user/register", false, this::register);
        post("i/user/modifyUserInfor", true, this::modifyUserInfo);
        get("i/user/customerInfor", true, r -> login(r.user, r.s("token")));
        post("i/user/modifyHeadImg", true, this::modifyHeadImg);
        post("d/user/uploadFile", true, r -> store(firstPart(r)));
        post("i/user/modifyPwdByOldPassword", true, this::changePassword);
        get("i/common/bindPhoneSendCode", true, this::bindPhoneSendCode);
        post("i/common/bindPhoneVerifyCode", true, this::bindPhoneVerifyCode);
        get("i/common/findPasswordSendCode", false, this::findPasswordSendCode);
        post("i/common/findPasswordVerifyCode", false, this::resetPassword);
        post("d/user/roleInforNotarize", true, this::submitIdentity);
        get("i/user/getUserProve", true, r -> r.user.identity);
        get("i/common/getRongUserInforByToken", false, this::rongUserInfo);
        get("i/common/signUrl", false, this::signUrl);
        // money
        post("d/user/getAddMoneyOrder", true, this::createOrder);
        post("i/common/isPaySuccess", false, this::checkPaid);
        get("d/user/costRecord", true, this::costRecords);
        // messages
        get("di/live/newMsgNum", true, this::newMessageCount);
        get("d/user/getSysteMsg", true, this::systemMessages);
        // articles
        get("i/article/beforeArticle", false, r -> db.articles.stream().filter(a -> a.type == r.i("type", 0))
                .limit(Math.max(0, r.i("size", DEFAULT_SIZE))).map(this::blog).collect(Collectors.toList()));
        get("i/article/getArticles", false, r -> page(r, db.articles, a -> a.type == r.i("type", 0))
                .stream().map(a -> article(a, r.user)).collect(Collectors.toList()));
        get("i/article/getArticleInfor", false, this::articleInfo);
        get("i/article/getTopArticle", false, r -> db.articles.stream().filter(a -> a.top && a.type == r.i("type", 0))
                .map(a -> article(a, r.user)).collect(Collectors.toList()));
        // likes, collects, comments
        get("d/user/praise", true, this::praise);
        get("d/user/collect", true, this::collect);
        get("d/user/getCollects", true, r -> page(r, r.user.collects, c -> true));
        get("d/user/getComments", true, r -> page(r, db.comments, c -> c.sendUser.equals(r.user.id))
                .stream().map(this::comment).collect(Collectors.toList()));
        get("d/user/receiveCommentsByToken", true, this::receivedComments);
        get("i/common/getCommets", false, r -> page(r, db.comments,
                c -> c.acronym.equals(r.s("acronym")) && c.wzId.equals(r.s("id")))
                .stream().map(this::comment).collect(Collectors.toList()));
        post("d/user/addComment", true, this::addComment);
        // lives
        get("i/liveLine/getLiveLines", false, r -> page(r, db.liveLines, l -> true));
        get("i/live/beforeLive", false, r -> feeds(r, f -> f.select));
        get("i/adviser/livesByAdviserId", false, r -> feeds(r, f -> r.s("id").isEmpty() || f.authorId.equals(r.s("id"))));
        get("d/user/getUserSubscribeLives", true, r -> feeds(r, f -> subscribed(r.user, f.authorId)));
        get("di/live/liveInforById", false, this::liveInfo);
        get("i/live/roseStock", false, r -> page(r, db.reals, x -> r.s("id").isEmpty() || x.uid.equals(r.s("id")))
                .stream().map(this::real).collect(Collectors.toList()));
        // strategies
        get("i/strategy/getStrategys", false, r -> strategies(r, s -> true));
        get("i/strategy/getBeforeStrategys", false, r -> strategies(r, s -> s.select));
        get("i/adviser/strategysByAdviserId", false, r -> strategies(r, s -> s.uid.equals(r.s("id"))));
        get("d/user/isBuyStrategys", true, r -> strategies(r, s -> r.user.purchases.contains("st" + s.id)));
        get("i/strategy/strategysInforById", false, this::strategyInfo);
        post("d/user/buy/strategy", true, this::buyStrategy);
        // advisers, subscriptions, questions
        get("i/adviser/getAllAdvisers", false, r -> db.advisers.stream().map(this::puber).collect(Collectors.toList()));
        get("i/adviser/getBeforeAdvisers", false, r -> db.advisers.stream().filter(p -> p.recommended)
                .map(this::puber).collect(Collectors.toList()));
        get("i/adviser/adviserInfor", false, r -> puber(adviserOrRefuse(r.s("id"))));
        get("i/adviser/order", false, this::adviserOrder);
        get("i/adviser/myArticleByAdviserId", false, r -> page(r, db.articles,
                a -> r.s("id").isEmpty() ? !a.authorId.isEmpty() : a.authorId.equals(r.s("id")))
                .stream().map(this::blog).collect(Collectors.toList()));
        post("d/user/buy/subscribe", true, this::subscribe);
        get("d/user/getNowSub", true, this::currentSubscriptions);
        get("d/user/getHistorySub", true, r -> page(r, r.user.subscriptions, s -> true)
                .stream().map(this::subscription).collect(Collectors.toList()));
        get("di/live/getStockAnswers", false, this::stockAnswers);
        post("d/user/buy/buyAsk", true, this::buyAnswer);
        post("d/user/buy/ask", true, this::ask);
        // home, splash, version
        get("i/common/getBanners", false, r -> db.banners);
        get("i/common/startImg", false, r -> db.splash);
        get("i/common/getVersionsInfor", false, this::version);
        // signing flow
        get("sign/verifyCodeImg", false, this::flowSendCode);
        get("sign/verifyNumber", false, this::verifyNumber);
        get("sign/questions", false, r -> db.questions);
        post("sign/i/submitUserInfor", false, this::submitUserInfo);
        post("sign/i/answers", false, this::submitAnswers);
        post("sign/i/crePdf", false, this::createPdf);
    }

    /** The version entry; its download url only for an app older than it (the app sends nowVersions). */
    private Object version(Req r) {
        Version v = copy(db.version, Version.class);
        if (r.i("nowVersions", 0) >= Integer.parseInt(v.versionsNum)) v.url = "";
        return v;
    }

    // ---- accounts ----

    private Object login(Req r) {
        User u = byAccount(r.s("account"));
        if (r.s("account").isEmpty() || r.s("password").isEmpty()) throw refuse("账号和密码不能为空");
        if (u == null) throw refuse("账号不存在");
        if (!u.password.equals(r.s("password"))) throw refuse("密码错误");
        return login(u, newToken(u));
    }

    private Object register(Req r) {
        String account = digits(r.s("account")), password = r.s("password");
        if (account.isEmpty() || password.isEmpty()) throw refuse("账号和密码不能为空");
        if (captcha == null || !captcha.equalsIgnoreCase(r.s("code"))) throw refuse("图形验证码错误");
        if (byAccount(account) != null) throw refuse("该手机号已注册");
        if (password.length() < 6) throw refuse("密码长度不能少于6位");
        captcha = null;
        User u = new User();
        u.id = nextId();
        u.account = account;
        u.password = password;
        u.name = "用户" + account.substring(Math.max(0, account.length() - 4));
        u.headImg = host + "/files/img/avatar_default.png";
        u.phoneNum = account;
        db.users.add(u);
        return "注册成功";
    }

    private Object modifyUserInfo(Req r) {
        if (r.s("name").isEmpty()) throw refuse("昵称不能为空");
        r.user.name = r.s("name");
        return login(r.user, r.s("token"));
    }

    private Object modifyHeadImg(Req r) {
        r.user.headImg = store(firstPart(r));
        return login(r.user, r.s("token"));
    }

    private Object changePassword(Req r) {
        if (!r.user.password.equals(r.s("oldPassword"))) throw refuse("原密码错误");
        if (r.s("newPassword").length() < 6) throw refuse("新密码长度不能少于6位");
        r.user.password = r.s("newPassword");
        return "密码修改成功";
    }

    private Object bindPhoneSendCode(Req r) {
        String phone = phoneOrRefuse(r.s("phone"));
        sendSms(phone);
        r.user.pendingPhone = phone;
        return "验证码已发送";
    }

    private Object bindPhoneVerifyCode(Req r) {
        String phone = r.user.pendingPhone;
        if (phone.isEmpty()) throw refuse("请先获取验证码");
        checkSms(phone, r.s("code"));
        r.user.phoneNum = phone;
        r.user.pendingPhone = "";
        return "绑定成功";
    }

    private Object findPasswordSendCode(Req r) {
        User u = byAccount(r.s("account"));
        if (u == null) throw refuse("账号不存在");
        sendSms(u.account);
        return "验证码已发送";
    }

    private Object resetPassword(Req r) {
        User u = byAccount(r.s("account"));
        if (u == null) throw refuse("账号不存在");
        if (r.s("newPassword").length() < 6) throw refuse("密码长度不能少于6位");
        checkSms(u.account, r.s("code"));
        u.password = r.s("newPassword");
        return "密码重置成功";
    }

    private Object submitIdentity(Req r) {
        Identify id = r.user.identity;
        if (r.s("name").isEmpty() || r.s("idCard").isEmpty() || r.s("beforImg").isEmpty() || r.s("laterImg").isEmpty()) {
            throw refuse("请填写完整的认证信息");
        }
        if (id.state == 101) throw refuse("已通过实名认证");
        if (id.state == 100) throw refuse("认证审核中，请勿重复提交");
        id.name = r.s("name");
        id.idCard = r.s("idCard");
        id.beforImg = r.s("beforImg");
        id.laterImg = r.s("laterImg");
        id.state = 100;
        return "提交成功";
    }

    private Object rongUserInfo(Req r) {
        String id = r.s("userId").isEmpty() && r.user != null ? r.user.id : r.s("userId");
        Puber.User p = person(id);
        if (p == null) throw refuse("用户不存在");
        Beans.UserInfo info = new Beans.UserInfo();
        info.headImg = p.headImg;
        info.uName = p.uName;
        return info;
    }

    private Object signUrl(Req r) {
        Flow f = r.user == null ? null : flows.get(digits(r.user.phoneNum));
        String order = f == null ? "" : f.id;
        Beans.MyUrl url = new Beans.MyUrl();
        url.signOrderUrl = baseUrl() + "sign/i/getH5?step=3&orderId=" + order;
        url.contractUrl = baseUrl() + "sign/i/getH5?step=8&orderId=" + order;
        return url;
    }

    private Login login(User u, String token) {
        Login l = new Login();
        l.id = u.id;
        l.headImg = u.headImg;
        l.name = u.name;
        l.proveState = u.identity.state;
        l.uMoney = String.valueOf(u.balance);
        l.account = u.account;
        l.phoneNum = u.phoneNum;
        l.token = token;
        l.ryToken = "ry-" + u.id;
        return l;
    }

    // ---- money ----

    private Object createOrder(Req r) {
        int money = r.i("money", 0);
        if (money <= 0) throw refuse("充值金额必须大于0");
        Order o = new Order();
        o.outTradeNo = "CZ" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + nextId();
        o.body = "app_id=2019000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + o.outTradeNo
                + "&total_amount=" + money + "&subject=" + "账户充值";
        o.userId = r.user.id;
        o.money = money;
        orders.put(o.outTradeNo, o);
        lastOrderId = o.outTradeNo;
        return o;
    }

    private Object checkPaid(Req r) {
        Order o = orders.get(r.s("orderId"));
        if (o == null) throw refuse("订单不存在");
        if (!o.paid) throw refuse("订单未支付");
        return "支付成功";
    }

    private Object costRecords(Req r) {
        int type = r.i("type", 0);
        return page(r, r.user.fees, f -> type == 0 || f.type.equals(String.valueOf(type)));
    }

    /** Takes money from the balance (refused when it is too low) and writes the consume record. */
    private void pay(User u, int money, String what) {
        if (u.balance < money) throw refuse("余额不足");
        u.balance -= money;
        fee(u, -money, what);
    }

    private void fee(User u, int money, String what) {
        Fee f = new Fee();
        f.id = nextId();
        f.costMoney = String.valueOf(money);
        f.costName = what;
        f.type = money > 0 ? "1" : "-1";
        f.consumerTime = now();
        u.fees.add(0, f);
    }

    // ---- messages ----

    private Object newMessageCount(Req r) {
        Beans.Message m = new Beans.Message();
        for (Comment c : db.comments) {
            if (c.receiveUser.equals(r.user.id) && !c.sendUser.equals(r.user.id) && num(c.id) > r.user.readCommentsUpTo) {
                m.commentNum++;
            }
        }
        m.systemMsgNum = (int) db.systemMessages.stream().filter(s -> num(s.id) > r.user.readSystemUpTo).count();
        return m;
    }

    private Object systemMessages(Req r) {
        for (SystemNews s : db.systemMessages) r.user.readSystemUpTo = Math.max(r.user.readSystemUpTo, num(s.id));
        return page(r, db.systemMessages, s -> true);
    }

    private Object receivedComments(Req r) {
        Predicate<Comment> mine = c -> c.receiveUser.equals(r.user.id) && !c.sendUser.equals(r.user.id);
        for (Comment c : db.comments) {
            if (mine.test(c)) r.user.readCommentsUpTo = Math.max(r.user.readCommentsUpTo, num(c.id));
        }
        return page(r, db.comments, mine).stream().map(this::comment).collect(Collectors.toList());
    }

    // ---- articles, likes, collects, comments ----

    private Object articleInfo(Req r) {
        Article a = db.articles.stream().filter(x -> x.id.equals(r.s("id"))).findFirst().orElse(null);
        if (a == null) throw refuse("文章不存在");
        a.browseNum = String.valueOf(num(a.browseNum) + 1);
        return article(a, r.user);
    }

    private Object praise(Req r) {
        String acronym = r.s("acronym"), id = r.s("id");
        Object item = item(acronym, id);
        if (item == null) throw refuse("内容不存在");
        // like is the state before the tap: 0 likes it, 1 takes the like back
        boolean like = r.i("like", 0) == 0;
        boolean changed = like ? r.user.likes.add(acronym + id) : r.user.likes.remove(acronym + id);
        if (changed && item instanceof Feed) ((Feed) item).likeNum += like ? 1 : -1;
        return like ? "点赞成功" : "已取消点赞";
    }

    private Object collect(Req r) {
        String acronym = r.s("acronym"), id = r.s("id");
        Object item = item(acronym, id);
        if (item == null) throw refuse("内容不存在");
        if (r.user.collects.removeIf(c -> c.acronym.equals(acronym) && c.articleId.equals(id))) return "已取消收藏";
        Collect c = new Collect();
        c.articleId = id;
        c.acronym = acronym;
        c.intro = itemTitle(item);
        c.files = item instanceof Feed ? ((Feed) item).files : item instanceof Article ? ((Article) item).files
                : ((Strategy) item).files;
        if (item instanceof Article) c.source = ((Article) item).sourceName;
        Puber p = adviser(itemAuthor(item));
        if (p != null) {
            c.uName = p.tUser.uName;
            c.headImg = p.tUser.headImg;
        }
        c.lookTime = now();
        r.user.collects.add(0, c);
        return "收藏成功";
    }

    private Object addComment(Req r) {
        String acronymId = r.s("acronymId"), replyId = r.s("replyId");
        if (r.s("content").isEmpty()) throw refuse("评论内容不能为空");
        if (acronymId.length() < 3) throw refuse("评论对象不存在");
        String acronym = acronymId.substring(0, 2), wzId = acronymId.substring(2);
        Object item = item(acronym, wzId);
        if (item == null) throw refuse("评论对象不存在");
        String receiver = person(r.s("authorId")) != null ? r.s("authorId") : itemAuthor(item);
        if (!replyId.isEmpty()) {
            Comment to = db.comments.stream().filter(c -> c.id.equals(replyId)).findFirst().orElse(null);
            if (to == null) throw refuse("回复的评论不存在");
            receiver = to.sendUser;
        }
        Comment c = new Comment();
        c.id = nextId();
        c.acronym = acronym;
        c.wzId = wzId;
        c.sendUser = r.user.id;
        c.receiveUser = receiver;
        c.content = r.s("content");
        c.replyId = replyId;
        c.creTime = now();
        db.comments.add(0, c);
        return "评论成功";
    }

    // ---- lives ----

    private Object liveInfo(Req r) {
        Feed f = db.lives.stream().filter(x -> x.id.equals(r.s("liveId"))).findFirst().orElse(null);
        if (f == null) throw refuse("直播不存在");
        f.browseNum++;
        return feed(f, r.user);
    }

    private List<Feed> feeds(Req r, Predicate<Feed> which) {
        List<Feed> sorted = new ArrayList<>(db.lives);
        sorted.sort(Comparator.comparingInt(f -> -f.isTop));
        return page(r, sorted, which).stream().map(f -> feed(f, r.user)).collect(Collectors.toList());
    }

    // ---- strategies ----

    private List<Strategy> strategies(Req r, Predicate<Strategy> which) {
        return page(r, db.strategies, which).stream().map(s -> strategy(s, r.user)).collect(Collectors.toList());
    }

    private Object strategyInfo(Req r) {
        Strategy s = strategyOrRefuse(r.s("strategysId"));
        return strategy(s, r.user);
    }

    private Object buyStrategy(Req r) {
        Strategy s = strategyOrRefuse(r.s("strategyId"));
        User u = r.user;
        if (!u.purchases.contains("st" + s.id)) {
            pay(u, (int) num(s.costMoney), "购买策略：" + s.title);
            u.purchases.add("st" + s.id);
            int days = (int) num(s.giveDay);
            if (days > 0 && adviser(s.uid) != null) addSubscription(u, adviser(s.uid), days, 0, "2", "策略赠送");
        }
        return strategy(s, u);
    }

    // ---- advisers, subscriptions, questions ----

    private Object adviserOrder(Req r) {
        List<Puber> sorted = new ArrayList<>(db.advisers);
        int type = r.i("type", 1);
        if (type == 2) sorted.sort(Comparator.comparingLong(p -> -num(p.aFans)));
        if (type == 3) sorted.sort(Comparator.comparingLong(p -> -num(p.customNum)));
        return page(r, sorted, p -> true).stream().map(this::puber).collect(Collectors.toList());
    }

    private Object subscribe(Req r) {
        Puber p = adviserOrRefuse(r.s("adviserId"));
        int days = r.i("day", 0);
        if (days <= 0) throw refuse("订阅天数不正确");
        int money = days * p.unitOrderPrice;
        pay(r.user, money, "订阅" + p.tUser.uName + days + "天");
        addSubscription(r.user, p, days, money, "1", "积分订阅");
        return "订阅成功";
    }

    /** A subscription runs on from the end of the adviser's current one, or from now. */
    private void addSubscription(User u, Puber p, int days, int money, String type, String typeName) {
        long now = System.currentTimeMillis();
        long start = u.subscriptions.stream().filter(s -> s.subAdviser.equals(p.id))
                .mapToLong(s -> s.endMillis).filter(e -> e > now).max().orElse(now);
        Subscribe s = new Subscribe();
        s.creTime = time(now);
        s.subAdviser = p.id;
        s.type = type;
        s.typeName = typeName;
        s.spendMoney = String.valueOf(money);
        s.startMillis = start;
        s.endMillis = start + days * DAY;
        s.startTime = time(s.startMillis);
        s.endTime = time(s.endMillis);
        s.day = String.valueOf(days);
        u.subscriptions.add(0, s);
    }

    private Object currentSubscriptions(Req r) {
        long now = System.currentTimeMillis();
        Map<String, Subscribe> latest = new LinkedHashMap<>();
        for (Subscribe s : r.user.subscriptions) {
            Subscribe had = latest.get(s.subAdviser);
            if (s.endMillis > now && (had == null || s.endMillis > had.endMillis)) latest.put(s.subAdviser, s);
        }
        return page(r, new ArrayList<>(latest.values()), s -> true)
                .stream().map(this::subscription).collect(Collectors.toList());
    }

    private Object stockAnswers(Req r) {
        String adviserId = r.s("adviserId");
        User u = r.user;
        Predicate<Answer> which;
        int isSell = r.i("isSell", 0);
        if (isSell == 1 || isSell == 2) {
            // 1: my questions; 2: the answers I bought
            if (u == null) throw new Refuse(201, "登录已过期，请重新登录");
            which = isSell == 1 ? a -> a.sendUser.equals(u.id) : a -> u.purchases.contains("an" + a.id);
        } else {
            which = a -> a.isAnswer.equals("1") || (u != null && a.sendUser.equals(u.id));
        }
        return page(r, db.answers, which.and(a -> adviserId.isEmpty() || a.receiveUser.equals(adviserId)))
                .stream().map(a -> answer(a, u)).collect(Collectors.toList());
    }

    private Object buyAnswer(Req r) {
        Answer a = db.answers.stream().filter(x -> x.id.equals(r.s("answersId"))).findFirst().orElse(null);
        if (a == null) throw refuse("问答不存在");
        if (!a.isAnswer.equals("1")) throw refuse("该问题尚未回答");
        if (!r.user.purchases.contains("an" + a.id)) {
            pay(r.user, (int) num(a.costPrice), "查看回答：" + a.question);
            r.user.purchases.add("an" + a.id);
        }
        return answer(a, r.user);
    }

    private Object ask(Req r) {
        Puber p = adviserOrRefuse(r.s("adviserId"));
        if (r.s("question").isEmpty()) throw refuse("问题不能为空");
        pay(r.user, (int) num(p.answersPrice), "向" + p.tUser.uName + "提问");
        Answer a = new Answer();
        a.id = nextId();
        a.receiveUser = p.id;
        a.sendUser = r.user.id;
        a.question = r.s("question");
        a.costPrice = p.answersPrice;
        a.creTime = now();
        db.answers.add(0, a);
        return "提问成功";
    }

    // ---- signing flow ----

    private Object flowSendCode(Req r) {
        String phone = phoneOrRefuse(r.s("phone"));
        String code = r.s("code");
        if (!code.isEmpty() && (captcha == null || !captcha.equalsIgnoreCase(code))) {
            throw refuse("图形验证码错误");
        }
        sendSms(phone);
        return "验证码已发送";
    }

    private Object verifyNumber(Req r) {
        String phone = phoneOrRefuse(r.s("phone"));
        checkSms(phone, r.s("number"));
        Flow f = flows.get(phone);
        if (f == null) {
            f = new Flow();
            f.id = nextId();
            f.signModuleDTOS = full.fromJson(full.toJson(db.flowModules),
                    new com.google.gson.reflect.TypeToken<List<Module>>() { }.getType());
            flows.put(phone, f);
        }
        return f;
    }

    private Object submitUserInfo(Req r) {
        SubmitReq req = full.fromJson(r.json(), SubmitReq.class);
        Flow f = flowOrRefuse(req);
        if (empty(req.name) || empty(req.idCard)) throw refuse("请填写姓名和身份证号");
        f.info = req;
        markSubmitted(f, "info");
        return "提交成功";
    }

    private Object submitAnswers(Req r) {
        SubmitReq req = full.fromJson(r.json(), SubmitReq.class);
        Flow f = flowOrRefuse(req);
        int score = 0;
        for (int n = 0; n < db.questions.size(); n++) {
            Question q = db.questions.get(n);
            Question given = req.questions == null ? null : req.questions.stream()
                    .filter(x -> q.questionId.equals(x.questionId)).findFirst().orElse(null);
            Choice chosen = given == null ? null : q.answers.stream()
                    .filter(c -> c.answerId.equals(given.answerId)).findFirst().orElse(null);
            if (chosen == null) throw refuse("请回答第" + (n + 1) + "题");
            score += chosen.score;
        }
        f.score = score;
        markSubmitted(f, "answers");
        return grade(score)[0];
    }

    private Object createPdf(Req r) {
        SubmitReq req = full.fromJson(r.json(), SubmitReq.class);
        Flow f = flowOrRefuse(req);
        if (f.info == null || f.score < 0) throw refuse("请先完成前面的步骤");
        byte[] png;
        try {
            png = Base64.getMimeDecoder().decode(empty(req.sign) ? "" : req.sign);
        } catch (IllegalArgumentException e) {
            png = new byte[0];
        }
        if (png.length < 8 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G') throw refuse("签名无效，请重新签名");
        files.put("sign_" + f.id + ".png", png);
        fileTypes.put("sign_" + f.id + ".png", "image/png");
        String[] g = grade(f.score);
        Sign s = new Sign();
        s.coustomer = f.info.name;
        s.riskGrade = g[0];
        s.riskTolerance = g[1];
        f.sign = s;
        for (Module m : f.signModuleDTOS) m.isSubmitted = 1;
        return s;
    }

    /** Risk grade name and tolerance for an answer score. */
    private static String[] grade(int score) {
        if (score <= 8) return new String[]{"保守型", "低风险"};
        if (score <= 12) return new String[]{"稳健型", "中低风险"};
        if (score <= 16) return new String[]{"平衡型", "中风险"};
        if (score <= 20) return new String[]{"成长型", "中高风险"};
        return new String[]{"进取型", "高风险"};
    }

    private void markSubmitted(Flow f, String by) {
        for (Module m : f.signModuleDTOS) {
            if (m.submittedBy.equals(by)) m.isSubmitted = 1;
        }
    }

    private Flow flowOrRefuse(SubmitReq req) {
        Flow f = req == null ? null : flowById(req.orderId);
        if (f == null) throw refuse("签约订单不存在");
        return f;
    }

    private synchronized Flow flowById(String id) {
        return flows.values().stream().filter(f -> f.id.equals(id)).findFirst().orElse(null);
    }

    // =====================================================================================
    // Answers as the app sees them: per-user flags, names and counts filled in
    // =====================================================================================

    private Article article(Article a, User u) {
        Article o = copy(a, Article.class);
        o.isCollect = u != null && u.collects.stream().anyMatch(c -> c.acronym.equals("ar") && c.articleId.equals(a.id)) ? 1 : 0;
        o.commentNum = String.valueOf(comments("ar", a.id).size());
        return o;
    }

    private Blog blog(Article a) {
        return full.fromJson(full.toJson(a), Blog.class);
    }

    private Feed feed(Feed f, User u) {
        Feed o = copy(f, Feed.class);
        Puber p = adviser(f.authorId);
        if (p != null) {
            o.authorName = p.tUser.uName;
            o.headImg = p.tUser.headImg;
        }
        o.isLike = u != null && u.likes.contains("lv" + f.id) ? 1 : 0;
        o.isCollect = u != null && u.collects.stream().anyMatch(c -> c.acronym.equals("lv") && c.articleId.equals(f.id)) ? 1 : 0;
        o.isSubscribe = subscribed(u, f.authorId) ? 1 : 0;
        o.comments = comments("lv", f.id);
        if (f.isSecret == 1 && o.isSubscribe != 1) {
            o.content = "该条为加密直播，订阅后可查看";
            o.files = "";
        }
        return o;
    }

    private Strategy strategy(Strategy s, User u) {
        Strategy o = copy(s, Strategy.class);
        Puber p = adviser(s.uid);
        if (p != null) {
            o.authorName = p.tUser.uName;
            o.headImg = p.tUser.headImg;
        }
        o.isSell = u != null && u.purchases.contains("st" + s.id) ? 1 : 0;
        o.commentNum = comments("st", s.id).size();
        if (o.isSell == 0) o.content = "<p>" + s.articleIntro + "</p><p>购买后查看完整策略内容</p>";
        return o;
    }

    private Answer answer(Answer a, User u) {
        Answer o = copy(a, Answer.class);
        Puber p = adviser(a.receiveUser);
        o.uId = a.receiveUser;
        if (p != null) {
            o.uName = p.tUser.uName;
            o.headImg = p.tUser.headImg;
        }
        o.isSell = u != null && u.purchases.contains("an" + a.id) ? "1" : "0";
        if (o.isSell.equals("0")) o.answers = "";
        return o;
    }

    private Puber puber(Puber p) {
        Puber o = copy(p, Puber.class);
        o.liveNums = String.valueOf(db.lives.stream().filter(f -> f.authorId.equals(p.id)).count());
        o.answersNums = String.valueOf(db.answers.stream().filter(a -> a.receiveUser.equals(p.id) && a.isAnswer.equals("1")).count());
        o.orderNum = String.valueOf(num(p.orderNum) + db.users.stream().flatMap(u -> u.subscriptions.stream())
                .filter(s -> s.subAdviser.equals(p.id) && s.type.equals("1")).count());
        return o;
    }

    private Subscribe subscription(Subscribe s) {
        Subscribe o = copy(s, Subscribe.class);
        Puber p = adviser(s.subAdviser);
        if (p != null) {
            o.uName = p.tUser.uName;
            o.uImg = p.tUser.headImg;
        }
        return o;
    }

    private Real real(Real x) {
        Real o = copy(x, Real.class);
        Puber p = adviser(x.uid);
        if (p != null) {
            o.name = p.tUser.uName;
            o.headImg = p.tUser.headImg;
        }
        return o;
    }

    private List<Comment> comments(String acronym, String id) {
        return db.comments.stream().filter(c -> c.acronym.equals(acronym) && c.wzId.equals(id))
                .map(this::comment).collect(Collectors.toList());
    }

    private Comment comment(Comment c) {
        Comment o = copy(c, Comment.class);
        Puber.User from = person(c.sendUser), to = person(c.receiveUser);
        Object item = item(c.acronym, c.wzId);
        o.authorId = c.sendUser;
        if (from != null) {
            o.sender = from.uName;
            o.senderImg = from.headImg;
        }
        if (to != null) o.receiver = to.uName;
        if (item != null) {
            o.intro = itemTitle(item);
            Puber.User author = person(itemAuthor(item));
            o.authorName = author != null ? author.uName : item instanceof Article ? ((Article) item).sourceName : "";
            o.headImg = author != null ? author.headImg : "";
            if (o.receiver.isEmpty()) o.receiver = o.authorName;
        }
        return o;
    }

    // =====================================================================================
    // Helpers
    // =====================================================================================

    private Object item(String acronym, String id) {
        switch (acronym) {
            case "ar":
                return db.articles.stream().filter(a -> a.id.equals(id)).findFirst().orElse(null);
            case "lv":
                return db.lives.stream().filter(f -> f.id.equals(id)).findFirst().orElse(null);
            case "st":
                return db.strategies.stream().filter(s -> s.id.equals(id)).findFirst().orElse(null);
            default:
                return null;
        }
    }

    private static String itemAuthor(Object item) {
        return item instanceof Article ? ((Article) item).authorId : item instanceof Feed ? ((Feed) item).authorId
                : ((Strategy) item).uid;
    }

    private static String itemTitle(Object item) {
        if (item instanceof Article) return ((Article) item).title;
        if (item instanceof Strategy) return ((Strategy) item).title;
        String text = ((Feed) item).content.replaceAll("<[^>]*>", "");
        return text.length() > 30 ? text.substring(0, 30) + "…" : text;
    }

    private boolean subscribed(User u, String adviserId) {
        long now = System.currentTimeMillis();
        return u != null && u.subscriptions.stream().anyMatch(s -> s.subAdviser.equals(adviserId) && s.endMillis > now);
    }

    private <T> List<T> page(Req r, List<T> list, Predicate<T> which) {
        int page = Math.max(1, r.i("page", 1)), size = r.i("size", DEFAULT_SIZE);
        size = size <= 0 ? DEFAULT_SIZE : size;
        return list.stream().filter(which).skip((long) (page - 1) * size).limit(size).collect(Collectors.toList());
    }

    private Puber adviser(String id) {
        return db.advisers.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null);
    }

    private Puber adviserOrRefuse(String id) {
        Puber p = adviser(id);
        if (p == null) throw refuse("投资顾问不存在");
        return p;
    }

    private Strategy strategyOrRefuse(String id) {
        Strategy s = db.strategies.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
        if (s == null) throw refuse("策略不存在");
        return s;
    }

    /** Anyone the app may show: an account, an adviser or one of the seed's other people. */
    private Puber.User person(String id) {
        User u = byId(id);
        if (u != null) {
            Puber.User p = new Puber.User();
            p.uName = u.name;
            p.headImg = u.headImg;
            return p;
        }
        Puber a = adviser(id);
        return a != null ? a.tUser : db.people.get(id);
    }

    private User byId(String id) {
        return db.users.stream().filter(u -> u.id.equals(id)).findFirst().orElse(null);
    }

    private User byAccount(String account) {
        String a = digits(account);
        return a.isEmpty() ? null : db.users.stream().filter(u -> u.account.equals(a)).findFirst().orElse(null);
    }

    private User account(String account) {
        User u = byAccount(account);
        if (u == null) throw new IllegalArgumentException("no account " + account);
        return u;
    }

    private String newToken(User u) {
        String token = "tk" + Long.toHexString(random.nextLong() & Long.MAX_VALUE) + u.id;
        tokens.put(token, u.id);
        return token;
    }

    private String phoneOrRefuse(String phone) {
        String p = digits(phone);
        if (p.length() != 11) throw refuse("手机号格式不正确");
        return p;
    }

    /**
     * No text message is ever sent; the six-digit code is only stored under the phone's digits,
     * where smsCode() and checkSms() read it.
     */
    private void sendSms(String phone) {
        smsCodes.put(digits(phone), String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
    }

    private void checkSms(String phone, String code) {
        String sent = smsCodes.get(digits(phone));
        if (sent == null || !sent.equals(code)) throw refuse("短信验证码错误");
        smsCodes.remove(digits(phone));
    }

    private Part firstPart(Req r) {
        if (r.parts.isEmpty()) throw refuse("请选择要上传的文件");
        return r.parts.get(0);
    }

    /** Keeps an upload and returns the absolute URL it is served back from. */
    private String store(Part part) {
        String ext = part.fileName == null || !part.fileName.contains(".") ? ".jpg"
                : part.fileName.substring(part.fileName.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "");
        String name = "upload/" + nextId() + ext.toLowerCase(Locale.ROOT);
        String type = part.type.startsWith("image/") ? part.type
                : ext.equalsIgnoreCase(".png") ? "image/png" : "image/jpeg";
        files.put(name, part.data);
        fileTypes.put(name, type);
        return host + "/files/" + name;
    }

    private <T> T copy(T x, Class<T> type) {
        return full.fromJson(full.toJson(x), type);
    }

    private String nextId() {
        return String.valueOf(++idSeq);
    }

    private static String now() {
        return time(System.currentTimeMillis());
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    private static long num(String s) {
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }
}
