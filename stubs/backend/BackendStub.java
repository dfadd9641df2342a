// Stands in for the app's backend host (the base URL of IxbevexApi / IxbeVexApi / CartService /
// MobileConfigApi / CheckoutApi, EndpointsConfig.baseUrl) and its STOMP host (EndpointsConfig.stompUrl).
// Starts the HTTP stand-in (Backend), the WebSocket+STOMP stand-in (StompServer) and the chat SDK's server
// (ChatServer, TLS), loopback only. Build and start: see the README (the chat server's protobuf messages come
// from src/main/java/net/ixbevex/chatprotobuf and the served protobuf-javalite).
//
//   java -cp target/backend:<protobuf-javalite.jar> backendstub.BackendStub [httpPort] [stompPort] [catalog.json] [chatPort] [keystore]
//
// Defaults: httpPort 8089 (env BACKEND_STUB_PORT), stompPort httpPort+1 (env BACKEND_STUB_STOMP_PORT),
// catalog stubs/backend/catalog.json (env BACKEND_STUB_CATALOG), chat port httpPort+2 (env
// BACKEND_STUB_CHAT_PORT); a port 0 takes a free one (BackendStub.ports tells which). The chat server's key pair is made once with the JDK's keytool into
// target/backend/chat-stub.p12 (env BACKEND_STUB_KEYSTORE, password "backend-stub"): the app's JVM trusts it
// with -Djavax.net.ssl.trustStore=<that file> -Djavax.net.ssl.trustStorePassword=backend-stub.
package backendstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.security.KeyStore;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendStub {

    /** A request as the handlers see it. */
    static final class Req {
        String method, path;
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, List<String>> query = new LinkedHashMap<>();
        Map<String, String> headers = new LinkedHashMap<>();
        Object body;

        String q(String name) { List<String> v = query.get(name); return v == null || v.isEmpty() ? null : v.get(0); }
        List<String> qs(String name) { return query.getOrDefault(name, List.of()); }
        int qi(String name, int def) { String v = q(name); try { return v == null ? def : Integer.parseInt(v); } catch (NumberFormatException e) { return def; } }
        Double qd(String name) { String v = q(name); try { return v == null ? null : Double.valueOf(v); } catch (NumberFormatException e) { return null; } }
        String p(String name) { return params.get(name); }
        String header(String name) { return headers.get(name.toLowerCase()); }
        @SuppressWarnings("unchecked")
        Map<String, Object> json() { return body instanceof Map ? (Map<String, Object>) body : new LinkedHashMap<>(); }
    }

    /** A non-200 answer; body null means no content. */
    static final class Resp {
        final int status; final Object body;
        Resp(int status, Object body) { this.status = status; this.body = body; }
    }

    /** Thrown by handlers to answer with an error body shaped like the app's ServerErrorResponse. */
    static final class Fail extends RuntimeException {
        final int status; final String code;
        Fail(int status, String code) { super(code); this.status = status; this.code = code; }
    }

    static final Resp NO_CONTENT = new Resp(204, null);

    private record Route(String method, Pattern pattern, List<String> names, Function<Req, Object> handler) {}

    private final List<Route> routes = new ArrayList<>();

    /**
     * Registers a route. Patterns are relative paths as in the Retrofit annotations; a segment
     * "v*" matches any API version (v1, v22, ...), "{name}" captures one segment.
     */
    void route(String method, String pattern, Function<Req, Object> handler) {
        List<String> names = new ArrayList<>();
        StringBuilder rx = new StringBuilder("^");
        for (String seg : pattern.replaceAll("^/+", "").split("/")) {
            rx.append('/');
            if (seg.equals("v*")) rx.append("v\\d+");
            else if (seg.startsWith("{") && seg.endsWith("}")) { names.add(seg.substring(1, seg.length() - 1)); rx.append("([^/]+)"); }
            else rx.append(Pattern.quote(seg));
        }
        rx.append("/?$");
        routes.add(new Route(method, Pattern.compile(rx.toString()), names, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        int status; Object out;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            // collapse "//" so base URLs with or without a trailing slash both land here
            r.path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) for (String kv : rawQuery.split("&")) {
                if (kv.isEmpty()) continue;
                int eq = kv.indexOf('=');
                String k = dec(eq < 0 ? kv : kv.substring(0, eq)), v = eq < 0 ? "" : dec(kv.substring(eq + 1));
                r.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            try (InputStream in = ex.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                String ct = r.header("content-type");
                if (!text.isBlank() && (ct == null || ct.contains("json") || text.trim().startsWith("{") || text.trim().startsWith("["))) {
                    try { r.body = Json.parse(text); } catch (RuntimeException e) { throw new Fail(400, "bad.json"); }
                }
            }
            Object result = dispatch(r);
            if (result instanceof Resp) { status = ((Resp) result).status; out = ((Resp) result).body; }
            else { status = 200; out = result; }
        } catch (Fail f) {
            status = f.status; out = Json.obj("code", f.code, "errorInfo", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500; out = Json.obj("code", "stub.internal.error", "errorInfo", null);
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        if (out == null) {
            ex.sendResponseHeaders(status == 200 ? 200 : status, -1);
        } else {
            byte[] bytes = Json.write(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        }
        ex.close();
    }

    private Object dispatch(Req r) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            for (int k = 0; k < route.names.size(); k++) r.params.put(route.names.get(k), dec(m.group(k + 1)));
            return route.handler.apply(r);
        }
        throw pathKnown ? new Fail(405, "method.not.allowed") : new Fail(404, "not.found");
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static synchronized void log(String line) { System.out.println("[backend-stub] " + line); }

    private static String arg(String[] args, int i, String env, String def) {
        if (args.length > i && !args[i].isBlank()) return args[i];
        String v = System.getenv(env);
        return v != null && !v.isBlank() ? v : def;
    }

    /** The ports main listens on (HTTP, STOMP, chat): those given, or the free ones it took for a port 0. */
    public static volatile int[] ports;

    public static void main(String[] args) throws Exception {
        int httpPort = Integer.parseInt(arg(args, 0, "BACKEND_STUB_PORT", "8089"));
        int stompPort = Integer.parseInt(arg(args, 1, "BACKEND_STUB_STOMP_PORT", String.valueOf(httpPort + 1)));
        Path catalog = Path.of(arg(args, 2, "BACKEND_STUB_CATALOG", "stubs/backend/catalog.json"));
        Object data = Json.parse(Files.readString(catalog));

        int chatPort = Integer.parseInt(arg(args, 3, "BACKEND_STUB_CHAT_PORT", String.valueOf(httpPort + 2)));
        Path keystore = Path.of(arg(args, 4, "BACKEND_STUB_KEYSTORE", "target/backend/chat-stub.p12"));

        InetAddress loopback = InetAddress.getByName("127.0.0.1"); // loopback only, never a wildcard address
        StompServer stomp = new StompServer(loopback, stompPort);
        ChatServer chat = new ChatServer(loopback, chatPort, tls(keystore));
        BackendStub server = new BackendStub();
        new Backend(server, data, stomp, chat).register();

        // The JDK server answers "400 Bad request URI" to a path starting with "//" before any handler runs, and the
        // app sends such paths (TokenRefresherImpl appends "/user/v1/user/authtoken" to a base URL ending in "/"):
        // the port the app talks to is a small front that collapses the slashes and hands each request on.
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
        java.net.ServerSocket listen = new java.net.ServerSocket(httpPort, 50, loopback);
        front(listen, http.getAddress());
        ports = new int[] { listen.getLocalPort(), stomp.start(), chat.start() };
        log("HTTP on http://" + loopback.getHostAddress() + ":" + ports[0] + "/  STOMP on ws://"
                + loopback.getHostAddress() + ":" + ports[1] + "/  chat on " + loopback.getHostAddress() + ":" + ports[2]
                + " (TLS, " + keystore + ")  catalog " + catalog);
    }

    /**
     * Accepts the app's connections on its port; for each request, rewrites "//" in the request line's path to "/",
     * asks for "Connection: close", forwards it to the JDK server and copies the answer back (one request per
     * connection; the closing answer tells OkHttp not to reuse it).
     */
    private static void front(java.net.ServerSocket listen, InetSocketAddress inner) {
        java.util.concurrent.ExecutorService pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-front"); t.setDaemon(true); return t; });
        Thread acceptor = new Thread(() -> {
            while (!listen.isClosed()) {
                try {
                    java.net.Socket client = listen.accept();
                    pool.execute(() -> relay(client, inner));
                } catch (IOException e) {
                    log("front: " + e);
                }
            }
        }, "backend-front-accept");
        acceptor.start();
    }

    private static void relay(java.net.Socket client, InetSocketAddress inner) {
        try (client; java.net.Socket upstream = new java.net.Socket(inner.getAddress(), inner.getPort())) {
            InputStream in = new java.io.BufferedInputStream(client.getInputStream());
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) return;
            String[] parts = requestLine.split(" ", 3);
            if (parts.length == 3) {
                int q = parts[1].indexOf('?');
                String path = q < 0 ? parts[1] : parts[1].substring(0, q), rest = q < 0 ? "" : parts[1].substring(q);
                requestLine = parts[0] + " " + path.replaceAll("/{2,}", "/") + rest + " " + parts[2];
            }
            StringBuilder head = new StringBuilder(requestLine).append("\r\n");
            long length = 0;
            boolean chunked = false;
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                String name = h.contains(":") ? h.substring(0, h.indexOf(':')).trim().toLowerCase() : "";
                if (name.equals("connection")) continue;
                if (name.equals("content-length")) length = Long.parseLong(h.substring(h.indexOf(':') + 1).trim());
                if (name.equals("transfer-encoding")) { chunked = h.toLowerCase().contains("chunked"); continue; }
                head.append(h).append("\r\n");
            }
            OutputStream up = upstream.getOutputStream();
            if (chunked) { // a body of unknown length (a streamed upload): joined here and sent with its length
                java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
                for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) body.write(in.readNBytes(size));
                for (String t = readLine(in); t != null && !t.isEmpty(); t = readLine(in)) { } // trailers
                head.append("Content-Length: ").append(body.size()).append("\r\nConnection: close\r\n\r\n");
                up.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
                body.writeTo(up);
                length = 0;
            } else {
                head.append("Connection: close\r\n\r\n");
                up.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
            }
            byte[] buf = new byte[8192];
            while (length > 0) {
                int n = in.read(buf, 0, (int) Math.min(buf.length, length));
                if (n < 0) break;
                up.write(buf, 0, n);
                length -= n;
            }
            up.flush();
            upstream.getInputStream().transferTo(client.getOutputStream());
        } catch (IOException e) {
            log("front: " + e);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int c = in.read(); c >= 0; c = in.read()) {
            if (c == '\n') return b.toString();
            if (c != '\r') b.append((char) c);
        }
        return b.length() == 0 ? null : b.toString();
    }

    /** The chat server's TLS context; the key pair (for 127.0.0.1 and localhost) is made with keytool when the file is missing. */
    private static SSLContext tls(Path keystore) throws Exception {
        char[] password = "backend-stub".toCharArray();
        if (!Files.exists(keystore)) {
            if (keystore.getParent() != null) Files.createDirectories(keystore.getParent());
            Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "chat-stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                    "-keystore", keystore.toString(), "-storepass", new String(password)).inheritIO().start();
            if (p.waitFor() != 0) throw new IOException("keytool failed to make " + keystore);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) { ks.load(in, password); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }
}
