/*
 * Holds key material for one of eleven numbered key types (0 to 10) and checks or fills in the
 * parts that depend on each other. The key type picks the byte size, the registry parameter set
 * and the algorithm name. For types 0, 1, 2 and 7 to 10, secretA and secretB form a pair of values
 * that deriveSecrets computes from publicKey with the FieldOps routines, and verifyWithSecrets
 * checks them the same way. Types 3 to 6 instead derive verifyKey from sealedKey through a hashing
 * or masking helper, and verifyKeyPair compares the two. isValid sends each type to its check, and
 * resolveKey fills in the missing derived part.
 */
package nts;

import crypto.BufferConfig;
import crypto.ByteArrayBuilder;
import crypto.ChannelException;
import crypto.CodecException;
import crypto.IntTables;
import crypto.KeySet;

public class Message2 {
    public static final String ALGO_0;
    public static final String ALGO_1;
    public static final String ALGO_2;
    public static final String ALGO_7;
    public static final String ALGO_8;
    public static final String ALGO_9;
    public static final String ALGO_10;
    public static final String ALGO_5;
    public static final String ALGO_6;
    public static final String ALGO_3;
    public static final String ALGO_4;
    /**
     * A 32-byte constant that unmaskKey32 passes to KeyMasking.mask; its length equals
     * sizeForType(5).
     */
    public static final byte[] SEED_KEY_32;
    /**
     * A 56-byte constant that unmaskKey56 passes to KeyMasking.unmask; its length equals
     * sizeForType(6).
     */
    public static final byte[] SEED_KEY_56;
    /**
     * For types 0, 1, 2 and 7 to 10 this is the input that hasSealedKey tests and that
     * deriveSecrets turns into secretA and secretB; verifyWithSecrets requires it to compare below
     * the parameter generator.
     */
    public byte[] publicKey;
    /**
     * secretA and secretB are set together by deriveSecrets or splitSecrets, and encryptBlock
     * replaces both with copies padded to the parameter key length.
     */
    public byte[] secretA;
    public byte[] secretB;
    /**
     * Cache filled by getCipherParams; its id is compared with paramIndex, so a stale entry is
     * replaced after keyType changes.
     */
    public CipherParams cipherParams;
    /**
     * Used only for types 3 to 6, where it holds the value derived from sealedKey, sized by
     * sizeForType.
     */
    public byte[] verifyKey;
    public byte[] sealedKey;
    /**
     * Valid values are 0 to 10; typeForName yields -1 for an unknown name, and isValid returns
     * false for -1.
     */
    public int keyType;

