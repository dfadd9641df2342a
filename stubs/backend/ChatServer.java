// Stands in for the chat server that the chat SDK (chatsdk/) talks to at its chat endpoint: protobuf
// ClientMessage / ServerMessage (net.ixbevex.chatprotobuf, served protobuf-javalite) posted to
// https://{endpoint}/nonce and /get-session-token, then binary WebSocket frames on wss://{endpoint}?jwt=...
// TLS over a key pair that BackendStub makes with the JDK's keytool; the app's JVM trusts it through
// javax.net.ssl.trustStore (README). Loopback only. Conversations, members, messages, read positions and
// each user's event log live in memory; a message reaches the other members' open sockets as an event.
// Identity tokens come from the HTTP stand-in (Backend, messaging/v1/ixbevex/token) for a nonce issued here.
// Files: GetFileUploadUrl hands out https://{endpoint}/files/{id}; a multipart POST there keeps the file,
// a GET returns it.
package backendstub;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import javax.net.ssl.SSLContext;
import net.ixbevex.chatprotobuf.messages.Client.ClientMessage;
import net.ixbevex.chatprotobuf.messages.Client.ServerMessage;
import net.ixbevex.chatprotobuf.messages.Client.ServerMessage.Event;
import net.ixbevex.chatprotobuf.messages.Client.ServerMessage.Response;
import net.ixbevex.chatprotobuf.messages.internal.Internal;
import net.ixbevex.chatprotobuf.messages.internal.Internal.Conversation;
import net.ixbevex.chatprotobuf.messages.internal.Internal.ConversationAndMessages;
import net.ixbevex.chatprotobuf.messages.internal.Internal.Member;
import net.ixbevex.chatprotobuf.messages.internal.Internal.Message;
import net.ixbevex.chatprotobuf.messages.internal.Internal.User;

final class ChatServer {
    private final InetAddress address;
    private final int port;
    private final SSLContext tls;
    /** Maps an identity token issued by Backend to its user id (null when unknown). */
    volatile Function<String, String> identityToUser = t -> null;
    /** Maps a user id to a display name (null when none). */
    volatile Function<String, String> userName = id -> null;

    // ---- state (guarded by "this") ----
    private final Set<String> nonces = new LinkedHashSet<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();          // session token -> user id
    private final Map<String, Conv> conversations = new LinkedHashMap<>();
    private final Map<String, List<Event>> eventLogs = new LinkedHashMap<>();    // user id -> events
    private final Map<String, String> deviceTokens = new LinkedHashMap<>();      // push token -> user id
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> fileNames = new LinkedHashMap<>();
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private long messageIds, eventSeq;

    private static final class Conv {
        String id, title;
        Conversation.Type type;
        long created, updated;
        final Map<String, Long> members = new LinkedHashMap<>(); // user id -> last read position
        final Map<String, String> meta = new LinkedHashMap<>();
        final List<Message> messages = new ArrayList<>();
        final Set<String> hiddenFor = new LinkedHashSet<>();
        final Map<String, Long> creations = new LinkedHashMap<>(); // creationId -> message id
    }

    ChatServer(InetAddress address, int port, SSLContext tls) { this.address = address; this.port = port; this.tls = tls; }

