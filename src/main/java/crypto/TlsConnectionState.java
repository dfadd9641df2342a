/*
 * Holds the negotiated parameters and secrets of one TLS or SSL 3.0 connection and derives key
 * blocks, handshake hashes and signatures from them. The role flag isClient decides which of the
 * paired client and server keys, IVs and labels go to the inbound readState and which to the
 * outbound writeState. keyExchangeType is set by updateKeyExchangeType from the read cipher suite
 * and then chooses the branch taken by computeHash, signWithPrivateKey and pseudoRandomFunction.
 * Certificate store types choose between RSA, DSA and key-pair paths for signing and verifying.
 * The 512-bit export RSA parameters are generated once and shared by every instance through static
 * state.
 */
package crypto;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import nts.Bytes;
import nts.Message2;

public class TlsConnectionState {

    /**
     * When non-null, its bits value overrides any key size read from a certificate in
     * getKeySizeBits.
     */
    public BaseController securityParams;

    public int sequenceNumber;
    public int peerSuite;
    public int negotiatedSuite;
    /**
     * Stays 0 unless updateKeyExchangeType runs for TLS 1.2 or 1.3; 0, 1 and 2 are the only values
     * computeHash accepts.
     */
    public int keyExchangeType = 0;
    /**
     * Decides direction: a client reads with server keys and writes with client keys, and a server
     * does the reverse.
     */
    public boolean isClient = true;
    public boolean isExport = false;
    /**
     * When true, getPublicKeyParams returns rsaParams instead of reading the certificate,
     * whichever store-type-1 certificate is passed.
     */
    public boolean rsaParamsCached = false;

    public BufferSet rsaParams;
    public CertificateBlob peerCertificate = null;
    public CertificateBlob localCertificate;
    public short protocolVersion;

    public byte[] privateExponent;
    public byte[] clientIv;
    public byte[] serverIv;
    public byte[] preMasterSecret;
    public byte[] clientWriteKey;
    public byte[] serverWriteKey;
    public byte[] clientMacKey;
    public byte[] serverMacKey;
    public byte[] masterSecret;

    public boolean usesEphemeralKey;
    public short keyCoefficient;
    public byte[] serverRandom;
    public byte[] verifyData;
    public byte[] handshakeHash;

    public ConnectionState readState = new ConnectionState();
    public ConnectionState writeState = new ConnectionState();

    /**
     * These three statics are shared by all instances; lock guards the one-time generation in
     * loadExportRsaParams.
     */
    public static Object lock = new Object();
    public static BufferSet sharedExportParams;
    public static boolean exportParamsReady;

    /**
     * 772 is 0x0304, the TLS 1.3 wire version; the check is exact, so later versions do not match.
     */
    public static boolean isTls13Version(int protocolVersion) {
        return protocolVersion == 772;
    }

    /**
     * 769 is 0x0301, so any version from TLS 1.0 upward passes, while SSL 3.0 (768) does not.
     */
    public boolean isTls1OrLater() {
        return protocolVersion >= 769;
    }

    /**
     * Only 2052 to 2054 (0x0804 to 0x0806) count, and only when the connection itself is TLS 1.3;
     * any other version returns false for every code.
     */
    public final boolean isTls13SignatureScheme(int signatureScheme) {
        if (!isTls13Version(protocolVersion)) {
            return false;
        }

        switch (signatureScheme) {
            case 2052:
            case 2053:
            case 2054:
                return true;
            default:
                return false;
        }
    }

    public boolean isSsl3Version() {
        return protocolVersion == 768;
    }

    /**
     * Both keys go to one ConnectionState, picked by role: readState for a client and writeState
     * for a server; setWriteKeys makes the opposite choice.
     */
    public void setReadKeys(byte[] clientKey, byte[] serverKey) throws CodecException {
        if (this.isClient) {
            this.readState.processRecord(clientKey, serverKey);
        } else {
            this.writeState.processRecord(clientKey, serverKey);
        }
    }