    static {
        // Each name is decoded once when the class loads; the fields are not declared in type
        // order, so map between names and types through algoName and typeForName.
        ALGO_0 = StringTable.decodeSegment("", 0, 19, 30);
        ALGO_1 = StringTable.decodeSegment("", 19, 12, 108);
        ALGO_2 = StringTable.decodeSegment("", 31, 12, 91);
        ALGO_7 = StringTable.decodeSegment("", 43, 11, 120);
        ALGO_8 = StringTable.decodeSegment("", 54, 12, 0);
        ALGO_9 = StringTable.decodeSegment("", 66, 12, 30);
        ALGO_10 = StringTable.decodeSegment("", 78, 12, 102);
        ALGO_5 = StringTable.decodeSegment("", 90, 11, 31);
        ALGO_6 = StringTable.decodeSegment("", 101, 11, 36);
        ALGO_3 = StringTable.decodeSegment("", 112, 11, 36);
        ALGO_4 = StringTable.decodeSegment("", 123, 11, 56);
        SEED_KEY_32 = new byte[] { 9, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
        SEED_KEY_56 = new byte[] { 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    }

    /**
     * A new instance has no key bytes and type 0, the same state that reset restores.
     */
    public Message2() {
        publicKey = null;
        secretA = null;
        secretB = null;
        cipherParams = null;
        verifyKey = null;
        sealedKey = null;
        keyType = 0;
    }

    /**
     * Byte length for each key type, for example 4 gives 57, the length unmaskKey57 demands; any
     * other value gives -1, which no key array length can match.
     */
    public static int sizeForType(int type) {
        if(type == 0) {
            return 32;
        }

        if(type == 1) {
            return 48;
        }

        if(type == 2) {
            return 66;
        }

        if(type == 3) {
            return 32;
        }

        if(type == 4) {
            return 57;
        }

        if(type == 5) {
            return 32;
        }

        if(type == 6) {
            return 56;
        }

        if(type == 10) {
            return 32;
        }

        if(type == 9) {
            return 28;
        }

        if(type == 8) {
            return 24;
        }

        return type == 7 ? 20 : -1;
    }

    public int keySize() {
        return sizeForType(this.keyType);
    }

    /**
     * Registry index of the parameter set for the current type; types 3 and 5 share index 3, types
     * 4 and 6 share index 4, and unknown types give -1.
     */
    public int paramIndex() {
        switch(this.keyType) {
            case 0: {
                return 0;
            }
            case 1: {
                return 1;
            }
            case 2: {
                return 2;
            }
            case 3: 
            case 5: {
                return 3;
            }
            case 4: 
            case 6: {
                return 4;
            }
            case 7: {
                return 7;
            }
            case 8: {
                return 10;
            }
            case 9: {
                return 12;
            }
            case 10: {
                return 14;
            }
            default: {
                return -1;
            }
        }
    }

    /**
     * Looks up the parameters lazily and caches them, so repeated calls with the same type reuse
     * one registry entry.
     */
    public CipherParams getCipherParams() {
        int index = this.paramIndex();
        CipherParams current = this.cipherParams;
        // Checking the id as well as null reloads the entry when keyType has changed since the
        // last lookup.
        if(current == null || current.id() != index) {
            this.cipherParams = (CipherParams) CipherParams.registry.get(index);
        }

        return this.cipherParams;
    }

    /**
     * Both arrays must be exactly 32 bytes or a CodecException is thrown before any work. The
     * secret is hashed with the named digest, the hash is clamped, multiplied into a point and
     * encoded into out.
     */
    public static void deriveSharedKey(byte[] secret, byte[] out) throws CodecException {
        if(secret.length != 32 || out.length != 32) {
            throw new CodecException(StringTable.decodeSegment("", 214, 24, 77));
        }
        KeySet point = new KeySet();
        String digestName = StringTable.decodeSegment("", 238, 6, 66);
        Handle defaults = CipherHelper.defaults;
        AbstractDigest digest = Resolver.instance.getRepository(digestName);
        int length = secret.length;
        digest.reset();
        digest.update(secret, 0, length);
        // The clone lets the clamping below edit a private copy while digest.digest keeps the
        // unmodified result.
        byte[] hash = (byte[]) (digest.digest = digest.doFinal()).clone();
        // clamp the hashed scalar
        hash[0] &= 0xf8;
        // For example a hash byte 0xFF becomes 0xF8 at index 0 and 0x7F at index 31 (0xFF & 0x3F =
        // 0x3F, then | 0x40).
        hash[31] = (byte) (hash[31] & 0x3f | 0x40);
        KeyMasking.multiplyBase(point, hash);
        KeyMasking.encodePoint(out, point);
    }

    public boolean isFiveType() {
        return this.keyType == 5;
    }

    /**
     * For values 0 to 10 this set is exactly the types that are neither wrapped (3, 5) nor 4 or 6,
     * the test isValid, hasSecrets and hasSealedKey use.
     */
    public boolean isStandardType() {
        int type = this.keyType;
        return type == 0 || type == 1 || type == 2 || type == 10 || type == 9 || type == 8 || type == 7;
    }

    public boolean isWrappedType() {
        int type = this.keyType;
        return type == 3 || type == 5;
    }

    public boolean isTypeThree() {
        return this.keyType == 3;
    }

    /**
     * Returns the object to the constructor state, including dropping the cached parameters.
     */
    public void reset() {
        this.publicKey = null;
        this.secretA = null;
        this.secretB = null;
        this.verifyKey = null;
        this.sealedKey = null;
        this.cipherParams = null;
        this.keyType = 0;
    }

    public boolean isTypeFour() {
        return this.keyType == 4;
    }

    public boolean isTypeFourOrSix() {
        int type = this.keyType;
        return (type == 4) || (type == 6);
    }

    /**
     * Only out is length-checked here; the secret is masked against SEED_KEY_32 into the 32-byte
     * out.
     */
    public static void unmaskKey32(byte[] secret, byte[] out) throws CodecException {
        if(out.length != 32) {
            throw new CodecException(StringTable.decodeSegment("", 244, 24, 110));
        }
        KeyMasking.mask(secret, SEED_KEY_32, out);
    }

    /**
     * Only out is length-checked; the secret is unmasked against SEED_KEY_56 into the 56-byte out.
     */
    public static void unmaskKey56(byte[] secret, byte[] out) throws CodecException {
        if(out.length != 56) {
            throw new CodecException(StringTable.decodeSegment("", 268, 24, 36));
        }
        KeyMasking.unmask(secret, SEED_KEY_56, out);
    }

    /**
     * With full false only presence and sizes are checked; with full true the derived values are
     * recomputed. Any exception from either check turns into false.
     */
    public boolean isValid(boolean full) {
        if(this.keyType == -1) {
            return false;
        }

        try {
            if(!this.isWrappedType() && !this.isTypeFourOrSix()) {
                return Message2.verifyWithSecrets(this, full);
            }

            return Message2.verifyKeyPair(this, full);
        }
        catch(Exception e) {
            return false;
        }
    }

    /**
     * For types 0, 1, 2 and 7 to 10 both secrets must be non-empty; for types 3 to 6 only a
     * non-empty verifyKey counts. resolveKey uses this to skip work already done.
     */
    public boolean hasSecrets() {
        if(!this.isWrappedType() && !this.isTypeFourOrSix()) {
            boolean result = this.secretA != null && this.secretB != null && (this.secretA.length > 0) && (this.secretB.length > 0) ? true : false;
            return result;
        }

        boolean present = this.verifyKey == null || this.verifyKey.length <= 0 ? false : true;
        return present;
    }

    /**
     * Reports whether the input to derivation is present: publicKey for types 0, 1, 2 and 7 to 10,
     * sealedKey for types 3 to 6.
     */
    public boolean hasSealedKey() {
        if(!this.isWrappedType() && !this.isTypeFourOrSix()) {
            boolean result = this.publicKey == null || this.publicKey.length <= 0 ? false : true;
            return result;
        }

        boolean present = this.sealedKey == null || this.sealedKey.length <= 0 ? false : true;
        return present;
    }

    /**
     * verifyKey and both secrets are always copied; publicKey and sealedKey are copied only when
     * includePrivate is true and are set to null otherwise. cipherParams is shared, not copied.
     */
    public void copyFrom(Message2 source, boolean includePrivate) {
        this.keyType = source.keyType;
        this.cipherParams = source.cipherParams;
        if(source.verifyKey != null) {
            this.verifyKey = ByteCodec.copyOf(source.verifyKey);
        }
        else {
            this.verifyKey = null;
        }

        if(source.secretA != null) {
            this.secretA = ByteCodec.copyOf(source.secretA);
        }
        else {
            this.secretA = null;
        }

        if(source.secretB != null) {
            this.secretB = ByteCodec.copyOf(source.secretB);
        }
        else {
            this.secretB = null;
        }

        if((includePrivate) && (source.publicKey != null)) {
            this.publicKey = ByteCodec.copyOf(source.publicKey);
        }
        else {
            this.publicKey = null;
        }

        if((includePrivate) && (source.sealedKey != null)) {
            this.sealedKey = ByteCodec.copyOf(source.sealedKey);
            return;
        }

        this.sealedKey = null;
    }

    /**
     * Pads both secrets to the parameter key length, stores the padded arrays back in the fields,
     * then hands them to CipherParams.finish. Any exception is rethrown as a ChannelException,
     * which must be unchecked since the method declares none.
     */
    public byte[] encryptBlock(boolean flag) {
        try {
            CipherParams params = this.getCipherParams();
            int length = params.keyLength();
            this.secretA = Message2.padTo(this.secretA, length);
            byte[] paddedB = this.secretB = Message2.padTo(this.secretB, length);
            return CipherParams.finish(this.secretA, paddedB, params, flag, false);
        }
        catch(Exception e) {
            throw new ChannelException(e, ChannelException.describe(e));
        }
    }

    /**
     * Inverse of typeForName; an unknown type gives the empty string rather than null.
     */
    public static String algoName(int type) {
        if(type == 0) {
            return Message2.ALGO_0;
        }

        if(type == 1) {
            return Message2.ALGO_1;
        }

        if(type == 2) {
            return Message2.ALGO_2;
        }

        if(type == 3) {
            return Message2.ALGO_3;
        }

        if(type == 4) {
            return Message2.ALGO_4;
        }

        if(type == 5) {
            return Message2.ALGO_5;
        }

        if(type == 6) {
            return Message2.ALGO_6;
        }

        if(type == 10) {
            return Message2.ALGO_10;
        }

        if(type == 9) {
            return Message2.ALGO_9;
        }

        if(type == 8) {
            return Message2.ALGO_8;
        }

        return type == 7 ? Message2.ALGO_7 : "";
    }

    /**
     * Needs publicKey or both secrets; with full false that presence is enough. With full true,
     * both secrets must be below the modulus and pass verifyFields, and publicKey must be below
     * the generator; when both sides exist, the pair recomputed from publicKey must equal the
     * stored pair.
     */
    public static boolean verifyWithSecrets(Message2 message, boolean full) {
        int lengthA = message.secretA != null ? message.secretA.length : 0;
        int lengthB = message.secretB != null ? message.secretB.length : 0;
        int publicLength = message.publicKey != null ? message.publicKey.length : 0;
        // For example an empty publicKey with a 32-byte secretA and a null secretB fails here.
        if(publicLength == 0 && (lengthA == 0 || lengthB == 0)) {
            return false;
        }

        if(!full) {
            return true;
        }

        CipherParams params = message.getCipherParams();
        FieldElement fieldA = new FieldElement(1);
        FieldElement fieldB = new FieldElement(1);
        FieldElement modulus = new FieldElement(1);
        FieldElement fieldC = new FieldElement(1);
        FieldElement fieldD = new FieldElement(1);
        FieldElement derivedA = new FieldElement(1);
        FieldElement derivedB = new FieldElement(1);
        FieldElement generator = new FieldElement(1);
        FieldElement publicValue = new FieldElement(1);
        FieldElement valueA = new FieldElement(1);
        FieldElement valueB = new FieldElement(1);
        try {
            // The prime becomes the modulus and the generator bytes become the upper bound for
            // publicKey.
            FieldElement.fromBytes(params.prime, 0, params.prime.length, modulus);
            FieldElement.fromBytes(params.generator, 0, params.generator.length, generator);
            // All four seeds are scaled against the modulus the same way deriveSecrets does, so
            // the recomputed pair matches a derived one.
            CipherParams.scale(params.seedA, modulus, fieldA);
            CipherParams.scale(params.seedB, modulus, fieldB);
            CipherParams.scale(params.seedC, modulus, fieldC);
            CipherParams.scale(params.seedD, modulus, fieldD);
            if(lengthA > 0) {
                CipherParams.scale(message.secretA, modulus, valueA);
            }

            if(lengthB > 0) {
                CipherParams.scale(message.secretB, modulus, valueB);
            }

            if(publicLength > 0) {
                FieldElement.fromBytes(message.publicKey, 0, message.publicKey.length, publicValue);
            }

            boolean result;
            if(lengthA > 0 && lengthB > 0) {
                // both values must be below the modulus
                if(params.variant == 24577 ? FieldOps.compareMod(valueA, modulus, modulus) != -1 || FieldOps.compareMod(valueB, modulus, modulus) != -1
                        : FieldOps.compareMod(valueA, modulus, modulus) != -1 || FieldOps.compareMod(valueB, modulus, modulus) != -1) {
                    return false;
                }

                // The variant picks the A or B family of FieldOps routines; deriveSecrets makes
                // the same choice, so a pair is always checked with the family that produced it.
                if(params.variant == 24577) {
                    result = FieldOps.verifyFieldsA(valueA, valueB, fieldA, fieldB, modulus, params.mode);
                }
                else {
                    result = FieldOps.verifyFieldsB(valueA, valueB, fieldA, fieldB, modulus, params.mode);
                }

                if(!result) {
                    return false;
                }
            }
            else {
                // Without both secrets the result starts false, so only the publicKey bound check
                // below can make it true.
                result = false;
            }

            if(publicLength > 0) {
                // the private scalar must be below the group order
                result = FieldOps.compareMod(publicValue, generator, generator) == -1;
                if(!result) {
                    return false;
                }

                // Only with both sides present is the stored pair compared with a pair recomputed
                // from publicValue; any difference fails.
                if(lengthA > 0 && lengthB > 0) {
                    if(params.variant == 24577) {
                        FieldOps.computeFieldsA(fieldC, fieldD, modulus, fieldA, publicValue, params.mode, derivedA, derivedB);
                        if(FieldOps.compareMod(valueA, derivedA, modulus) != 0 || FieldOps.compareMod(valueB, derivedB, modulus) != 0) {
                            return false;
                        }
                    }
                    else {
                        FieldOps.computeFieldsB(fieldC, fieldD, fieldA, fieldB, modulus, publicValue, params.mode, derivedA, derivedB);
                        if(FieldOps.compareMod(valueA, derivedA, modulus) != 0) {
                            return false;
                        }

                        if(FieldOps.compareMod(valueB, derivedB, modulus) != 0) {
                            return false;
                        }
                    }

                    return true;
                }
            }

            // Reached when only one side is present: this is the verifyFields result for secrets
            // alone, or the bound check for publicKey alone.
            return result;
        }
        catch(Exception e) {
        }

        // Reached only after an exception from parsing or field arithmetic, which counts as
        // invalid.
        return false;
    }

    /**
     * Each present key must be exactly sizeForType long; for example type 4 accepts 57-byte keys
     * and rejects a 56-byte verifyKey. If only one key is present or full is false, correct sizes
     * alone give true; derivation runs only when both are present.
     */
    public static boolean verifyKeyPair(Message2 message, boolean full) {
        byte[] verify = message.verifyKey;
        byte[] sealed = message.sealedKey;
        boolean result = false;
        boolean sizesMatch = true;
        boolean hasVerify = verify != null && verify.length > 0;
        boolean hasSealed = sealed != null && sealed.length > 0;
        if(!hasVerify && !hasSealed) {
            return false;
        }

        int size = Message2.sizeForType(message.keyType);
        boolean verifySizeOk;
        if(hasVerify && verify.length != size) {
            verifySizeOk = false;
        }
        else {
            verifySizeOk = true;
        }

        if(hasSealed) {
            if(!verifySizeOk || sealed.length != size) {
                sizesMatch = false;
            }
        }
        else {
            sizesMatch = verifySizeOk;
        }

        if(sizesMatch && full && hasVerify && hasSealed) {
            try {
                // The value derived from sealedKey is compared byte for byte with verifyKey; a
                // CodecException from a helper leaves result false.
                byte[] derived = new byte[Message2.sizeForType(message.keyType)];
                if(message.isTypeThree()) {
                    Message2.deriveSharedKey(sealed, derived);
                }
                else if(message.isTypeFour()) {
                    Message2.unmaskKey57(sealed, derived);
                }
                else if(message.isFiveType()) {
                    Message2.unmaskKey32(sealed, derived);
                }
                else {
                    // Only types 3 to 6 reach this method through isValid, so type 6 is the only
                    // case that passes this test.
                    if(!message.isTypeSix()) {
                        return false;
                    }

                    Message2.unmaskKey56(sealed, derived);
                }

                result = ByteCodec.bytesEqual(message.verifyKey, derived);
            }
            catch(Exception e) {
            }
        }
        else {
            result = sizesMatch;
        }

        return result;
    }

    /**
     * The one-element holder arrays let splitInto store results in place of the preallocated
     * keyLength buffers; the fields take whatever arrays the holders end up with. Failures are
     * rethrown as ChannelException.
     */
    public void splitSecrets(byte[] data) {
        int length = data.length;
        byte[][] second = new byte[1][];
        byte[][] first = new byte[1][];
        CipherParams params = this.getCipherParams();
        int keyLength = params.keyLength();
        first[0] = new byte[keyLength];
        second[0] = new byte[keyLength];
        try {
            CipherParams.splitInto(data, 0, length, params, first, second);
            this.secretA = first[0];
            this.secretB = second[0];
            return;
        }
        catch(Exception e) {
            throw new ChannelException(e, ChannelException.describe(e));
        }
    }

    /**
     * Acts only when the input is present and the derived part is missing, so calling it again
     * after success does nothing.
     */
    public void resolveKey() {
        if((this.hasSealedKey()) && (!this.hasSecrets())) {
            try {
                if(this.isStandardType()) {
                    Message2.deriveSecrets(this);
                }
                else {
                    // The buffer size matches each helper's length check: 32 for types 3 and 5, 57
                    // for type 4, 56 for type 6.
                    this.verifyKey = new byte[Message2.sizeForType(this.keyType)];
                    if(this.isTypeThree()) {
                        Message2.deriveSharedKey(this.sealedKey, this.verifyKey);
                    }
                    else if(this.isTypeFour()) {
                        Message2.unmaskKey57(this.sealedKey, this.verifyKey);
                    }
                    else if(this.isFiveType()) {
                        Message2.unmaskKey32(this.sealedKey, this.verifyKey);
                    }
                    else if(this.isTypeSix()) {
                        Message2.unmaskKey56(this.sealedKey, this.verifyKey);
                    }
                }

                return;
            }
            catch(CodecException e) {
                throw new ChannelException(e, ChannelException.describe(e));
            }
        }
    }

    /**
     * Throws a CodecException when the input is missing. Builds the modulus and the four scaled
     * seeds, computes the pair from publicKey and writes each half as byteLength bytes into the
     * message.
     */
    public static void deriveSecrets(Message2 message) throws CodecException {
        if(!message.hasSealedKey()) {
            throw new CodecException(StringTable.decodeSegment("", 175, 15, 44));
        }

        CipherParams params = message.getCipherParams();
        FieldElement fieldA = new FieldElement(1);
        FieldElement fieldB = new FieldElement(1);
        FieldElement publicValue = new FieldElement(1);
        FieldElement modulus = new FieldElement(1);
        FieldElement fieldC = new FieldElement(1);
        FieldElement fieldD = new FieldElement(1);
        FieldElement resultA = new FieldElement(1);
        FieldElement resultB = new FieldElement(1);
        FieldElement.fromBytes(params.prime, 0, params.prime.length, modulus);
        CipherParams.scale(params.seedA, modulus, fieldA);
        CipherParams.scale(params.seedB, modulus, fieldB);
        CipherParams.scale(params.seedC, modulus, fieldC);
        CipherParams.scale(params.seedD, modulus, fieldD);
        FieldElement.fromBytes(message.publicKey, 0, message.publicKey.length, publicValue);
        int byteLength;
        if(params.variant == 24577) {
            // The shift applies after the addition. A 256-bit prime gives (256 + 7) >>> 3 = 32
            // bytes here, and 257 bits give 33.
            byteLength = CipherParams.bitLength(params.prime) + 7 >>> 3;
            FieldOps.computeFieldsA(fieldC, fieldD, modulus, fieldA, publicValue, params.mode, resultA, resultB);
        }
        else {
            // This branch rounds with 6 instead of 7: a 256-bit prime still gives 32 bytes, but
            // 257 bits give (257 + 6) >>> 3 = 32 rather than 33.
            byteLength = CipherParams.bitLength(params.prime) + 6 >>> 3;
            FieldOps.computeFieldsB(fieldC, fieldD, fieldA, fieldB, modulus, publicValue, params.mode, resultA, resultB);
        }

        message.secretA = FieldOps.fieldToBytes(resultA, byteLength);
        message.secretB = FieldOps.fieldToBytes(resultB, byteLength);
    }

    public boolean isTypeSix() {
        return this.keyType == 6;
    }

    public boolean isTypeThreeOrFour() {
        boolean result = this.isTypeThree() ? true : this.isTypeFour();
        return result;
    }

    /**
     * Both arrays must be exactly 57 bytes. The secret is hashed through a BufferConfig sized 912,
     * the hash is clamped, split into 14 int limbs, expanded into tables and written to out.
     */
    public static void unmaskKey57(byte[] secret, byte[] out) throws CodecException {
        if(secret.length != 57 || out.length != 57) {
            throw new CodecException(StringTable.decodeSegment("", 190, 24, 83));
        }

        IntTables tables = new IntTables();
        int[] limbs = new int[14];
        BufferConfig config = new BufferConfig();
        config.size = 912;
        config.init();
        config.update(secret, 0, 57);
        // The clone keeps config.digest unchanged while the copy is clamped below.
        byte[] hash = (byte[]) (config.digest = config.doFinal()).clone();
        // clamp the hashed scalar
        hash[0] &= 0xfc;
        // For example byte 0 of 0xFF becomes 0xFC, and byte 55 always ends with its top bit set.
        hash[55] |= 0x80;
        KeyMasking.toLimbs(limbs, hash);
        KeyMasking.fillTables(tables, limbs);
        KeyMasking.toBytes(out, tables);
    }

    /**
     * A null array or one already of the right length comes back unchanged. A shorter array is
     * left-padded with zeros, for example 30 bytes to length 32 gains two leading zeros. A longer
     * array loses leading zero bytes only, one at a time, so a 33-byte array starting with 0x00
     * becomes 32 bytes, while a longer array with a nonzero first byte is returned as is.
     */
    public static byte[] padTo(byte[] data, int length) {
        if((data != null) && (data.length != length)) {
            if(data.length < length) {
                ByteArrayBuilder builder = new ByteArrayBuilder(256);
                // The builder starts empty, so this appends exactly length minus data.length zero
                // bytes before the data.
                while(builder.count + data.length < length) {
                    builder.appendByte((byte) 0);
                }

                builder.append(data);
                return builder.toByteArray();
            }

            while((data.length > 0) && (data[0] == 0) && (data.length > length)) {
                data = CipherHelper.stripLeadingZero(data);
            }
        }

        return data;
    }

    /**
     * Matches names exactly as stored, case included; an unknown name gives -1 and a null name
     * throws a NullPointerException.
     */
    public static int typeForName(String name) {
        if(name.equals(Message2.ALGO_0)) {
            return 0;
        }

        if(name.equals(Message2.ALGO_1)) {
            return 1;
        }

        if(name.equals(Message2.ALGO_2)) {
            return 2;
        }

        if(name.equals(Message2.ALGO_3)) {
            return 3;
        }

        if(name.equals(Message2.ALGO_4)) {
            return 4;
        }

        if(name.equals(Message2.ALGO_5)) {
            return 5;
        }

        if(name.equals(Message2.ALGO_6)) {
            return 6;
        }

        if(name.equals(Message2.ALGO_10)) {
            return 10;
        }

        if(name.equals(Message2.ALGO_9)) {
            return 9;
        }

        if(name.equals(Message2.ALGO_8)) {
            return 8;
        }

        return name.equals(Message2.ALGO_7) ? 7 : -1;
    }
}
