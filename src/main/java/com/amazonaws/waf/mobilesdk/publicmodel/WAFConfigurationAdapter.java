/*
 * Converts a WAFConfiguration to and from a JSON object with three members: challenge, token and
 * challenge type. read walks the object token by token. It picks a field first by the hash of its
 * name, then by equality with a name string rebuilt by decodeString, and assigns the parsed value.
 * write emits the three names in a fixed order. decodeString rebuilds each name from the static
 * tables and keys, calling helper methods fetched by reflection and cached in SDKError.methodCache
 * under integer keys. Every method also steps the shared static counters branchSeed and
 * branchCounter modulo 128, and read and write test their parity before finishing.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.text.decoder.DecoderState;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

public final class WAFConfigurationAdapter extends TypeAdapter {
    /**
     * Counter updated modulo 128 by decodeString; it feeds decodeCounter, whose parity picks how
     * the start position is computed.
     */
    private static int decodeSeed = 1;
    /**
     * Shared with branchCounter across read, write and their helpers; each update adds a constant
     * and reduces modulo 128, so written values stay in 0..127.
     */
    private static int branchSeed = 0;
    /**
     * Passed with indexSeed to reflected method n. Its XOR with the long constant also offsets
     * table indexes and the odd-branch start position.
     */
    private static int indexKey = -1865204462;
    /**
     * Passed with lengthSeed to n to get the length. Once unmasked, it is also added to a length
     * read from the table.
     */
    private static int lengthKey = 1317552871;
    /**
     * Passed as the third argument to reflected method o when the first character is produced.
     */
    private static int charKey = -802215163;
    private static int branchCounter = 1;
    /**
     * Alternative table, read only on the paths where encodedBytes is null.
     */
    private static short[] encodedShorts = null;
    private static int decodeCounter = 0;
    /**
     * Byte table that decodeString reads backwards from a computed position; each entry is XORed
     * with the same long constant before use.
     */
    private static byte[] encodedBytes = new byte[]{94, -86, 85, -38, 35, 33, -63, 115, -125, -127, -96, -96, -96};

    // Rebuilds an encoded string from the tables above and stores it in result[0].
    private static void decodeString(int indexSeed, int charSeed, short offset, int lengthSeed, byte mask, Object[] result) {
        // Every failure inside, including those thrown through reflection, ends at the outer catch
        // and leaves through sneakyThrow. Callers therefore see no checked exception, and
        // result[0] stays unset.
        try {
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = lengthKey;
            Throwable error;
            // A reflective failure breaks out of this labelled block with error set; the code
            // after the block unwraps its cause.
            failed: {
                int length;
                try {
                    // Reflected method n maps lengthSeed and lengthKey to the string length; a
                    // result of -1 switches to reading the length from the table instead.
                    Object[] arguments = new Object[2];
                    arguments[1] = lengthKeyValue;
                    arguments[0] = lengthSeed;
                    // Method objects are cached under fixed integer keys, so the class load and
                    // getMethod run only when the cache has no entry for that key.
                    Map cache = com.amazonaws.waf.mobilesdk.reflection.SDKError.methodCache;
                    Object method = cache.get(-1827676692);
                    if (method == null) {
                        int start = Color.argb(0, 0, 0, 0);
                        int size = (ViewConfiguration.getPressedStateDuration() >> 16) + 42;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class loaderClass = (Class) com.amazonaws.waf.mobilesdk.reflection.SDKError.loadClass(start, size,
                                (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                + 63063));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = loaderClass.getMethod("n", parameterTypes);
                        cache.put(-1827676692, method);
                    }
                    // invoke with a null receiver requires n to be static; its Integer result is
                    // unboxed into length.
                    length = (Integer) ((Method) method).invoke(null, arguments);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                int fromTable;
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    // Each byte is passed through reflected method l into a new array of the same
                    // size; l must return a Byte, or the cast fails and the error propagates.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        decodeCounter = (decodeSeed + 25) % 128;
                        int count = bytes.length;
                        byte[] copy = new byte[count];
                        for (int index = 0; index < count; index++) {
                            decodeCounter = (decodeSeed + 79) % 128;
                            byte value = bytes[index];
                            byte converted;
                            try {
                                Object[] arguments = {(int) value};
                                Map cache = com.amazonaws.waf.mobilesdk.reflection.SDKError.methodCache;
                                Object method = cache.get(47830315);
                                if (method == null) {
                                    int start = 288 - (KeyEvent.getMaxKeyCode() >> 16);
                                    int size = TextUtils.indexOf("", '0') + 43;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) com.amazonaws.waf.mobilesdk.reflection.SDKError.loadClass(start, size,
                                            (char) ((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) - 1))).getMethod("l", int.class);
                                    cache.put(47830315, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, arguments);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failed;
                            }
                            copy[index] = converted;
                        }
                        bytes = copy;
                    }
                    if (bytes != null) {
                        // n maps indexSeed and indexKey to a table position. The unmasked byte
                        // there, plus the unmasked lengthKey, becomes the length.
                        byte[] table = encodedBytes;
                        int indexKeyValue = indexKey;
                        int position;
                        try {
                            Object[] arguments = new Object[2];
                            arguments[1] = indexKeyValue;
                            arguments[0] = indexSeed;
                            Map cache = com.amazonaws.waf.mobilesdk.reflection.SDKError.methodCache;
                            Object method = cache.get(-1827676692);
                            if (method == null) {
                                int start = ViewConfiguration.getScrollBarSize() >> 8;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class loaderClass = (Class) com.amazonaws.waf.mobilesdk.reflection.SDKError.loadClass(start,
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 41,
                                        (char) (63064 - (ViewConfiguration.getDoubleTapTimeout() >> 16)));
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = loaderClass.getMethod("n", parameterTypes);
                                cache.put(-1827676692, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, arguments);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                        // (int) of the long XOR keeps its low 32 bits and (byte) keeps the low 8,
                        // so the length is a signed byte of at most 127; a negative value skips
                        // decoding.
                        length = (byte) ((byte) (int) (table[position] ^ 0x675cb6584e8842a0L)
                                + (int) (lengthKey ^ 0x675cb6584e8842a0L));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[indexSeed
                                + (int) (indexKey ^ 0x675cb6584e8842a0L)] ^ 0x675cb6584e8842a0L)
                                + (int) (lengthKey ^ 0x675cb6584e8842a0L));
                    }
                }
                // A zero or negative length skips straight to storing an empty string.
                if (length > 0) {
                    // The parity of decodeCounter + 123 picks the start formula, and the sum
                    // modulo 128 becomes the next decodeSeed. For example, decodeCounter 25 gives
                    // 148: it is even, so decodeSeed becomes 20 and the division form runs.
                    int counter = decodeCounter + 123;
                    decodeSeed = counter % 128;
                    int start;
                    int adjust;
                    if (counter % 2 == 0) {
                        start = (indexSeed / length << 5) / (int) (indexKey * 7448028374154887840L);
                        // adjust adds 1 when the length came from the table and 0 when n returned
                        // it directly.
                        if (fromTable == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    } else {
                        // Odd case: start is indexSeed plus length minus 2 plus the unmasked
                        // indexKey.
                        start = indexSeed + length - 2 + (int) (indexKey ^ 0x675cb6584e8842a0L);
                        if (fromTable == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    }
                    // state.position is the index of the next table entry and is decremented on
                    // each read, so characters are taken from the table in reverse order.
                    state.position = start + adjust;
                    int charKeyValue = charKey;
                    Object appended;
                    try {
                        // Reflected method o receives the state, charSeed, charKey and the
                        // builder, and returns the builder. Whatever it leaves in state.current
                        // becomes the first character.
                        Object[] arguments = new Object[4];
                        arguments[3] = builder;
                        arguments[2] = charKeyValue;
                        arguments[1] = charSeed;
                        arguments[0] = state;
                        Map cache = com.amazonaws.waf.mobilesdk.reflection.SDKError.methodCache;
                        Object method = cache.get(2062258109);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class loaderClass = (Class) com.amazonaws.waf.mobilesdk.reflection.SDKError.loadClass((globalActionKeyTimeout
                                    < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 287,
                                    Gravity.getAbsoluteGravity(0, 0) + 42, (char) KeyEvent.getDeadChar(0, 0));
                            Class[] parameterTypes = new Class[4];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            parameterTypes[3] = Object.class;
                            method = loaderClass.getMethod("o", parameterTypes);
                            cache.put(2062258109, method);
                        }
                        appended = ((Method) method).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failed;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] copy = new byte[count];
                        for (int index = 0; index < count; index++) {
                            copy[index] = (byte) (int) (bytes[index] ^ 0x675cb6584e8842a0L);
                        }
                        bytes = copy;
                    }
                    // hasBytes selects the byte table when it exists and the short table
                    // otherwise, for every remaining character.
                    int hasBytes = bytes != null ? 1 : 0;
                    int next = 1;
                    // Characters 2..length are running deltas: each one is the previous character
                    // plus ((entry + offset) ^ mask). For example, previous 'a' (97) with an
                    // adjusted value of 1 gives 'b' (98), so each character depends on all those
                    // before it.
                    while (true) {
                        // state.count is the number of characters already in builder; the loop
                        // stops when it reaches length.
                        state.count = next;
                        if (state.count >= length) {
                            break;
                        }
                        if (hasBytes != 0) {
                            byte value = (byte) (int) (encodedBytes[state.position--] ^ 0x675cb6584e8842a0L);
                            state.current = (char) (state.previous + ((byte) (value + offset) ^ mask));
                        } else {
                            short value = (short) (int) (encodedShorts[state.position--] ^ 0x675cb6584e8842a0L);
                            state.current = (char) (state.previous + ((short) (value + offset) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        next = state.count + 1;
                    }
                }
                // result[0] is written only on success; when length is 0 or less it holds an empty
                // string.
                result[0] = builder.toString();
                return;
            }
            // Method.invoke wraps what the target threw in an InvocationTargetException, so the
            // cause is rethrown when one is present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a WAFConfiguration from one JSON object; members missing from the JSON leave fields
     * as the no-argument constructor set them.
     */
    private static WAFConfiguration readConfiguration(JsonReader reader) throws IOException {
        WAFConfiguration configuration = new WAFConfiguration();
        reader.beginObject();
        branchCounter = ((branchSeed + 5) % 128);
        String name = null;
        // name holds the most recent member name, and the next non-name token is treated as its
        // value.
        while (reader.hasNext()) {
            branchCounter = ((branchSeed + 63) % 128);
            JsonReader.Token token = reader.peek();
            if (token == JsonReader.Token.NAME) {
                name = reader.nextName();
            } else if (name != null && token != JsonReader.Token.NULL) {
                // index -1 means no known field, and the default case below then skips the value.
                int index = -1;
                // The hash narrows the name to one candidate, and equality with the decoded string
                // confirms it. A different name with the same hash still falls through to
                // skipValue.
                switch (name.hashCode()) {
                    case 3373707: {
                        // The decodeString arguments are recomputed from platform calls here, so
                        // this name is rebuilt every time a member with this hash appears.
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int indexSeed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 564428877;
                        int charSeed = Drawable.resolveOpacity(0, 0) + 1633195721;
                        short offset = (short) (-16777216 - Color.rgb(0, 0, 0));
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int lengthSeed = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 68;
                        byte mask = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 6);
                        Object[] decoded = new Object[1];
                        decodeString(indexSeed, charSeed, offset, lengthSeed, mask, decoded);
                        // equals compares content, so calling intern() does not change the match
                        // result.
                        if (name.equals(((String) decoded[0]).intern())) {
                            index = 0;
                        }
                        break;
                    }
                    case 3594628: {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int indexSeed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 564428884;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int charSeed = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1633195729;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        short offset = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                - 1);
                        int lengthSeed = TextUtils.indexOf("", '0', 0, 0) - 66;
                        byte mask = (byte) (-40 - TextUtils.getOffsetBefore("", 0));
                        Object[] decoded = new Object[1];
                        decodeString(indexSeed, charSeed, offset, lengthSeed, mask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            index = 2;
                        }
                        break;
                    }
                    case 111972721: {
                        int indexSeed = 564428881 - View.MeasureSpec.getSize(0);
                        int charSeed = 1633195728 - TextUtils.indexOf("", '0');
                        short offset = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        int lengthSeed = TextUtils.indexOf("", '0') - 65;
                        byte mask = (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) - 118);
                        Object[] decoded = new Object[1];
                        decodeString(indexSeed, charSeed, offset, lengthSeed, mask, decoded);
                        if (name.equals(((String) decoded[0]).intern())) {
                            branchCounter = ((branchSeed + 41) % 128);
                            index = 1;
                        }
                        break;
                    }
                }
                // Unmatched names reach default, where skipValue discards the whole value, nested
                // objects or arrays included, so unknown keys do not stop parsing.
                switch (index) {
                    case 0:
                        configuration.challenge = ModelTypes.SDKError.fromString(reader.j0());
                        break;
                    case 1:
                        configuration.token = reader.Q();
                        break;
                    case 2:
                        configuration.challengeType = ModelTypes.ChallengeKind.fromString(reader.j0());
                        branchCounter = ((branchSeed + 71) % 128);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            } else {
                reader.nextNull();
            }
        }
        // endObject expects every member to be consumed, which the loop ensures by reading,
        // skipping or null-consuming each value.
        reader.endObject();
        return configuration;
    }

    /**
     * challenge and challengeType are written through toString, so both must be non-null or a
     * NullPointerException occurs partway through the object. token is passed to n0 as it is.
     */
    private static void writeConfiguration(JsonWriter writer, WAFConfiguration configuration) throws IOException {
        branchCounter = ((branchSeed + 85) % 128);
        writer.beginObject();
        int challengeIndexSeed = 564428878 - Color.blue(0);
        int challengeCharSeed = View.getDefaultSize(0, 0) + 1633195721;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        short challengeOffset = (short) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        int challengeLengthSeed = Color.alpha(0) - 67;
        byte challengeMask = (byte) (6 - Color.green(0));
        Object[] challengeName = new Object[1];
        decodeString(challengeIndexSeed, challengeCharSeed, challengeOffset, challengeLengthSeed, challengeMask, challengeName);
        writer.name(((String) challengeName[0]).intern()).A0(configuration.challenge.toString());
        int tokenIndexSeed = 564428929 - AndroidCharacter.getMirror('0');
        int tokenCharSeed = TextUtils.indexOf("", "", 0, 0) + 1633195729;
        short tokenOffset = (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        int tokenLengthSeed = View.resolveSize(0, 0) - 66;
        byte tokenMask = (byte) (-118 - TextUtils.indexOf("", "", 0, 0));
        Object[] tokenName = new Object[1];
        decodeString(tokenIndexSeed, tokenCharSeed, tokenOffset, tokenLengthSeed, tokenMask, tokenName);
        writer.name(((String) tokenName[0]).intern()).n0(configuration.token);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int typeIndexSeed = 564428885 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int typeCharSeed = 1633195728 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        short typeOffset = (short) (MotionEvent.axisFromString("") + 1);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int typeLengthSeed = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 68;
        byte typeMask = (byte) (-40 - (ViewConfiguration.getPressedStateDuration() >> 16));
        Object[] typeName = new Object[1];
        decodeString(typeIndexSeed, typeCharSeed, typeOffset, typeLengthSeed, typeMask, typeName);
        writer.name(((String) typeName[0]).intern()).A0(configuration.challengeType.toString());
        writer.endObject();
        // branchSeed is advanced from branchCounter. An odd sum makes throw null raise a
        // NullPointerException after the object has already been closed.
        int counter = branchCounter + 45;
        branchSeed = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Delegates to readConfiguration, then advances branchSeed from branchCounter. If
     * branchCounter + 59 is odd, throw null raises a NullPointerException instead of returning.
     * For example, branchCounter 5 gives 64: it is even, so branchSeed becomes 64 and the
     * configuration is returned.
     */
    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader reader) throws IOException {
        Object theConfiguration;
        branchCounter = ((branchSeed + 87) % 128);
        theConfiguration = readConfiguration(reader);
        int counter = branchCounter + 59;
        branchSeed = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return theConfiguration;
    }

    /**
     * Parity comes from branchSeed + 11 before writing, so the check uses the seed as it was on
     * entry. For example, branchSeed 1 gives 12: it is even, so a NullPointerException follows the
     * written JSON.
     */
    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter writer, Object challengeConfig) throws IOException {
        int counter = branchSeed + 11;
        branchCounter = counter % 128;
        int parity = counter % 2;
        writeConfiguration(writer, (WAFConfiguration) challengeConfig);
        if (parity == 0) {
            throw null;
        }
        // Reached only on the odd path; it updates branchCounter from the seed that
        // writeConfiguration left.
        branchCounter = ((branchSeed + 63) % 128);
    }

    /**
     * Type erasure turns the cast to T into a no-op, so any Throwable, checked or not, is rethrown
     * without being declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
