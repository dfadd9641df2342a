/*
 * Holds proxy connection settings (user, password, host, port, type and enabled flag) and keeps an
 * encoded credential string in step with user and password. While the locked flag is set, each
 * setter throws a ChannelException with code 211 instead of changing state. setUser and
 * setPassword then call computeEncodedAuth, which runs the combined credential bytes through a
 * Packet. String setters turn null into an empty string, so equals and the length checks never
 * meet null fields.
 */
package crypto;

public class ProxySettings extends AbstractCodec {

    public boolean locked = false;
    public String user = "";
    public String password = "";
    /**
     * Recomputed by setUser and setPassword, but setEncodedAuth overwrites it directly without
     * touching user or password.
     */
    public String encodedAuth = "";
    public String realm = "";
    public String domain = "";

    public boolean secure = true;
    public String host = "";

    /**
     * Zero means no port chosen yet, which lets setProxyType supply a default.
     */
    public int port = 0;
    public boolean enabled = false;

    public int proxyType = 0;

    public int getProxyType() {
        return proxyType;
    }

    public String getEncodedAuth() {
        return encodedAuth;
    }

    public void setEncodedAuth(String auth) throws ChannelException {
        if (locked) {
            throw new ChannelException(null, 211, StringTable.decodeSegment("",0, 53, 43));
        }
        encodedAuth = (null == auth) ? "" : auth;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setUser(String s) {
        if (locked) {
            throw new ChannelException(null, 211, StringTable.decodeSegment("",233, 44, 88));
        }
        user = (null == s) ? "" : s;
        computeEncodedAuth();
    }

    public void setHost(String s) {
        if (locked) {
            throw new ChannelException(null, 211, StringTable.decodeSegment("",53, 44, 28));
        }
        host = (null == s) ? "" : s;
    }

    public void setPassword(String p) {
        if (locked) {
            throw new ChannelException(null, 211, StringTable.decodeSegment("",97, 48, 51));
        }
        password = (null == p) ? "" : p;
        computeEncodedAuth();
    }

    public void setProxyType(int ptype) {
        if (locked) {
            throw new ChannelException(null, 211, StringTable.decodeSegment("",189, 44, 12));
        }
        proxyType = ptype;
        // Pick a default port for the proxy type when none was set
        if (port == 0 && ptype != 0) {
            // Example: with port still 0, type 1 gets 80 and type 2 (or any other nonzero type)
            // gets 1080; a port set earlier is kept as is.
            port = (ptype == 1) ? 80 : 1080;
        }
    }

    public void setPort(int p) {
        if (locked) {
            throw new ChannelException(null, 211, StringTable.decodeSegment("",145, 44, 31));
        }
        port = p;
    }

    public void setEnabled(boolean enabled) {
        // The feature check runs before the lock check, so enabling a locked object without the
        // feature fails with code 702 rather than 211; disabling skips the feature check.
        if (enabled && !ByteCodec.isFeatureAvailable(Flags.secureFeature)) {
            throw new ChannelException(null, 702, StringTable.decodeSegment("", 277, 71, 120));
        }
        if (locked) {
            throw new ChannelException(null, 211, StringTable.decodeSegment("", 348, 50, 79));
        }
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProxySettings)) {
            return false;
        }

        ProxySettings other = (ProxySettings) obj;
        // Every field except locked is compared, so a locked and an unlocked object holding the
        // same values are equal.
        return encodedAuth.equals(other.encodedAuth) && host.equals(other.host)
                && password.equals(other.password) && user.equals(other.user)
                && domain.equals(other.domain) && realm.equals(other.realm)
                && enabled == other.enabled && port == other.port && proxyType == other.proxyType
                && secure == other.secure;
    }

    public int getPort() {
        return port;
    }

    // Rebuilds the encoded auth string from user and password
    public final void computeEncodedAuth() {
        // With both fields empty, the encoded value is cleared and no packet is built.
        if (user.length() == 0 && password.length() == 0) {
            encodedAuth = "";
        } else {
            Packet packet = new Packet(null, new Object());
            packet.lineCount = 1;
            packet.chunkSize = 65535;
            // User and password bytes are joined with nothing between them, using the platform
            // default charset.
            byte[] bytes = (user + "" + password).getBytes();
            String encoding = ByteCodec.PRIMARY_CHARSET;
            if (bytes == null) {
                bytes = LineSeparators.emptyBytes;
            }
            // The packet gets its own copy of the bytes as its input data before start is called.
            packet.altDataBytes = ByteCodec.copyRange(bytes, 0, bytes.length);
            try {
                packet.start(2);
            } catch (ChannelException e) {
            }
            // If start throws, the exception is dropped and the encoded value is still read from
            // whatever the packet's buffer holds.
            encodedAuth = ByteCodec.decodeDefault(packet.buffer24);
        }
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    public String getHost() {
        return host;
    }
}
