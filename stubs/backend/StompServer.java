// Stands in for the app's STOMP server (EndpointsConfig.stompUrl, @IxbevexApiStompUrl; the client is
// com.ixbevex.stompclient.model.StompClient, used by com.ixbevex.corestompimpl.StompServiceImpl and the
// chat). A minimal RFC 6455 WebSocket (text frames, ping/pong, close) over a plain ServerSocket, carrying
// STOMP 1.2 frames: CONNECT/STOMP, SUBSCRIBE, UNSUBSCRIBE, SEND, DISCONNECT; answers CONNECTED, MESSAGE,
// RECEIPT, ERROR. A SEND reaches every other subscriber of its destination (a conversation is a
// destination) and is kept in the destination's history; the HTTP stand-in can publish too.
package backendstub;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

final class StompServer {
    private final InetAddress address;
    private final int port;
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private final Map<String, List<Map<String, Object>>> history = new ConcurrentHashMap<>();
    private final AtomicLong messageIds = new AtomicLong();
    /** Maps an Authorization token to a user id; set by Backend so CONNECT can tell who is talking. */
    volatile Function<String, String> tokenToUser = t -> null;
    /** Called for every SEND after delivery, with the sender's user id; Backend answers /app/... requests here. */
    volatile SendHook sendHook = (user, destination, body) -> { };

    interface SendHook { void onSend(String user, String destination, String body); }

    StompServer(InetAddress address, int port) { this.address = address; this.port = port; }

