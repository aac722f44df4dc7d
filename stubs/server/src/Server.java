/*
 * Stand-in for the app's backend, which can't be had. The app calls one backend under many made-up host names
 * (https://www.shop.example/index.php?controller=...&action=..., www.mall.example, ...); this small JDK-only
 * program replaces it: an HttpsServer on 127.0.0.1:443 (and plain http on :80) that dispatches on controller and
 * action, keeps its state in memory (seeded from seed.json) and answers each action from that state. Image paths
 * it hands out are served as plain solid-colour PNGs; uploaded images are served back as sent.
 * Usage: java -cp <classes> Server <dir holding server.p12> <seed.json> [httpsPort] [httpPort]
 * Area files (subclasses of Area with a static register()) are found in the class folder and registered.
 */
import com.sun.net.httpserver.*;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.Executors;

public class Server {
    static final Map<String, byte[]> FILES = new HashMap<>();

    public static void main(String[] a) throws Exception {
        System.setProperty("java.awt.headless", "true");
        Area.load(Paths.get(a[1]));
        Path classes = Paths.get(Server.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(classes, "*.class")) {
            for (Path p : ds) {
                String n = p.getFileName().toString().replace(".class", "");
                if (n.contains("$")) continue;
                Class<?> c = Class.forName(n);
                if (c != Area.class && Area.class.isAssignableFrom(c)) c.getDeclaredMethod("register").invoke(null);
            }
        }
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(Paths.get(a[0], "server.p12").toFile())) { ks.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", a.length > 2 ? Integer.parseInt(a[2]) : 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ctx));
        https.createContext("/", Server::handle);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", a.length > 3 ? Integer.parseInt(a[3]) : 80), 50);
        http.createContext("/", Server::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        System.out.println("stand-in up: " + Area.ACTIONS.size() + " actions");
    }

    static void handle(HttpExchange x) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            String path = x.getRequestURI().getPath();
            byte[] body = x.getRequestBody().readAllBytes();
            if (path.matches("(?i).*\\.(png|jpe?g|gif|webp|bmp)$")) {
                synchronized (Area.class) { out = FILES.get(path.substring(1)); }
                if (out == null) out = placeholder(path);
                type = path.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
                if (out[0] == (byte) 0x89) type = "image/png";
            } else {
                Req r = new Req(x, body);
                Object res = Area.dispatch(r);
                if (res == null) {
                    status = 404;
                    res = Row.of("code", 404, "massage", "no such page");
                }
                if (res instanceof Area.Html) {
                    type = "text/html; charset=utf-8";
                    out = ((Area.Html) res).text.getBytes(StandardCharsets.UTF_8);
                } else out = (res instanceof String ? (String) res : Json.write(res)).getBytes(StandardCharsets.UTF_8);
                String log = new String(out, StandardCharsets.UTF_8);
                System.out.println(x.getRequestMethod() + " " + x.getRequestHeaders().getFirst("Host") + " "
                        + r.controller + "/" + r.action + " " + r.p + (r.files.isEmpty() ? "" : " files=" + r.files.keySet())
                        + " -> " + (log.length() > 300 ? log.substring(0, 300) + "..." : log));
            }
        } catch (Exception e) {
            e.printStackTrace(System.out);
            status = 500;
            out = Json.write(Row.of("code", 500, "massage", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length);
        try (OutputStream o = x.getResponseBody()) { o.write(out); }
    }

    private static final Map<String, byte[]> PLACEHOLDERS = new HashMap<>();

    /** A plain PNG in one colour picked from the path. */
    static synchronized byte[] placeholder(String path) throws IOException {
        byte[] b = PLACEHOLDERS.get(path);
        if (b != null) return b;
        BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        int h = path.hashCode();
        int rgb = 0x404040 | (h & 0xBFBFBF);
        for (int y = 0; y < 120; y++) for (int x = 0; x < 160; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        PLACEHOLDERS.put(path, b = o.toByteArray());
        return b;
    }
}

/** One request: query and form fields merged in p, uploaded files by part name. */
final class Req {
    final String controller, action, host;
    final Map<String, String> p = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();

    Req(HttpExchange x, byte[] body) {
        host = String.valueOf(x.getRequestHeaders().getFirst("Host"));
        form(x.getRequestURI().getRawQuery());
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        else form(new String(body, StandardCharsets.UTF_8));
        boolean api = !x.getRequestURI().getPath().endsWith(".php");
        controller = api ? host : s("controller");
        action = api ? x.getRequestURI().getPath() : s("action");
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] b, String boundary) {
        byte[] d = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(b, d, 0);
        while (at >= 0) {
            int start = at + d.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            int head = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, d, head < 0 ? start : head);
            if (head < 0 || next < 0) break;
            String h = new String(b, start, head - start, StandardCharsets.UTF_8);
            byte[] v = Arrays.copyOfRange(b, head + 4, Math.max(head + 4, next - 2));
            String name = h.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (h.contains("filename=")) files.put(name, v);
            else p.put(name, new String(v, StandardCharsets.UTF_8));
            at = next;
        }
    }

    private static int indexOf(byte[] b, byte[] d, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - d.length; i++) {
            for (int j = 0; j < d.length; j++) if (b[i + j] != d[j]) continue outer;
            return i;
        }
        return -1;
    }

    String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

    boolean has(String k) { return !s(k).isEmpty(); }

    int i(String k, int def) {
        try { return (int) Double.parseDouble(s(k)); } catch (NumberFormatException e) { return def; }
    }

    double d(String k) {
        try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; }
    }

    int page() { return Math.max(1, i("page", 1)); }

    /** The user named by the user_id (or UserId) field, or null. */
    Row user() {
        String id = has("user_id") ? s("user_id") : s("UserId");
        return id.isEmpty() ? null : Area.byId("users", id);
    }

    /** The user, or a "please log in" failure. */
    Row me() {
        Row u = user();
        if (u == null) throw Area.fail(401, "请先登录");
        return u;
    }
}
