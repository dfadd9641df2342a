/*
 * Serializes TokenValue objects to JSON through the ActionModel writer, while reading is not
 * supported because read always ends in an exception. Writing goes from write to writeTokens,
 * which emits an object holding a kind member and then either a nested object built from Map
 * content or a single string member built from String content. Every member name and error message
 * comes from decrypt, which rebuilds text from paired characters using a method loaded by
 * reflection and cached in ReflectionCache.methodCache. The static counters indexA, indexB,
 * scratchC and scratchD are shared by all calls, are stepped modulo 128, and their parity selects
 * between branches.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazonaws.waf.mobilesdk.reflect.ReflectionCache;
import com.google.gson.TypeAdapter;
import com.strings.cipher.PairState;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

import jsonstream.ActionModel;
import jsonstream.JsonInput;

public final class TokenTypeAdapter extends TypeAdapter {
    /**
     * indexA and indexB are shared by every instance and call; each step stores (other + constant)
     * % 128, so both stay in 0..127.
     */
    private static int indexA = 0;
    /**
     * keyA to keyD are the round keys that decrypt feeds into each round; keyA and keyB are first
     * XORed with a long constant and cut down to a char.
     */
    private static char keyA = 'ꊻ';
    private static char keyB = 'ꦗ';
    private static char keyC = '筯';
    /**
     * scratchC and scratchD are stepped only by decrypt, and the parity of scratchC + 65 chooses
     * how a character pair is loaded.
     */
    private static int scratchC;
    private static int scratchD = 1;
    private static int indexB = 1;
    private static char keyD = 6608;

    public TokenTypeAdapter() {
    }

    @Override
    public final void write(ActionModel jsonWriter, Object value) throws IOException {
        // Any value that is not a TokenValue fails on the cast below with ClassCastException.
        int counter = indexA + 117;
        indexB = counter % 128;
        int parity = counter % 2;
        writeTokens(jsonWriter, (TokenValue) value);
        if (parity == 0) {
            int unused = 95 / 0;
        }
    }

    @Override
    public final Object read(JsonInput jsonReader) throws IOException {
        // When indexA + 91 is even, emptyToken throws before the throw statement is reached.
        int counter = indexA + 91;
        indexB = counter % 128;
        if (counter % 2 == 0) {
            emptyToken();
            throw null;
        }
        // emptyToken has no normal return, so read never yields a value and always propagates its
        // UnsupportedOperationException.
        TokenValue emptyToken = emptyToken();
        int counter2 = indexB + 103;
        indexA = counter2 % 128;
        if (counter2 % 2 != 0) {
            throw null;
        }
        return emptyToken;
    }

    private static TokenValue emptyToken() throws UnsupportedOperationException {
        // The message length is derived at runtime: '0' has no mirror character, so getMirror
        // returns it unchanged (48), and 90 - 48 gives 42.
        int length = 90 - AndroidCharacter.getMirror('0');
        Object[] decoded = new Object[1];
        decrypt("", length, decoded);
        String message = ((String) decoded[0]).intern();
        throw new UnsupportedOperationException(message);
    }

    /**
     * The output is an object whose first member is the token kind. Map content adds a second
     * member holding a nested object of string pairs, and String content adds a second member
     * holding a single string value.
     */
    private static void writeTokens(ActionModel jsonWriter, TokenValue tokens) throws IOException {
        int counter = indexA + 75;
        indexB = counter % 128;
        Object content;
        written: {
            // Both branches write the same kind member; in the odd branch
            // Gravity.getAbsoluteGravity(0, 0) is 0, so the decoded name has length 4.
            if (counter % 2 == 0) {
                jsonWriter.beginObject();
                int length = 5 / Gravity.getAbsoluteGravity(0, 1);
                Object[] decoded = new Object[1];
                decrypt("", length, decoded);
                jsonWriter.name(((String) decoded[0]).intern()).value(tokens.getKind());
                content = tokens.getContent();
                // Only Map content continues to the nested-object code after the labelled block;
                // any other content leaves through break written.
                if (!(content instanceof Map)) {
                    break written;
                }
            } else {
                jsonWriter.beginObject();
                int length = 4 - Gravity.getAbsoluteGravity(0, 0);
                Object[] decoded = new Object[1];
                decrypt("", length, decoded);
                jsonWriter.name(((String) decoded[0]).intern()).value(tokens.getKind());
                content = tokens.getContent();
                if (!(content instanceof Map)) {
                    break written;
                }
            }
            // Map path: a positive maximum volume gives 6 - 1 = 5 characters for the name of the
            // nested member.
            indexA = (indexB + 105) % 128;
            float maxVolume = AudioTrack.getMaxVolume();
            int length = 6 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            Object[] decoded = new Object[1];
            decrypt("", length, decoded);
            jsonWriter.name(((String) decoded[0]).intern());
            jsonWriter.beginObject();
            // Keys and values are cast to String, so a map with other types fails with
            // ClassCastException partway through, after the writer has already received earlier
            // members.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) content).entrySet()) {
                jsonWriter.name((String) entry.getKey()).value((String) entry.getValue());
            }
            jsonWriter.endObject();
            // Two endObject calls are needed because both the nested map object and the outer
            // token object are still open here.
            jsonWriter.endObject();
            return;
        }
        // Null content also ends up here, because instanceof is false for null, and produces an
        // IllegalArgumentException with a 38-character message (resolveOpacity(0, 0) is 0).
        if (!(content instanceof String)) {
            int length = Drawable.resolveOpacity(0, 0) + 38;
            Object[] decoded = new Object[1];
            decrypt("", length, decoded);
            String message = ((String) decoded[0]).intern();
            throw new IllegalArgumentException(message);
        }
        // Packed position 0 is not a child position, so getPackedPositionChild returns -1 and the
        // name length is 4 - (-1) = 5.
        int length = 4 - ExpandableListView.getPackedPositionChild(0L);
        Object[] decoded = new Object[1];
        decrypt("", length, decoded);
        jsonWriter.name(((String) decoded[0]).intern()).value((String) tokens.getContent());
        jsonWriter.endObject();
    }

    // Decodes an encoded string literal, two characters per block, and stores the first length characters in output[0].
    private static void decrypt(String encoded, int length, Object[] output) {
        // Every failure inside, including the checked Throwable rethrown from a reflective call,
        // leaves through rethrow as an undeclared exception.
        try {
            scratchD = (scratchC + 51) % 128;
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            PairState state = new PairState();
            // result matches the input length, so length must not exceed it or the String
            // constructor at the end throws StringIndexOutOfBoundsException.
            char[] result = new char[chars.length];
            state.position = 0;
            char[] pair = new char[2];
            scratchC = (scratchD + 61) % 128;
            pairs:
            while (true) {
                int position = state.position;
                if (position >= chars.length) {
                    break;
                }
                int counter = scratchC + 65;
                scratchD = counter % 128;
                int parity = counter % 2;
                // sum starts at 58224 for each pair and drops by 40503 after every one of the 16
                // rounds.
                int sum = 58224;
                int round;
                // On the odd-parity branch two consecutive input characters are loaded; advancing
                // the local position does not move state.position.
                if (parity == 0) {
                    pair[0] = chars[position];
                    pair[0] = chars[position >> 1];
                    round = 1;
                } else {
                    pair[0] = chars[position];
                    position++;
                    pair[1] = chars[position];
                    round = 0;
                }
                Throwable failure;
                while (true) {
                    // A round replaces pair[1] using pair[0], then replaces pair[0] using the new
                    // pair[1]; after round 16 the pair is final.
                    if (round < 16) {
                        scratchD = (scratchC + 57) % 128;
                        char second = pair[1];
                        char first = pair[0];
                        // + binds tighter than ^, so this computes (first + sum) ^ ((first << 4) +
                        // keyB-derived char); the same shape is used for the second half.
                        int mixedFirst = first + sum ^ (first << 4) + (char) (int) (keyB ^ 0xff7c16d4295f1bf0L);
                        int shiftedFirst = first >>> 5;
                        char roundKeyC = keyC;
                        Map cache;
                        char charValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) roundKeyC;
                            args[2] = shiftedFirst;
                            args[1] = mixedFirst;
                            args[0] = (int) second;
                            // The method is looked up once under the id -725252154 and reused from
                            // the shared cache on every later round and call.
                            cache = ReflectionCache.methodCache;
                            Object method = cache.get(-725252154);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L)
                                        + 1, 42 - KeyEvent.getDeadChar(0, 0),
                                        (char) (63064 - (ViewConfiguration.getFadingEdgeLength() >> 16)));
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = type.getMethod("", parameterTypes);
                                cache.put(-725252154, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                        pair[1] = charValue;
                        char updatedFirst = pair[0];
                        int mixedSecond = charValue + sum
                                ^ (charValue << 4) + (char) (int) (keyA ^ 0xff7c16d4295f1bf0L);
                        int shiftedSecond = charValue >>> 5;
                        char roundKeyD = keyD;
                        char nextCharValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) roundKeyD;
                            args[2] = shiftedSecond;
                            args[1] = mixedSecond;
                            args[0] = (int) updatedFirst;
                            Object method = cache.get(-725252154);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                                        + 1, 42 - KeyEvent.getDeadChar(0, 0),
                                        (char) (63064 - (ViewConfiguration.getLongPressTimeout() >> 16)));
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = type.getMethod("", parameterTypes);
                                cache.put(-725252154, method);
                            }
                            nextCharValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                        pair[0] = nextCharValue;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // The decoded pair goes into result at the current state position and the slot
                    // after it.
                    int offset = state.position;
                    result[offset] = pair[0];
                    result[offset + 1] = pair[1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Map cache = ReflectionCache.methodCache;
                        Object method = cache.get(-85436860);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(181
                                    - TextUtils.lastIndexOf("", '0', 0),
                                    49 - ExpandableListView.getPackedPositionType(0L),
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(-85436860, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue pairs;
                    } catch (Throwable t) {
                        failure = t;
                    }
                    break;
                }
                // Reflection wraps errors from the invoked method in InvocationTargetException, so
                // the cause is thrown where there is one, and callers see the original error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Only the first length decoded characters form the string, and each caller uses
            // intern() on it.
            output[0] = new String(result, 0, length);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