    /** Listens on the port (0: a free one); the port it took. */
    int start() throws IOException {
        ServerSocket ss = new ServerSocket(port, 50, address);
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket s = ss.accept();
                    Thread c = new Thread(() -> serve(s), "stomp-conn");
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) { BackendStub.log("stomp accept failed: " + e); }
            }
        }, "stomp-accept");
        t.start();
        return ss.getLocalPort();
    }

    /** Sends body to every subscriber of destination except the sender; records it. Returns delivered count. */
    int publish(String destination, String body, Conn sender, Map<String, String> extraHeaders) {
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("messageId", String.valueOf(messageIds.incrementAndGet()));
        rec.put("destination", destination);
        rec.put("from", sender == null ? "stub" : String.valueOf(sender.user));
        rec.put("body", body);
        rec.put("time", System.currentTimeMillis());
        history.computeIfAbsent(destination, d -> new CopyOnWriteArrayList<>()).add(rec);
        int n = 0;
        for (Conn c : conns) {
            if (c == sender) continue;
            for (Map.Entry<String, String> sub : c.subs.entrySet()) {
                if (!sub.getValue().equals(destination)) continue;
                Map<String, String> h = new LinkedHashMap<>();
                h.put("destination", destination);
                h.put("subscription", sub.getKey());
                h.put("message-id", (String) rec.get("messageId"));
                h.put("content-type", "application/json;charset=utf-8");
                if (extraHeaders != null) h.putAll(extraHeaders);
                c.frame("MESSAGE", h, body);
                n++;
            }
        }
        return n;
    }

    List<Map<String, Object>> history(String destination) { return new ArrayList<>(history.getOrDefault(destination, List.of())); }

    Map<String, Object> state() {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Object> cs = new ArrayList<>();
        for (Conn c : conns) cs.add(Json.obj("user", c.user, "connected", c.connected, "subscriptions", new ArrayList<>(c.subs.values())));
        m.put("connections", cs);
        m.put("destinations", new ArrayList<>(history.keySet()));
        return m;
    }

    void clear() { history.clear(); }

    final class Conn {
        final Socket socket;
        final OutputStream out;
        final Map<String, String> subs = new ConcurrentHashMap<>(); // subscription id -> destination
        volatile String user;
        volatile boolean connected;

        Conn(Socket socket) throws IOException { this.socket = socket; this.out = socket.getOutputStream(); }

        void frame(String command, Map<String, String> headers, String body) {
            StringBuilder b = new StringBuilder(command).append('\n');
            headers.forEach((k, v) -> b.append(k).append(':').append(v).append('\n'));
            b.append('\n');
            // the app's parser splits a frame at the first blank line, so a body never carries one
            if (body != null) b.append(body.replace("\n\n", "\n"));
            b.append('\u0000');
            sendText(b.toString());
        }

        synchronized void sendText(String text) { sendRaw(0x1, text.getBytes(StandardCharsets.UTF_8)); }

        synchronized void sendRaw(int opcode, byte[] payload) {
            try {
                out.write(0x80 | opcode);
                int len = payload.length;
                if (len < 126) out.write(len);
                else if (len < 65536) { out.write(126); out.write(len >>> 8); out.write(len & 0xff); }
                else { out.write(127); for (int k = 7; k >= 0; k--) out.write((int) ((long) len >>> (8 * k)) & 0xff); }
                out.write(payload);
                out.flush();
            } catch (IOException e) { close(); }
        }

        void close() {
            conns.remove(this);
            try { socket.close(); } catch (IOException ignored) { }
        }
    }

    private void serve(Socket s) {
        Conn c = null;
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            Map<String, String> hs = readHandshake(in);
            String key = hs.get("sec-websocket-key");
            if (key == null) {
                s.getOutputStream().write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                s.close();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII)));
            StringBuilder resp = new StringBuilder("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n")
                    .append("Sec-WebSocket-Accept: ").append(accept).append("\r\n");
            String proto = hs.get("sec-websocket-protocol");
            if (proto != null) resp.append("Sec-WebSocket-Protocol: ").append(proto.split(",")[0].trim()).append("\r\n");
            resp.append("\r\n");
            s.getOutputStream().write(resp.toString().getBytes(StandardCharsets.US_ASCII));
            c = new Conn(s);
            c.user = tokenToUser.apply(hs.get("authorization"));
            conns.add(c);
            BackendStub.log("stomp: websocket open (user " + c.user + ")");
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            while (true) {
                int b0 = in.read();
                if (b0 < 0) break;
                int b1 = in.readUnsignedByte();
                int opcode = b0 & 0x0f;
                long len = b1 & 0x7f;
                if (len == 126) len = in.readUnsignedShort();
                else if (len == 127) len = in.readLong();
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) in.readFully(mask);
                byte[] payload = new byte[(int) len];
                in.readFully(payload);
                if ((b1 & 0x80) != 0) for (int k = 0; k < payload.length; k++) payload[k] ^= mask[k % 4];
                if (opcode == 0x8) { c.sendRaw(0x8, new byte[0]); break; }
                if (opcode == 0x9) { c.sendRaw(0xA, payload); continue; }
                if (opcode == 0xA) continue;
                message.write(payload);
                if ((b0 & 0x80) == 0) continue; // continuation follows
                String text = message.toString(StandardCharsets.UTF_8);
                message.reset();
                for (String f : text.split("\u0000")) if (!f.isBlank()) onFrame(c, f);
            }
        } catch (Exception e) {
            if (!(e instanceof java.io.EOFException)) BackendStub.log("stomp connection ended: " + e);
        } finally {
            if (c != null) { BackendStub.log("stomp: websocket closed (user " + c.user + ")"); c.close(); }
            else try { s.close(); } catch (IOException ignored) { }
        }
    }

    private static Map<String, String> readHandshake(DataInputStream in) throws IOException {
        Map<String, String> h = new LinkedHashMap<>();
        StringBuilder line = new StringBuilder();
        boolean first = true;
        while (true) {
            int ch = in.read();
            if (ch < 0) throw new IOException("eof in handshake");
            if (ch == '\r') continue;
            if (ch != '\n') { line.append((char) ch); continue; }
            if (line.length() == 0) return h;
            if (!first) {
                int i = line.indexOf(":");
                if (i > 0) h.put(line.substring(0, i).trim().toLowerCase(), line.substring(i + 1).trim());
            }
            first = false;
            line.setLength(0);
        }
    }

    private void onFrame(Conn c, String raw) {
        String f = raw.replace("\r\n", "\n");
        while (f.startsWith("\n")) f = f.substring(1); // heart-beats
        if (f.isEmpty()) return;
        int split = f.indexOf("\n\n");
        String head = split < 0 ? f : f.substring(0, split);
        String body = split < 0 ? "" : f.substring(split + 2);
        String[] lines = head.split("\n");
        String command = lines[0].trim();
        Map<String, String> h = new LinkedHashMap<>();
        for (int k = 1; k < lines.length; k++) {
            int i = lines[k].indexOf(':');
            if (i > 0) h.putIfAbsent(lines[k].substring(0, i), lines[k].substring(i + 1));
        }
        switch (command) {
            case "CONNECT":
            case "STOMP": {
                String auth = h.get("Authorization") != null ? h.get("Authorization") : h.get("authorization");
                if (auth != null && c.user == null) c.user = tokenToUser.apply(auth);
                c.connected = true;
                Map<String, String> ch = new LinkedHashMap<>();
                ch.put("version", "1.2");
                ch.put("heart-beat", "0,0");
                ch.put("server", "backend-stub");
                c.frame("CONNECTED", ch, null);
                break;
            }
            case "SUBSCRIBE":
                if (h.get("id") == null || h.get("destination") == null) { error(c, "SUBSCRIBE needs id and destination"); return; }
                c.subs.put(h.get("id"), h.get("destination"));
                BackendStub.log("stomp: " + c.user + " subscribed " + h.get("destination"));
                break;
            case "UNSUBSCRIBE":
                if (h.get("id") != null) c.subs.remove(h.get("id"));
                break;
            case "SEND":
                if (h.get("destination") == null) { error(c, "SEND needs destination"); return; }
                int n = publish(h.get("destination"), body, c, null);
                BackendStub.log("stomp: SEND " + h.get("destination") + " delivered to " + n);
                sendHook.onSend(c.user, h.get("destination"), body);
                break;
            case "DISCONNECT":
                receipt(c, h);
                c.connected = false;
                c.close();
                return;
            default:
                error(c, "unknown command " + command);
                return;
        }
        receipt(c, h);
    }

    private static void receipt(Conn c, Map<String, String> h) {
        if (h.get("receipt") != null) c.frame("RECEIPT", Map.of("receipt-id", h.get("receipt")), null);
    }

    private static void error(Conn c, String message) {
        c.frame("ERROR", Map.of("message", message), null);
    }
}