    /** Listens on the port (0: a free one); the port it took. */
    int start() throws IOException {
        ServerSocket ss = tls.getServerSocketFactory().createServerSocket(port, 50, address);
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket s = ss.accept();
                    Thread c = new Thread(() -> serve(s), "chat-conn");
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) { BackendStub.log("chat accept failed: " + e); }
            }
        }, "chat-accept");
        t.start();
        return ss.getLocalPort();
    }

    synchronized Map<String, Object> state() {
        List<Object> cs = new ArrayList<>();
        for (Conv c : conversations.values())
            cs.add(Json.obj("id", c.id, "title", c.title, "members", new ArrayList<>(c.members.keySet()), "messages", c.messages.size()));
        List<Object> open = new ArrayList<>();
        for (Conn c : conns) open.add(c.user);
        return Json.obj("conversations", cs, "connections", open);
    }

    /** The user's support conversation (Backend's supportConversation answer): made on the first ask, the user its member. */
    synchronized String supportConversation(String user) {
        Conv v = conversations.get("support-" + user);
        if (v == null) {
            v = new Conv();
            v.id = "support-" + user;
            v.title = "Support";
            v.type = Conversation.Type.GROUP;
            v.created = v.updated = System.currentTimeMillis();
            v.members.put(user, 0L);
            conversations.put(v.id, v);
        }
        return v.id;
    }

    synchronized void clear() {
        nonces.clear(); sessions.clear(); conversations.clear(); eventLogs.clear(); deviceTokens.clear(); files.clear(); fileNames.clear();
    }

    // ---------------------------------------------------------------- HTTP and WebSocket plumbing

    private final class Conn {
        final Socket socket;
        final OutputStream out;
        final String user;
        volatile boolean subscribed;
        /** An event of this socket's own request, sent after its response. */
        volatile Event afterResponse;

        Conn(Socket socket, String user) throws IOException { this.socket = socket; this.out = socket.getOutputStream(); this.user = user; }

        synchronized void send(ServerMessage m) {
            byte[] payload = m.toByteArray();
            try {
                out.write(0x82);
                int len = payload.length;
                if (len < 126) out.write(len);
                else if (len < 65536) { out.write(126); out.write(len >>> 8); out.write(len & 0xff); }
                else { out.write(127); for (int k = 7; k >= 0; k--) out.write((int) ((long) len >>> (8 * k)) & 0xff); }
                out.write(payload);
                out.flush();
            } catch (IOException e) { close(); }
        }

        synchronized void control(int opcode, byte[] payload) throws IOException {
            out.write(0x80 | opcode); out.write(payload.length); out.write(payload); out.flush();
        }

        void close() {
            conns.remove(this);
            try { socket.close(); } catch (IOException ignored) { }
        }
    }

    private void serve(Socket s) {
        try (s) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            String requestLine = readLine(in);
            Map<String, String> h = new LinkedHashMap<>();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int i = line.indexOf(':');
                if (i > 0) h.put(line.substring(0, i).trim().toLowerCase(), line.substring(i + 1).trim());
            }
            String[] parts = requestLine.split(" ");
            String method = parts[0], target = parts.length > 1 ? parts[1] : "/";
            String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
            Map<String, String> query = new LinkedHashMap<>();
            if (target.contains("?")) for (String kv : target.substring(target.indexOf('?') + 1).split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) query.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
            if ("websocket".equalsIgnoreCase(h.get("upgrade"))) { webSocket(s, in, h, query); return; }
            int length = Integer.parseInt(h.getOrDefault("content-length", "0"));
            byte[] body = new byte[length];
            in.readFully(body);
            BackendStub.log("chat: " + method + " " + path);
            if (method.equals("POST") && (path.equals("/nonce") || path.equals("/get-session-token"))) {
                ClientMessage request = ClientMessage.parseFrom(body);
                Response response = path.equals("/nonce") ? nonce() : sessionToken(request.getGetSessionToken().getIdentityToken());
                reply(s, 200, "application/octet-stream", ServerMessage.newBuilder().setId(request.getId()).setResponse(response).build().toByteArray());
            } else if (method.equals("POST") && path.equals("/__stub/message")) {
                // Test hook: the body as a one-part message of ?type= from ?author= (another member, or the support bot);
                // with ?from=, the last message of that conversation instead, its parts (and files) as they are.
                reply(s, 200, "text/plain", String.valueOf(post(query.get("conversation"), query.get("author"), query.get("type"), body, query.get("from"))).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/")) {
                String id = path.substring("/files/".length());
                byte[] file;
                synchronized (this) {
                    if (method.equals("POST") || method.equals("PUT")) files.put(id, multipartFile(body, h.get("content-type")));
                    file = files.get(id);
                }
                if (file == null) reply(s, 404, "text/plain", new byte[0]);
                else reply(s, 200, "application/octet-stream", method.equals("GET") ? file : new byte[0]);
            } else {
                reply(s, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            if (!(e instanceof java.io.EOFException)) BackendStub.log("chat connection ended: " + e);
        }
    }

    private static void reply(Socket s, int status, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        OutputStream out = s.getOutputStream();
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    private static String readLine(DataInputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int ch = in.read(); ch != '\n'; ch = in.read()) {
            if (ch < 0) throw new java.io.EOFException();
            if (ch != '\r') line.append((char) ch);
        }
        return line.toString();
    }

    /** The bytes of the first part of a multipart/form-data body that carries a file name (or the body itself). */
    private static byte[] multipartFile(byte[] body, String contentType) {
        if (contentType == null || !contentType.contains("boundary=")) return body;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.substring(0, split).contains("filename=")) continue;
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return body;
    }

    private void webSocket(Socket s, DataInputStream in, Map<String, String> h, Map<String, String> query) throws Exception {
        String user;
        synchronized (this) { user = sessions.get(query.get("jwt")); }
        if (user == null || h.get("sec-websocket-key") == null) { reply(s, 401, "text/plain", new byte[0]); return; }
        String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                .digest((h.get("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.US_ASCII)));
        s.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        Conn c = new Conn(s, user);
        conns.add(c);
        BackendStub.log("chat: websocket open (user " + user + ")");
        try {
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
                if (opcode == 0x8) { c.control(0x8, new byte[0]); break; }
                if (opcode == 0x9) { c.control(0xA, payload); continue; }
                if (opcode == 0xA) continue;
                message.write(payload);
                if ((b0 & 0x80) == 0) continue;
                ClientMessage request = ClientMessage.parseFrom(message.toByteArray());
                message.reset();
                Response response = onMessage(c, request);
                if (response != null) c.send(ServerMessage.newBuilder().setId(request.getId()).setResponse(response).build());
                Event after = c.afterResponse;
                c.afterResponse = null;
                if (after != null && c.subscribed) c.send(ServerMessage.newBuilder().setId(UUID.randomUUID().toString()).setEvent(after).build());
            }
        } finally {
            BackendStub.log("chat: websocket closed (user " + user + ")");
            c.close();
        }
    }

    // ---------------------------------------------------------------- the protocol

    private synchronized Response nonce() {
        String nonce = UUID.randomUUID().toString();
        nonces.add(nonce);
        return Response.newBuilder().setGetNonce(ServerMessage.GetNonce.newBuilder().setNonce(nonce)).build();
    }

    private synchronized Response sessionToken(String identityToken) {
        String user = identityToUser.apply(identityToken);
        if (user == null) return error(ServerMessage.Error.Code.UNAUTHORIZED, "unknown identity token");
        String token = "session-" + UUID.randomUUID();
        sessions.put(token, user);
        return Response.newBuilder().setGetSessionToken(ServerMessage.GetSessionToken.newBuilder().setSessionToken(token)).build();
    }

    /** True when the nonce was issued here and not used yet; Backend asks this before it issues an identity token. */
    synchronized boolean takeNonce(String nonce) { return nonces.remove(nonce); }

    private static Response error(ServerMessage.Error.Code code, String message) {
        return Response.newBuilder().setError(ServerMessage.Error.newBuilder().setCode(code).setMessage(message)).build();
    }

    private static Response success() { return Response.newBuilder().setSuccess(ServerMessage.Success.getDefaultInstance()).build(); }

    /** Answers one request; null for the client events (delivered, read), which get no response. */
    private synchronized Response onMessage(Conn c, ClientMessage m) {
        String me = c.user;
        long now = System.currentTimeMillis();
        switch (m.getMessageTypeCase()) {
            case EVENTLOG:
                c.subscribed = true;
                return Response.newBuilder().setEventLog(ServerMessage.EventLog.newBuilder().setContinuationToken(token(me))).build();
            case CONVERSATIONHEADERS: {
                ServerMessage.ConversationHeaders.Builder b = ServerMessage.ConversationHeaders.newBuilder();
                visible(me).stream().sorted(Comparator.comparingLong((Conv v) -> v.updated).reversed())
                        .limit(m.getConversationHeaders().getCountOfConversations() > 0 ? m.getConversationHeaders().getCountOfConversations() : Long.MAX_VALUE)
                        .forEach(v -> b.addConversationHeaders(ServerMessage.ConversationHeaders.ConversationHeader.newBuilder()
                                .setId(v.id).setUpdated(v.updated)
                                .setUnreadMessagesCount(m.getConversationHeaders().getIncludeMessageUnreadCountersToResponse() ? unread(v, me) : 0)));
                return Response.newBuilder().setConversationHeaders(b).build();
            }
            case CONVERSATIONSINFO: {
                ServerMessage.ConversationsInfo.Builder b = ServerMessage.ConversationsInfo.newBuilder();
                for (String id : m.getConversationsInfo().getIdsList()) {
                    Conv v = conversations.get(id);
                    if (v == null || !v.members.containsKey(me)) continue;
                    List<Message> ms = v.messages;
                    int n = (int) Math.min(ms.size(), Math.max(0, m.getConversationsInfo().getNumberOfLastMessages()));
                    b.addConversationAndMessages(ConversationAndMessages.newBuilder().setConversation(proto(v)).addAllMessages(ms.subList(ms.size() - n, ms.size())));
                }
                return Response.newBuilder().setConversationsInfo(b).build();
            }
            case CREATECONVERSATION: {
                ClientMessage.CreateConversation r = m.getCreateConversation();
                Set<String> members = new LinkedHashSet<>();
                members.add(me);
                members.addAll(r.getUserIdsList());
                if (r.getType() == Conversation.Type.PEER_TO_PEER) {
                    for (Conv v : conversations.values())
                        if (v.type == Conversation.Type.PEER_TO_PEER && v.members.keySet().equals(members)) {
                            v.hiddenFor.remove(me);
                            return Response.newBuilder().setConversationCreated(updated(v, me)).build();
                        }
                }
                Conv v = new Conv();
                v.id = r.getCreationId().isEmpty() ? UUID.randomUUID().toString() : r.getCreationId();
                if (conversations.containsKey(v.id)) return Response.newBuilder().setConversationCreated(updated(conversations.get(v.id), me)).build();
                v.title = r.getTitle();
                v.type = r.getType();
                v.created = v.updated = now;
                for (String u : members) v.members.put(u, 0L);
                v.meta.putAll(r.getMeta().getValuesMap());
                if (r.getOptions().getHiddenForAll()) v.hiddenFor.addAll(members);
                conversations.put(v.id, v);
                // Every member hears of it, the creator too (on the creator's socket after the response, below).
                if (!r.getOptions().getDisableCreationEvents())
                    for (String u : members) {
                        Event created = event(u, Event.newBuilder().setConversationCreated(updated(v, u)), u.equals(me) ? c : null);
                        if (u.equals(me)) c.afterResponse = created;
                    }
                return Response.newBuilder().setConversationCreated(updated(v, me)).build();
            }
            case DELETECONVERSATION: {
                Conv v = member(m.getDeleteConversation().getId(), me);
                if (v == null) return error(ServerMessage.Error.Code.NOT_FOUND, "no such conversation");
                conversations.remove(v.id);
                for (String u : v.members.keySet()) event(u, Event.newBuilder().setConversationDeleted(updated(v, u)), c);
                return success();
            }
            case HIDECONVERSATION: {
                Conv v = member(m.getHideConversation().getId(), me);
                if (v == null) return error(ServerMessage.Error.Code.NOT_FOUND, "no such conversation");
                v.hiddenFor.add(me);
                event(me, Event.newBuilder().setConversationHidden(updated(v, me)), c);
                return success();
            }
            case MESSAGES: {
                ClientMessage.Messages r = m.getMessages();
                Conv v = member(r.getConversationId(), me);
                if (v == null) return error(ServerMessage.Error.Code.NOT_FOUND, "no such conversation");
                // position 0 asks for the newest page; otherwise the page before that position
                List<Message> before = new ArrayList<>();
                for (Message x : v.messages) if (r.getLastMessageIndex() == 0 || x.getPosition() < r.getLastMessageIndex()) before.add(x);
                int n = Math.min(before.size(), Math.max(0, r.getCount()));
                return Response.newBuilder().setMessages(ServerMessage.Messages.newBuilder().addAllMessages(before.subList(before.size() - n, before.size()))).build();
            }
            case CREATEMESSAGE: {
                ClientMessage.CreateMessage r = m.getCreateMessage();
                Conv v = member(r.getConversationId(), me);
                if (v == null) return error(ServerMessage.Error.Code.NOT_FOUND, "no such conversation");
                Long known = v.creations.get(r.getCreationId());
                if (known != null) return Response.newBuilder().setMessageCreated(messageUpdated(v, find(v, known))).build();
                Message msg = Message.newBuilder().setId(++messageIds).setCreationId(r.getCreationId()).setAuthorId(me)
                        .setPosition(v.messages.isEmpty() ? 1 : v.messages.get(v.messages.size() - 1).getPosition() + 1)
                        .setStatus(Message.Status.SENT).setCreated(now).setUpdated(now).addAllParts(r.getPartsList()).build();
                // A hidden conversation (a new peer-to-peer one) comes back for its members with the first message. The
                // unhide event carries the unread count before this message: the SDK sets its counter from it and
                // then counts the message's own event (ServerEventHandler), so the message must not count twice.
                for (String u : v.members.keySet())
                    if (v.hiddenFor.remove(u)) event(u, Event.newBuilder().setConversationUnhidden(updated(v, u)), null);
                v.messages.add(msg);
                v.creations.put(r.getCreationId(), msg.getId());
                v.updated = now;
                v.members.put(me, msg.getPosition());
                for (String u : v.members.keySet()) event(u, Event.newBuilder().setMessageCreated(messageUpdated(v, msg)), c);
                return Response.newBuilder().setMessageCreated(messageUpdated(v, msg)).build();
            }
            case DELETEMESSAGES: {
                ClientMessage.DeleteMessages r = m.getDeleteMessages();
                for (Conv v : conversations.values()) {
                    if (!v.members.containsKey(me)) continue;
                    for (Message x : new ArrayList<>(v.messages)) {
                        if (!r.getIdsList().contains(x.getId())) continue;
                        if (r.getMode() == ClientMessage.DeleteMessages.Mode.HIDE_FOR_ME) {
                            event(me, Event.newBuilder().setMessageHidden(messageUpdated(v, x)), c);
                        } else if (x.getAuthorId().equals(me)) {
                            v.messages.remove(x);
                            for (String u : v.members.keySet()) event(u, Event.newBuilder().setMessageDeleted(messageUpdated(v, x)), c);
                        } else {
                            return error(ServerMessage.Error.Code.FORBIDDEN, "only the author deletes a message");
                        }
                    }
                }
                return success();
            }
            case DEVICETOKEN:
                deviceTokens.put(m.getDeviceToken().getToken(), me);
                return success();
            case DELETEDEVICETOKEN:
                deviceTokens.remove(m.getDeleteDeviceToken().getPushToken());
                return success();
            case GETFILEUPLOADURL: {
                String fileId = UUID.randomUUID().toString();
                fileNames.put(fileId, m.getGetFileUploadUrl().getFileName());
                return Response.newBuilder().setGetFileUploadUrl(ServerMessage.GetFileUploadUrl.newBuilder()
                        .setUploadUrl(base() + "/files/" + fileId).setFileId(fileId)
                        .setUploadParams(ServerMessage.UploadParams.getDefaultInstance())).build();
            }
            case GETFILEDOWNLOADURL: {
                String fileId = m.getGetFileDownloadUrl().getFileId();
                if (!fileNames.containsKey(fileId)) return error(ServerMessage.Error.Code.NOT_FOUND, "no such file");
                return Response.newBuilder().setGetFileDownloadUrl(ServerMessage.GetFileDownloadUrl.newBuilder()
                        .setFileName(fileNames.get(fileId)).setDownloadUrl(base() + "/files/" + fileId)).build();
            }
            case JOIN: {
                ClientMessage.JoinConversation r = m.getJoin();
                Conv v = conversations.get(r.getConversationId());
                if (v == null) return error(ServerMessage.Error.Code.NOT_FOUND, "no such conversation");
                String joining = r.getUserId().isEmpty() ? me : r.getUserId();
                v.members.putIfAbsent(joining, 0L);
                v.updated = now;
                ServerMessage.Joined joined = ServerMessage.Joined.newBuilder().setConversation(proto(v)).setUser(user(joining)).build();
                for (String u : v.members.keySet()) event(u, Event.newBuilder().setJoined(joined), c);
                return Response.newBuilder().setJoined(joined).build();
            }
            case LEAVECONVERSATION: {
                Conv v = member(m.getLeaveConversation().getConversationId(), me);
                if (v == null) return error(ServerMessage.Error.Code.NOT_FOUND, "no such conversation");
                leave(v, me, false, c);
                return success();
            }
            case KICK: {
                Conv v = member(m.getKick().getConversationId(), me);
                if (v == null || !v.members.containsKey(m.getKick().getUserId())) return error(ServerMessage.Error.Code.NOT_FOUND, "no such member");
                leave(v, m.getKick().getUserId(), true, c);
                return success();
            }
            case GETAUTHORMEMBERS: {
                Conv v = member(m.getGetAuthorMembers().getConversationId(), me);
                if (v == null) return error(ServerMessage.Error.Code.NOT_FOUND, "no such conversation");
                ServerMessage.GetAuthorMembers.Builder b = ServerMessage.GetAuthorMembers.newBuilder();
                for (Member x : members(v))
                    if (m.getGetAuthorMembers().getUserIdsCount() == 0 || m.getGetAuthorMembers().getUserIdsList().contains(x.getUser().getId())) b.addMembers(x);
                return Response.newBuilder().setGetAuthorMembers(b).build();
            }
            case UPDATECONVERSATION: {
                Conv v = member(m.getUpdateConversation().getId(), me);
                if (v == null) return error(ServerMessage.Error.Code.NOT_FOUND, "no such conversation");
                v.title = m.getUpdateConversation().getTitle();
                v.updated = now;
                for (String u : v.members.keySet()) event(u, Event.newBuilder().setConversationUpdated(updated(v, u)), c);
                return Response.newBuilder().setConversationUpdated(updated(v, me)).build();
            }
            case MESSAGESDELIVERED: {
                Conv v = member(m.getMessagesDelivered().getConversationId(), me);
                if (v == null) return null;
                Map<String, List<Long>> byAuthor = new LinkedHashMap<>();
                for (int k = 0; k < v.messages.size(); k++) {
                    Message x = v.messages.get(k);
                    if (!m.getMessagesDelivered().getMessageIdsList().contains(x.getId()) || x.getAuthorId().equals(me)
                            || x.getStatus() == Message.Status.DELIVERED) continue;
                    v.messages.set(k, x.toBuilder().setStatus(Message.Status.DELIVERED).setUpdated(now).build());
                    byAuthor.computeIfAbsent(x.getAuthorId(), a -> new ArrayList<>()).add(x.getId());
                }
                byAuthor.forEach((author, ids) -> event(author, Event.newBuilder().setMessagesStatusUpdated(ServerMessage.MessagesStatusUpdated.newBuilder()
                        .setType(ServerMessage.MessagesStatusUpdated.Type.DELIVERED).addAllIds(ids).setConversationId(v.id)), null));
                return null;
            }
            case READMESSAGES: {
                Conv v = member(m.getReadMessages().getConversationId(), me);
                if (v == null) return null;
                v.members.put(me, Math.max(v.members.get(me), m.getReadMessages().getLastReadPosition()));
                Member mine = Member.newBuilder().setUser(user(me)).setLastReadPosition(v.members.get(me)).build();
                for (String u : v.members.keySet())
                    event(u, Event.newBuilder().setMemberUpdated(ServerMessage.MemberUpdated.newBuilder()
                            .setConversationId(v.id).setMember(mine).setUnreadMessagesCount(unread(v, u))), c);
                return null;
            }
            default:
                return error(ServerMessage.Error.Code.BAD_REQUEST, "not served here: " + m.getMessageTypeCase());
        }
    }

    /** A message posted by the test hook; its id (0 without such a conversation). Members get it as from CREATEMESSAGE. */
    private synchronized long post(String conversationId, String author, String contentType, byte[] body, String from) {
        Conv v = conversations.get(conversationId);
        if (v == null || from != null && (!conversations.containsKey(from) || conversations.get(from).messages.isEmpty())) return 0;
        long now = System.currentTimeMillis();
        List<Internal.MessagePart> parts = from != null ? conversations.get(from).messages.get(conversations.get(from).messages.size() - 1).getPartsList()
                : List.of(Internal.MessagePart.newBuilder().setContentType(contentType).setContentSize(body.length).setBody(com.google.protobuf.ByteString.copyFrom(body)).build());
        Message msg = Message.newBuilder().setId(++messageIds).setCreationId(UUID.randomUUID().toString()).setAuthorId(author)
                .setPosition(v.messages.isEmpty() ? 1 : v.messages.get(v.messages.size() - 1).getPosition() + 1)
                .setStatus(Message.Status.SENT).setCreated(now).setUpdated(now).addAllParts(parts).build();
        for (String u : v.members.keySet())
            if (v.hiddenFor.remove(u)) event(u, Event.newBuilder().setConversationUnhidden(updated(v, u)), null);
        v.messages.add(msg);
        v.updated = now;
        for (String u : v.members.keySet()) event(u, Event.newBuilder().setMessageCreated(messageUpdated(v, msg)), null);
        return msg.getId();
    }

    /** The support bot's one-part message into the user's support conversation (a flow Backend started); its id, 0 without that conversation. */
    synchronized long botSays(String user, String contentType, String json) {
        return post("support-" + user, "support-bot", contentType, json.getBytes(StandardCharsets.UTF_8), null);
    }

    private String base() { return "https://" + address.getHostAddress() + ":" + port; }

    private String token(String user) {
        List<Event> log = eventLogs.get(user);
        return log == null || log.isEmpty() ? "0" : log.get(log.size() - 1).getContinuationToken();
    }

    /** Appends an event to the user's log and sends it to the user's subscribed sockets, except the one that caused it. */
    private Event event(String user, Event.Builder e, Conn cause) {
        Event ev = e.setContinuationToken(String.valueOf(++eventSeq)).build();
        eventLogs.computeIfAbsent(user, u -> new ArrayList<>()).add(ev);
        ServerMessage out = ServerMessage.newBuilder().setId(UUID.randomUUID().toString()).setEvent(ev).build();
        for (Conn c : conns) if (c != cause && c.subscribed && user.equals(c.user)) c.send(out);
        return ev;
    }

    private void leave(Conv v, String user, boolean kicked, Conn cause) {
        ServerMessage.UserLeft left = ServerMessage.UserLeft.newBuilder().setConversationId(v.id).setUser(user(user)).build();
        for (String u : v.members.keySet()) event(u, kicked ? Event.newBuilder().setKicked(left) : Event.newBuilder().setLeft(left), cause);
        v.members.remove(user);
    }

    private List<Conv> visible(String user) {
        List<Conv> out = new ArrayList<>();
        for (Conv v : conversations.values()) if (v.members.containsKey(user) && !v.hiddenFor.contains(user)) out.add(v);
        return out;
    }

    private Conv member(String id, String user) {
        Conv v = conversations.get(id);
        return v != null && v.members.containsKey(user) ? v : null;
    }

    private static Message find(Conv v, long id) {
        for (Message x : v.messages) if (x.getId() == id) return x;
        return Message.getDefaultInstance();
    }

    private static long unread(Conv v, String user) {
        long read = v.members.getOrDefault(user, 0L), n = 0;
        for (Message x : v.messages) if (x.getPosition() > read && !x.getAuthorId().equals(user)) n++;
        return n;
    }

    private User user(String id) {
        String name = userName.apply(id);
        return User.newBuilder().setId(id).setName(name == null ? "" : name).build();
    }

    private List<Member> members(Conv v) {
        List<Member> out = new ArrayList<>();
        v.members.forEach((u, read) -> out.add(Member.newBuilder().setUser(user(u)).setLastReadPosition(read).build()));
        return out;
    }

    private Conversation proto(Conv v) {
        return Conversation.newBuilder().setId(v.id).setType(v.type).setTitle(v.title).setCreated(v.created).setUpdated(v.updated)
                .addAllMembers(members(v)).setMeta(net.ixbevex.chatprotobuf.messages.internal.Internal.ConversationMeta.newBuilder().putAllValues(v.meta)).build();
    }

    private ServerMessage.ConversationUpdated updated(Conv v, String user) {
        return ServerMessage.ConversationUpdated.newBuilder().setConversation(proto(v)).setUnreadMessagesCount(unread(v, user)).build();
    }

    private static ServerMessage.MessageUpdated messageUpdated(Conv v, Message m) {
        return ServerMessage.MessageUpdated.newBuilder().setConversationId(v.id).setMessage(m).build();
    }
}
