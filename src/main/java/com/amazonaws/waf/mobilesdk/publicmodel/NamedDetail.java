/*
 * Builds an immutable name and detail pair from a Builder. The detail is a shared constant for the
 * PRIMARY and SECONDARY types. For any other type it is a one-entry map whose key is a string
 * decoded at run time, holding either the builder's text value or a formatter result. Decoding
 * runs a 16-round block routine over int arrays, using key words set up in the static initializer.
 * Some of its steps are static methods looked up by reflection and cached in
 * ClassProvider.methodCache.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import com.amazonaws.waf.mobilesdk.format.DetailFormatter;
import com.amazonaws.waf.mobilesdk.runtime.ClassProvider;
import com.amazonaws.waf.mobilesdk.types.DetailTypes;
import crypto.CipherState;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

@lombok.Getter
public class NamedDetail {
    /**
     * Key words that every decode call reads, so they must be set before the first decode.
     */
    private static int[] keys;
    private String name;
    private Object detail;

    static {
        // Runs once when the class loads, before any constructor or toString can reach decode.
        initKeys();
    }

    /**
     * Only Builder.build calls this, and the type checks run in order. A null type matches neither
     * constant nor TEXT, so it falls through to the formatter branch.
     */
    private NamedDetail(Builder identifierBuilder) {
        this.name = identifierBuilder.name;
        if (DetailTypes.Type.PRIMARY == identifierBuilder.type) {
            this.detail = DetailConstants.Values.PRIMARY;
        } else if (DetailTypes.Type.SECONDARY == identifierBuilder.type) {
            this.detail = DetailConstants.Values.SECONDARY;
        } else {
            Map<String, Object> detail = new HashMap<>();
                    
            // Builder.value turns null into an empty string, so the value stored here is never
            // null when it was set through value().
            if (DetailTypes.Type.TEXT == identifierBuilder.type) {
                Object[] key = new Object[1];
                // Four ints give eight chars, and the length argument 7 keeps the first seven.
                decode(new int[]{1526105972, 676198019, 1340015989, 87831066}, 7, key);
                detail.put(((String) key[0]).intern(),
                        identifierBuilder.value);
            } else {
                Object[] key = new Object[1];
                // This key comes from the same decoding: eight chars are decoded and the first
                // five are kept.
                decode(new int[]{-996254247, -1860875549, -1519368073, -722170064}, 5, key);
                detail.put(((String) key[0]).intern(),
                        DetailFormatter.format(identifierBuilder.type, identifierBuilder.suffix));
            }

            this.detail = detail;
        }
    }

    // Key words for the string cipher.
    static void initKeys() {
        keys = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

    // Decodes an encoded string of the given length into out[0].
    private static void decode(int[] data, int length, Object[] out) {
        CipherState state = new CipherState();
        char[] block = new char[4];
        // Each int splits into two 16-bit chars, so four ints give eight chars. Each block reads
        // data[index + 1], so data needs an even length.
        char[] chars = new char[data.length * 2];

        int[] keyWords = keys;
        if (keyWords != null) {
            // Each key word passes through a reflected static method, and the results replace the
            // raw words.
            int[] transformed = new int[keyWords.length];
            for (int i = 0; i < keyWords.length; i++) {
                transformed[i] = (Integer) invokeCached(47532405, 288, 42, (char) 0, "b",
                        new Class<?>[]{int.class}, keyWords[i]);
            }
            keyWords = transformed;
        }
        int[] subkeys = new int[keyWords.length];
        int[] source = keys;
        if (source != null) {
            int[] transformed = new int[source.length];
            for (int i = 0; i < source.length; i++) {
                transformed[i] = (Integer) invokeCached(47532405, 288, 42, (char) 0, "b",
                        new Class<?>[]{int.class}, source[i]);
            }
            source = transformed;
        }
        // subkeys is a fresh array, so reversing it below never touches keys.
        System.arraycopy(source, 0, subkeys, 0, keyWords.length);

        state.index = 0;
        while (state.index < data.length) {
            int index = state.index;
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            block[2] = (char) (data[index + 1] >> 16);
            block[3] = (char) data[index + 1];
            // Two chars are packed back into one 32-bit half; for example, chars 0x0001 and 0x0002
            // give 0x00010002.
            state.left = (block[0] << 16) + block[1];
            state.right = (block[2] << 16) + block[3];
            // The subkeys are reversed here and reversed again after the rounds, so every block
            // starts from the same order.
            CipherState.reverse(subkeys);
            // Each round XORs the left half with the subkey for that round and transforms it. A
            // reflected call then yields the new right half, and the old right half moves to the
            // left.
            for (int round = 0; round < 16; round++) {
                int mixed = CipherState.transform(state.left ^= subkeys[round]);
                int result = (Integer) invokeCached(1883731696, 0, 42, (char) 63064, "g",
                        new Class<?>[]{Object.class, int.class, Object.class, Object.class},
                        state, mixed, state, state);
                state.left = state.right;
                state.right = result;
            }
            int previousLeft = state.left;
            int previousRight = state.right;
            // The halves are swapped and XORed with subkeys 16 and 17, so there must be at least
            // 18 key words.
            state.right = previousLeft ^ subkeys[16];
            state.left = previousRight ^ subkeys[17];
            block[0] = (char) (state.left >>> 16);
            block[1] = (char) state.left;
            block[2] = (char) (state.right >>> 16);
            block[3] = (char) state.right;
            CipherState.reverse(subkeys);
            // Each int index maps to two chars, so a block at index 2 writes chars 4 to 7.
            int offset = state.index * 2;
            chars[offset] = block[0];
            chars[offset + 1] = block[1];
            chars[offset + 2] = block[2];
            chars[offset + 3] = block[3];
            // advances state.index to the next block
            invokeCached(-1351167873, 383, 51, (char) 64693, "i",
                    new Class<?>[]{Object.class, Object.class}, state, state);
        }
        // Only the requested length is kept, which drops the unused chars of the last block.
        out[0] = new String(chars, 0, length);
    }

    // Resolves a runtime method once, caches it and invokes it; failures surface as their cause.
    private static Object invokeCached(int cacheKey, int classOffset, int classLength, char classSeed,
            String methodName, Class<?>[] parameterTypes, Object... args) {
        try {
            Map cache = ClassProvider.methodCache;
            // The first use of a cacheKey loads the class and looks up the public method by name
            // and parameter types, and later uses reuse the cached Method.
            Object method = cache.get(cacheKey);
            if (method == null) {
                method = ((Class<?>) ClassProvider.load(classOffset, classLength, classSeed))
                        .getMethod(methodName, parameterTypes);
                cache.put(cacheKey, method);
            }
            // The receiver is null, so the resolved method must be static.
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Unwrapping the cause means callers see the exception the invoked method threw, not
            // the reflection wrapper.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        Object[] format = new Object[1];
        decode(new int[]{658243692, -2125049503, -687733300, -1330454606, 1089769918, 1711686299, -42136821,
                1463989409, -2099242685, -1188397133, -1590449080, -1117915732, 921834555, -292712761}, 25, format);
        // The decoded string is the format pattern, filled with the name and the detail's text
        // form. Detail is always set by the constructor.
        return String.format(((String) format[0]).intern(), this.name, this.detail.toString());
    }

    public static final class Builder {
        private String name;
        private String value;
        private DetailTypes.Type type;
        private String suffix;

        public Builder() {
            // By default the type is TEXT with an empty value and suffix, so build() without
            // setters yields the text map with an empty value.
            this.value = "";
            this.type = DetailTypes.Type.TEXT;
            this.suffix = "";
        }

        public Builder value(String value) {
            this.value = value == null ? "" : value;
            return this;
        }

        public Builder type(DetailTypes.Type type) {
            // A null type is accepted here without a check.
            this.type = type;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public NamedDetail build() {
            return new NamedDetail(this);
        }

        public Builder suffix(String suffix) {
            // Unlike value, a null suffix is stored as null and passed on to the formatter.
            this.suffix = suffix;
            return this;
        }
    }
}