    public void setWriteKeys(byte[] clientKey, byte[] serverKey) throws CodecException {
        if (this.isClient) {
            this.writeState.processRecord(clientKey, serverKey);
        } else {
            this.readState.processRecord(clientKey, serverKey);
        }
    }

    /**
     * Precedence is securityParams.bits, then a fixed 512 when needsKeyMaterial is true, then the
     * bit length of the RSA modulus, taken from the peer certificate on a client and the local one
     * on a server. A 2048-bit modulus yields 2048, and any exception while reading the key yields
     * 0.
     */
    public int getKeySizeBits() {
        if (this.securityParams != null) {
            return this.securityParams.bits;
        }

        if (this.needsKeyMaterial()) {
            return 512;
        }

        try {
            BufferSet params = this.isClient ? this.getPublicKeyParams(this.peerCertificate) : this.getPrivateKeyParams(this.localCertificate);
            return new BigInteger(1, params.distanceLengths).bitLength();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Each side's key is stored twice, as the MAC's data and as macKey; a client reads with
     * serverKey and writes with clientKey, and a server the reverse.
     */
    public void setKeyMaterial(byte[] clientKey, byte[] serverKey) throws CodecException {
        if (this.isClient) {
            CipherState3 readCipher = this.readState.cipherSuite;
            DataHolder readMac = readCipher.mac;
            ProviderConfig defaults = Registry2.defaults;
            readMac.setData(serverKey);
            readCipher.macKey = serverKey;
            CipherState3 writeCipher = this.writeState.cipherSuite;
            writeCipher.mac.setData(clientKey);
            writeCipher.macKey = clientKey;
        } else {
            CipherState3 readCipher = this.readState.cipherSuite;
            DataHolder readMac = readCipher.mac;
            ProviderConfig defaults = Registry2.defaults;
            readMac.setData(clientKey);
            readCipher.macKey = clientKey;
            CipherState3 writeCipher = this.writeState.cipherSuite;
            writeCipher.mac.setData(serverKey);
            writeCipher.macKey = serverKey;
        }
    }

    /**
     * Checks the flag once without the lock and again inside it, so concurrent first callers
     * generate the parameters only once. The generator must offer a 512-bit size, otherwise the
     * supported sizes are reported and an exception is thrown; later calls return the same shared
     * object.
     */
    public static BufferSet loadExportRsaParams() throws CodecException {
        if (!exportParamsReady) {
            synchronized(lock) {
                if (!exportParamsReady) {
                    String algorithm = StringTable.decodeSegment("", 43, 3, 57);
                    ProviderConfig defaults = Registry2.defaults;
                    Handle handle = CryptoRegistry.defaults.createKeyPairGenerator(algorithm);
                    if (!Registry2.hasBitLength(handle.keySizes, 512)) {
                        Registry2.reportUnsupportedKeySize(handle.keySizes);
                        throw null;
                    }

                    // The flag is set only after sharedExportParams is assigned, so a caller that
                    // sees true also finds the parameters.
                    handle.keyLength = 512;
                    sharedExportParams = (BufferSet) Registry2.getParameters(handle, true);
                    exportParamsReady = true;
                }
            }
        }

        return sharedExportParams;
    }

    /**
     * Same role mapping as setKeyMaterial: the peer's IV goes to readState and the local side's IV
     * to writeState.
     */
    public void setCipherIvs(byte[] clientKeyMaterial, byte[] serverKeyMaterial) throws CodecException {
        if (this.isClient) {
            this.readState.cipherSuite.iv = serverKeyMaterial;
            this.writeState.cipherSuite.iv = clientKeyMaterial;
        } else {
            this.readState.cipherSuite.iv = clientKeyMaterial;
            this.writeState.cipherSuite.iv = serverKeyMaterial;
        }
    }

    /**
     * Picks the signing path by the local certificate's store type: 1 uses the RSA parameters, 3 a
     * key pair, 4 a key pair under TLS 1.3 only, and anything else falls through to the DSA path.
     * Under TLS 1.3 the algorithm name comes from negotiatedSuite, replacing the names chosen by
     * keyExchangeType.
     */
    public byte[] signWithPrivateKey(byte[] data) throws CodecException {
        CertificateBlob cert = this.localCertificate;
        if (cert.getStoreType() == 1) {
            String algorithm = StringTable.decodeSegment("", 162, 7, 95);
            // keyExchangeType 1 and 2 each replace the default name; any other value keeps it.
            algorithm = this.keyExchangeType == 1 ? StringTable.decodeSegment("", 169, 6, 1) : algorithm;
            algorithm = this.keyExchangeType == 2 ? StringTable.decodeSegment("", 175, 6, 112) : algorithm;
            BufferSet keyParams = this.getPrivateKeyParams(cert);
            algorithm = isTls13Version(this.protocolVersion) ? CodeTable.messageFor(this.negotiatedSuite) : algorithm;
            return Registry2.transform(keyParams, data, algorithm, this.isTls13SignatureScheme(this.negotiatedSuite));
        } else if (cert.getStoreType() == 3) {
            String algorithm = StringTable.decodeSegment("", 181, 7, 61);
            algorithm = this.keyExchangeType == 1 ? StringTable.decodeSegment("", 188, 6, 126) : algorithm;
            algorithm = this.keyExchangeType == 2 ? StringTable.decodeSegment("", 194, 6, 8) : algorithm;
            algorithm = isTls13Version(this.protocolVersion) ? CodeTable.messageFor(this.negotiatedSuite) : algorithm;
            return Registry2.generateSignature(this.getKeyPair(cert), data, algorithm, false, null, 0, true, true);
        } else if (isTls13Version(this.protocolVersion) && cert.getStoreType() == 4) {
            return Registry2.transform(this.getKeyPair(cert), data, "");
        } else {
            // A missing private key or missing parameters leave those fields of dsaKey unset
            // rather than failing here.
            DSAPrivateKey dsaPriv = (DSAPrivateKey)cert.getPrivateKey();
            KeyMaterial2 dsaKey = new KeyMaterial2();
            DSAParams dsaParams = null;
            if (dsaPriv != null) {
                dsaKey.nonce = toUnsignedBytes(dsaPriv.getX());
                dsaParams = dsaPriv.getParams();
            }

            if (dsaParams != null) {
                dsaKey.key = toUnsignedBytes(dsaParams.getP());
                dsaKey.salt = toUnsignedBytes(dsaParams.getG());
                dsaKey.iv = toUnsignedBytes(dsaParams.getQ());
            }

            byte[] signedData = Registry2.transform(dsaKey, data, StringTable.decodeSegment("", 200, 4, 125), false);
            // The raw result is split after its first 20 bytes and both parts are handed to
            // encodeSignature; a 40-byte result gives two 20-byte parts, and a result shorter than
            // 20 bytes makes the second array size negative and throws.
            byte[] signature = new byte[20];
            int secondPartLen = signedData.length - 20;
            byte[] derPart = new byte[secondPartLen];
            System.arraycopy(signedData, 0, signature, 0, 20);
            System.arraycopy(signedData, 20, derPart, 0, secondPartLen);
            return Registry2.encodeSignature(signature, derPart);
        }
    }

    /**
     * Case 0 uses createDigest, while 1 and 2 use createHash with different names; any other
     * keyExchangeType throws a ChannelException with code 276.
     */
    public byte[] computeHash(byte[] content) throws CodecException {
        switch(this.keyExchangeType) {
            case 0: {
                String algorithm = StringTable.decodeSegment("", 12, 7, 5);
                ProviderConfig defaults = Registry2.defaults;
                return CryptoRegistry.defaults.createDigest(algorithm).computeDigest(content);
            }
            case 1: {
                String algorithm = StringTable.decodeSegment("", 6, 6, 91);
                ProviderConfig defaults = Registry2.defaults;
                return CryptoRegistry.defaults.createHash(algorithm).computeDigest(content);
            }
            case 2: {
                String algorithm = StringTable.decodeSegment("", 0, 6, 126);
                ProviderConfig defaults = Registry2.defaults;
                return CryptoRegistry.defaults.createHash(algorithm).computeDigest(content);
            }
            default:
                throw new ChannelException(null, 276, StringTable.decodeSegment("", 19, 24, 79));
        }
    }

    /**
     * Removes only one leading zero byte: {0x00, 0x80} becomes {0x80}, {0x00, 0x00, 0x01} becomes
     * {0x00, 0x01}, and a non-zero first byte returns the same array. An empty input throws.
     */
    public static byte[] stripLeadingZero(byte[] source) {
        if (source[0] == 0) {
            byte[] stripped = new byte[source.length - 1];
            System.arraycopy(source, 1, stripped, 0, source.length - 1);
            return stripped;
        } else {
            return source;
        }
    }

    /**
     * Accepts only a non-null certificate of store type 1 and throws code 278 otherwise. The
     * modulus goes into distanceLengths and the public exponent into literalLengths; a null public
     * key gives an empty BufferSet. A freshly built result is not stored in rsaParams.
     */
    public final BufferSet getPublicKeyParams(CertificateBlob cert) throws ChannelException {
        if (cert != null && cert.getStoreType() == 1) {
            if (this.rsaParamsCached) {
                return this.rsaParams;
            }

            RSAPublicKey rsaPub = (RSAPublicKey)cert.getPublicKey();
            BufferSet params = new BufferSet();
            if (rsaPub != null) {
                params.distanceLengths = toUnsignedBytes(rsaPub.getModulus());
                params.literalLengths = toUnsignedBytes(rsaPub.getPublicExponent());
            }

            return params;
        } else {
            throw new ChannelException(null, 278, StringTable.decodeSegment("", 248, 27, 4));
        }
    }

    /**
     * Builds 64 bytes of 0x20, the sender label, a zero byte and the content hash, the layout of a
     * TLS 1.3 CertificateVerify input. isSender picks this side's label and negotiatedSuite;
     * otherwise the peer's label and peerSuite.
     */
    public byte[] buildSignedBlock(byte[] content, boolean isSender) throws CodecException {
        byte[] contentDigest = this.computeHash(content);
        ByteArrayBuilder builder = new ByteArrayBuilder(256);

        for(int i = 0; i < 64; ++i) {
            builder.appendByte((byte)32);
        }

        if (this.isClient) {
            if (isSender) {
                builder.append(CodeTable.CLIENT_SENDER);
            } else {
                builder.append(CodeTable.SERVER_SENDER);
            }
        } else if (isSender) {
            builder.append(CodeTable.SERVER_SENDER);
        } else {
            builder.append(CodeTable.CLIENT_SENDER);
        }

        builder.appendByte((byte)0);
        builder.append(contentDigest);
        int suite = isSender ? this.negotiatedSuite : this.peerSuite;
        // Codes 2055 and 2056 (0x0807, 0x0808) return the assembled bytes unhashed; any other code
        // is hashed with the algorithm named by CodeTable.messageFor.
        if (suite != 2055 && suite != 2056) {
            String hashAlgorithm = CodeTable.messageFor(suite);
            ProviderConfig defaults = Registry2.defaults;
            return CryptoRegistry.defaults.createHash(hashAlgorithm).computeDigest(builder.toByteArray());
        } else {
            return builder.toByteArray();
        }
    }

    /**
     * A null certificate throws code 278, and the private key is cast to RSAPrivateKey, so a
     * certificate holding another key type cannot pass. The modulus and private exponent are
     * always filled; the public exponent, primes, prime exponents and CRT coefficient are filled
     * only for a CRT key.
     */
    public final BufferSet getPrivateKeyParams(CertificateBlob cert) throws ChannelException, CodecException {
        if (cert == null) {
            throw new ChannelException(null, 278, StringTable.decodeSegment("", 204, 44, 119));
        } else {
            BufferSet params = new BufferSet();
            RSAPrivateKey rsaPriv = (RSAPrivateKey)cert.getPrivateKey();
            params.distanceLengths = toUnsignedBytes(rsaPriv.getModulus());
            BigInteger privateExponent = rsaPriv.getPrivateExponent();
            params.outputBuffer = toUnsignedBytes(privateExponent);
            if (rsaPriv instanceof RSAPrivateCrtKey) {
                RSAPrivateCrtKey crtKey = (RSAPrivateCrtKey)rsaPriv;
                params.literalLengths = toUnsignedBytes(crtKey.getPublicExponent());
                params.codeLengthCodes = toUnsignedBytes(crtKey.getPrimeP());
                params.literalCodes = toUnsignedBytes(crtKey.getPrimeQ());
                params.distanceCodes = toUnsignedBytes(crtKey.getPrimeExponentP());
                params.prevCodeLengths = toUnsignedBytes(crtKey.getPrimeExponentQ());
                params.windowBuffer = toUnsignedBytes(crtKey.getCrtCoefficient());
            }

            return params;
        }
    }

    /**
     * With includeSeparator true the label names this side's role; with false it names the peer's,
     * and SSL 3.0 uses its own pair of labels.
     */
    public byte[] getVerifyLabel(boolean includeSeparator) {
        if (includeSeparator) {
            if (this.isSsl3Version()) {
                return this.isClient ? CodeTable.SSL3_CLIENT_LABEL : CodeTable.SSL3_SERVER_LABEL;
            } else {
                return this.isClient ? CodeTable.TLS_CLIENT_LABEL : CodeTable.TLS_SERVER_LABEL;
            }
        } else if (this.isSsl3Version()) {
            return this.isClient ? CodeTable.SSL3_SERVER_LABEL : CodeTable.SSL3_CLIENT_LABEL;
        } else {
            return this.isClient ? CodeTable.TLS_SERVER_LABEL : CodeTable.TLS_CLIENT_LABEL;
        }
    }

    /**
     * Copies twelve fields by reference, so the byte arrays and certificates are shared with
     * other. isClient, the suites, readState, writeState, masterSecret and the MAC keys keep their
     * current values.
     */
    public void copyFrom(TlsConnectionState other) {
        this.serverIv = other.serverIv;
        this.keyCoefficient = other.keyCoefficient;
        this.isExport = other.isExport;
        this.clientWriteKey = other.clientWriteKey;
        this.rsaParams = other.rsaParams;
        this.rsaParamsCached = other.rsaParamsCached;
        this.localCertificate = other.localCertificate;
        this.peerCertificate = other.peerCertificate;
        this.protocolVersion = other.protocolVersion;
        this.preMasterSecret = other.preMasterSecret;
        this.privateExponent = other.privateExponent;
        this.keyExchangeType = other.keyExchangeType;
    }

    /**
     * A non-empty salt is prepended to the seed before the PRF; an empty salt passes the seed
     * unchanged.
     */
    public byte[] expandKeyBlock(byte[] secret, byte[] salt, byte[] seed, int length) throws Exception {
        return this.pseudoRandomFunction(secret, salt.length > 0 ? CodeTable.concatBytes(salt, seed) : seed, length);
    }

    /**
     * SSL 3.0 derives blocks by nested inner and outer digests. Other versions choose by
     * keyExchangeType: 1 and 2 produce a keystream from a keyed entry, or a reflective transform
     * when the provider flag is on, and anything else, including the default 0, uses
     * splitXorTransform.
     */
    public byte[] pseudoRandomFunction(byte[] secret, byte[] seed, int length) throws Exception {
        if (this.isSsl3Version()) {
            if (Bytes.providerEnabled) {
                // The SSL 3.0 derivation is refused whenever the provider flag is set.
                throw new ChannelException(0, StringTable.decodeSegment("", 20, 37, 79));
            }

            String outerName = StringTable.decodeSegment("", 57, 3, 119);
            ProviderConfig defaults = Registry2.defaults;
            Digest outerDigest = CryptoRegistry.defaults.createDigest(outerName);
            String innerName = StringTable.decodeSegment("", 60, 4, 116);
            Digest innerDigest = CryptoRegistry.defaults.createDigest(innerName);
            byte[] keyBlock = new byte[length];
            // The pad buffer holds at most 100 bytes, so rounds are bounded by that size.
            byte[] padding = new byte[100];
            // each round prefixes the inner hash with one more pad byte: 'A', 'BB', 'CCC', ...
            byte padByte = 65;
            int padLength = 1;
            int keyOffset = 0;

            // Each round adds one whole outer digest to the output, the last one truncated. With a
            // 16-byte digest and length 40, rounds copy 16, 16 and 8 bytes at offsets 0, 16 and
            // 32, and length ends at -8.
            while (length > 0) {
                for (int i = 0; i < padLength; ++i) {
                    padding[i] = padByte;
                }

                innerDigest.reset();
                innerDigest.update(padding, 0, padLength);
                System.arraycopy(padding, 0, padding, 0, padLength);
                innerDigest.update(secret, 0, secret.length);
                System.arraycopy(secret, 0, secret, 0, secret.length);
                innerDigest.update(seed, 0, seed.length);
                innerDigest.digest = innerDigest.doFinal();
                System.arraycopy(seed, 0, new byte[seed.length], 0, seed.length);
                byte[] temp = innerDigest.digest;
                outerDigest.reset();
                outerDigest.update(secret, 0, secret.length);
                System.arraycopy(secret, 0, secret, 0, secret.length);
                outerDigest.update(temp, 0, temp.length);
                outerDigest.digest = outerDigest.doFinal();
                System.arraycopy(temp, 0, new byte[temp.length], 0, temp.length);
                temp = outerDigest.digest;
                System.arraycopy(temp, 0, keyBlock, keyOffset, Math.min(temp.length, length));
                length -= temp.length;
                keyOffset += temp.length;
                ++padLength;
                ++padByte;
            }

            return keyBlock;
        }

        int exchangeType = this.keyExchangeType;
        if (exchangeType == 1) {
            byte[] keyBlock;
            if (Bytes.providerEnabled) {
                keyBlock = SplitCascadeCipher.reflectiveCipherTransform(secret, seed, length, 1);
            } else {
                String algorithm = StringTable.decodeSegment("", 0, 10, 115);
                ProviderConfig defaults = Registry2.defaults;
                DataHolder entry = CryptoRegistry.defaults.getEntry(algorithm);
                entry.setData(secret);
                keyBlock = SplitCascadeCipher.generateKeystream(entry, seed, length);
            }
            return keyBlock;
        }

        if (exchangeType == 2) {
            byte[] keyBlock;
            if (Bytes.providerEnabled) {
                keyBlock = SplitCascadeCipher.reflectiveCipherTransform(secret, seed, length, 2);
            } else {
                String algorithm = StringTable.decodeSegment("", 10, 10, 10);
                ProviderConfig defaults = Registry2.defaults;
                DataHolder entry = CryptoRegistry.defaults.getEntry(algorithm);
                entry.setData(secret);
                keyBlock = SplitCascadeCipher.generateKeystream(entry, seed, length);
            }
            return keyBlock;
        }

        return SplitCascadeCipher.splitXorTransform(secret, seed, length);
    }

    /**
     * Dispatches on the certificate's store type: 1 uses RSA public parameters and is the only
     * path that passes isRequest, 3 and 4 use a key pair, and 2 builds DSA material from the
     * public key. A store type 2 certificate with a null public key, or any other type, reaches
     * the ChannelException with code 278.
     */
    public final boolean verifySignature(CertificateBlob cert, byte[] signatureBytes, byte[] handshakeHash, String hashAlgorithm, boolean isRequest) throws Exception {
        if (cert.getStoreType() == 1) {
            return Registry2.verifySignature(this.getPublicKeyParams(cert), handshakeHash, signatureBytes, hashAlgorithm, isRequest, hashAlgorithm, -1, true);
        } else if (cert.getStoreType() == 3) {
            return Registry2.verifySignature(this.getKeyPair(cert), handshakeHash, signatureBytes, hashAlgorithm, false, hashAlgorithm, -1, true);
        } else if (cert.getStoreType() == 4) {
            return Registry2.verify(this.getKeyPair(cert), handshakeHash, signatureBytes, "", false);
        } else if (cert.getStoreType() == 2) {
            DSAPublicKey dsaPublicKey = (DSAPublicKey)cert.getPublicKey();
            if (dsaPublicKey != null) {
                KeyMaterial2 keyMaterial2 = new KeyMaterial2();
                keyMaterial2.mac = this.toUnsignedBytes(dsaPublicKey.getY());
                DSAParams dsaParams = dsaPublicKey.getParams();
                if (dsaParams != null) {
                    keyMaterial2.key = this.toUnsignedBytes(dsaParams.getP());
                    keyMaterial2.salt = this.toUnsignedBytes(dsaParams.getG());
                    keyMaterial2.iv = this.toUnsignedBytes(dsaParams.getQ());
                }

                return Registry2.verifySignature(keyMaterial2, handshakeHash, signatureBytes, hashAlgorithm, false, hashAlgorithm, -1, true);
            }
        }

        throw new ChannelException(null, 278, StringTable.decodeSegment("", 319, 27, 83));
    }

    /**
     * Store type 4 and all other types are loaded by two different Functor calls, with the result
     * cast to Message2.
     */
    public final Message2 getKeyPair(CertificateBlob cert) {
        if (cert.getStoreType() == 4) {
            return (Message2)Functor.sortPrecedenceEntries(cert);
        } else {
            return (Message2)Functor.loadHandler(cert);
        }
    }

    /**
     * Rebuilding the value as a positive BigInteger treats its two's-complement bytes as a
     * magnitude, and stripLeadingZero removes the sign byte toByteArray adds. For example, 255
     * gives {0x00, 0xFF} and returns {0xFF}. A zero value yields an empty array, and null yields
     * null.
     */
    public final byte[] toUnsignedBytes(BigInteger value) {
        if (value == null) {
            return null;
        } else {
            byte[] raw = (new BigInteger(1, value.toByteArray())).toByteArray();
            return stripLeadingZero(raw);
        }
    }

    /**
     * Takes the exchange type from the read cipher suite only for 771 (0x0303, TLS 1.2) and TLS
     * 1.3; every other version resets it to 0. It needs protocolVersion and readState's cipher
     * suite in place first.
     */
    public void updateKeyExchangeType() {
        CipherState3 cipherState = this.readState.cipherSuite;
        short version = this.protocolVersion;
        this.keyExchangeType = version != 771 && !isTls13Version(version) ? 0 : cipherState.exchangeType;
    }

    /**
     * Returns false whenever the read cipher suite has no MAC. Otherwise it returns true unless a
     * local RSA modulus of 512 bits or fewer is found; a missing certificate or a CodecException
     * also gives true. getKeySizeBits then reports 512 whenever this is true.
     */
    public boolean needsKeyMaterial() {
        if (this.readState.cipherSuite.hasMac()) {
            if (this.localCertificate != null) {
                try {
                    BufferSet params = this.getPrivateKeyParams(this.localCertificate);
                    return (new BigInteger(1, params.distanceLengths)).bitLength() > 512;
                } catch (CodecException e) {
                    return true;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Exact match on 771 (0x0303); isTls1OrLater covers the wider range.
     */
    public boolean isTls12Version() {
        return this.protocolVersion == 771;
    }

}
