/*
 * Builds a formatted text by decoding a format pattern from a static byte table and passing it to
 * String.format. The static initializers first set three integer keys and the byte table. The
 * public method values then asks the private decoder a for the pattern, using arguments computed
 * from Android platform calls. The decoder reaches helper methods by reflection and caches each
 * Method in a shared map under an integer key. It walks the table backwards through a DecoderState
 * and appends characters to a StringBuilder. Two pairs of static counters are stepped along the
 * way, and a failure in any reflected call is rethrown unchecked, with its cause unwrapped first.
 */
package com.amazonaws.waf.mobilesdk.e;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoder.state.DecoderState;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class findFromException {

    /**
     * Returns the decoded pattern formatted with localizationStrategy as the first argument and
     * signal as the second, so the pattern must accept two arguments.
     */
    public static String values(final com.amazonaws.waf.mobilesdk.b.getValue.getValue_2 localizationStrategy, String signal) {
        // Steps the WAFToken/WAFConfiguration counter pair; taking the remainder by 128 keeps a
        // non-negative sum in 0..127.
        WAFConfiguration = (WAFToken + 105) % 128;

        // TextUtils.indexOf finds no '0' in an empty string and returns -1, so offset is
        // -1620955105 - (-1) = -1620955104.
        final int offset = -1620955105 - TextUtils.indexOf("", '0', 0, 0);
        final float maxVolume = AudioTrack.getMaxVolume();
        // The sign of the maximum volume is folded to 1, 0 or -1; for a positive volume key is
        // -2103609690.
        final int key = -2103609689 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        // The empty-string search again yields -1, so delta is -1 + 1 = 0.
        final short delta = (short) (TextUtils.indexOf("", '0', 0) + 1);
        final float scrollFriction = ViewConfiguration.getScrollFriction();
        // With a positive scroll friction, lengthKey is -2 - 1 = -3.
        final int lengthKey = -2 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        // For a drawing cache size below 2^24 the shift gives 0, so mask is -21.
        final byte mask = (byte) (-21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        Object[] out = new Object[1];
        a(offset, key, delta, lengthKey, mask, out);
        String formatted = String.format(((String) out[0]).intern(), localizationStrategy, signal);
        // WAFToken is never changed in this class, so counter is 65, which is odd, and the
        // formatted text is returned.
        int counter = WAFToken + 65;
        WAFConfiguration = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return formatted;
    }

    // Decodes the string described by the arguments and stores it in out[0]
    private static void a(final int offset,
                          final int key,
                          final short delta,
                          final int lengthKey,
                          final byte mask,
                          final Object[] out) {
        // Every Throwable, checked or not, ends up in rethrow$ at the bottom, so callers see it
        // without a throws clause.
        try {
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int secondKey = SDKError_2;
            Throwable failure;
            // Each failing reflected call records its exception in failure and breaks out of this
            // block, which skips the result and falls to the cause-unwrapping code after it.
            call: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = secondKey;
                    args[0] = lengthKey;
                    Map map = com.amazonaws.waf.mobilesdk.d.SDKError.WAFConfigurationBuild;
                    // Looks up a cached Method under -1827676692; on a miss, the class comes from
                    // SDKError.getValue and method n(int, int) is resolved and stored, so later
                    // calls skip the lookup.
                    Object method = map.get(-1827676692);
                    if (method == null) {
                        // Color.rgb(0,0,0) is -16777216, so the first argument is 0.
                        // axisFromString("") gives -1, so the second is 42, and for thread ids
                        // below 2^22 the char is 63064.
                        Class helper = (Class) com.amazonaws.waf.mobilesdk.d.SDKError.getValue(-16777216
                                - Color.rgb(0, 0, 0), 41 - MotionEvent.axisFromString(""),
                                (char) (63064 - (android.os.Process.myTid() >> 22)));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = helper.getMethod("n", types);
                        map.put(-1827676692, method);
                    }
                    // The result of this call is the string length, and -1 marks that none is
                    // available.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break call;
                }
                boolean lengthMissing;
                if (length == -1) {
                    lengthMissing = true;
                } else {
                    lengthMissing = false;
                }

                // No stored length: derive it from the encoded data
                if (lengthMissing) {
                    int counter = $10 + 47;
                    $11 = counter % 128;
                    if (counter % 2 == 0) {
                        throw null;
                    }
                    // When the table exists, each byte goes through a reflected call cached under
                    // 47830315 into a new array; the static array itself is left as it was.
                    byte[] data = findFromException;
                    if (data != null) {
                        int dataLength = data.length;
                        byte[] decoded = new byte[dataLength];
                        for (int j = 0; j < dataLength; j++) {
                            byte current = data[j];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) current};
                                Map map = com.amazonaws.waf.mobilesdk.d.SDKError.WAFConfigurationBuild;
                                Object method = map.get(47830315);
                                if (method == null) {
                                    // Color.red(0) is 0 and a double-tap timeout below 2^16 shifts
                                    // to 0, so the arguments are 288, 42 and char 0.
                                    method = ((Class) com.amazonaws.waf.mobilesdk.d.SDKError.getValue(288 - Color.red(0),
                                            42 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            (char) View.combineMeasuredStates(0, 0))).getMethod("l", int.class);
                                    map.put(47830315, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break call;
                            }
                            decoded[j] = decodedByte;
                        }
                        data = decoded;
                    }
                    if (data != null) {
                        int branch = $11 + 39;
                        $10 = branch % 128;
                        byte first;
                        long adjust;
                        if (branch % 2 != 0) {
                            byte[] source = findFromException;
                            int firstKey = valueOf;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = firstKey;
                                args[0] = offset;
                                Map map = com.amazonaws.waf.mobilesdk.d.SDKError.WAFConfigurationBuild;
                                Object method = map.get(-1827676692);
                                if (method == null) {
                                    int fadeShift = ViewConfiguration.getScrollBarFadeDuration() >> 16;
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class helper = (Class) com.amazonaws.waf.mobilesdk.d.SDKError.getValue(fadeShift,
                                            42 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                            (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 63064));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = helper.getMethod("n", types);
                                    map.put(-1827676692, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break call;
                            }
                            first = (byte) (int) (source[position] / 7448028374154887840L);
                            adjust = SDKError_2 / 7448028374154887840L;
                        } else {
                            // Reads the table at a position returned by the same reflected call as
                            // above, given offset and the valueOf key.
                            byte[] source = findFromException;
                            int firstKey = valueOf;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = firstKey;
                                args[0] = offset;
                                Map map = com.amazonaws.waf.mobilesdk.d.SDKError.WAFConfigurationBuild;
                                Object method = map.get(-1827676692);
                                if (method == null) {
                                    int blue = Color.blue(0);
                                    int helperLength = Color.alpha(0) + 42;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class helper = (Class) com.amazonaws.waf.mobilesdk.d.SDKError.getValue(blue, helperLength,
                                            (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                            + 63064));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = helper.getMethod("n", types);
                                    map.put(-1827676692, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break call;
                            }
                            // Only the low eight bits of the XOR survive the byte cast.
                            first = (byte) (int) (source[position] ^ 0x675cb6584e8842a0L);
                            adjust = SDKError_2 ^ 0x675cb6584e8842a0L;
                        }
                        // The byte cast limits the length to -128..127, and any value of zero or
                        // less decodes nothing.
                        length = (byte) (first + (int) adjust);
                    } else {
                        // Without the byte table, the length is taken from the short table at
                        // offset plus the XORed valueOf key, then adjusted by the XORed SDKError_2
                        // key.
                        length = (short) ((short) (int) (getValue[offset + (int) (valueOf ^ 0x675cb6584e8842a0L)]
                                ^ 0x675cb6584e8842a0L) + (int) (SDKError_2 ^ 0x675cb6584e8842a0L));
                    }
                }

                // A non-positive length leaves the builder empty, so out[0] becomes the empty
                // string.
                if (length > 0) {
                    // Characters are read with position--, so start points at the last entry of
                    // the span and the walk moves toward lower indices. One more step is added
                    // when the length was derived from the table.
                    int start = offset + length - 2 + (int) (valueOf ^ 0x675cb6584e8842a0L);
                    int extra;
                    if (lengthMissing) {
                        $11 = ($10 + 35) % 128;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.position = start + extra;
                    // The state, key, the values key and the builder are passed to the reflected
                    // call cached under 2062258109. Its result is treated as a StringBuilder and
                    // receives the first character from state.current.
                    int thirdKey = values;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = thirdKey;
                        args[1] = key;
                        args[0] = state;
                        Map map = com.amazonaws.waf.mobilesdk.d.SDKError.WAFConfigurationBuild;
                        Object method = map.get(2062258109);
                        if (method == null) {
                            // A tap timeout below 2^16 gives 288, resolveSizeAndState(0,0,0) gives
                            // 42, and lastIndexOf("", '0') is -1, so the char is 0.
                            Class helper = (Class) com.amazonaws.waf.mobilesdk.d.SDKError.getValue(288
                                    - (ViewConfiguration.getTapTimeout() >> 16), View.resolveSizeAndState(0, 0, 0) + 42,
                                    (char) (-1 - TextUtils.lastIndexOf("", '0')));
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = helper.getMethod("o", types);
                            map.put(2062258109, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break call;
                    }
                    ((StringBuilder) result).append(state.current);
                    // Each character is built on the one before it, so previous has to hold the
                    // last appended character before the loop starts.
                    state.previous = state.current;
                    byte[] data = findFromException;
                    if (data != null) {
                        $10 = ($11 + 53) % 128;
                        int dataLength = data.length;
                        byte[] decoded = new byte[dataLength];
                        for (int j = 0; j < dataLength; j++) {
                            $11 = ($10 + 3) % 128;
                            decoded[j] = (byte) (int) (data[j] ^ 0x675cb6584e8842a0L);
                        }
                        data = decoded;
                    }
                    // hasData decides, for every character, whether the byte table or the short
                    // table is read.
                    boolean hasData;
                    if (data != null) {
                        $10 = ($11 + 7) % 128;
                        hasData = true;
                    } else {
                        hasData = false;
                    }

                    // Counting starts at 1 because the first character is already appended, so the
                    // loop adds length - 1 more.
                    state.index = 1;
                    while (state.index < length) {
                        if (hasData) {
                            int branch = $10 + 91;
                            $11 = branch % 128;
                            int next;
                            if (branch % 2 == 0) {
                                byte current = (byte) (int) (findFromException[state.position = state.position]
                                        % 7448028374154887840L);
                                next = state.previous % ((byte) (current << delta) ^ mask);
                            } else {
                                // Example: with previous 65, a decoded byte of 10, delta 0 and
                                // mask -21, 10 ^ -21 is -31, so next is 65 - 31 = 34. A wrong byte
                                // therefore shifts every character after it.
                                byte current = (byte) (int) (findFromException[state.position--] ^ 0x675cb6584e8842a0L);
                                next = state.previous + ((byte) (current + delta) ^ mask);
                            }
                            // The char cast keeps the low 16 bits, so negative sums wrap.
                            state.current = (char) next;
                        } else {
                            // The short-table path uses the same running sum with a 16-bit entry.
                            short current = (short) (int) (getValue[state.position--] ^ 0x675cb6584e8842a0L);
                            state.current = (char) (state.previous + ((short) (current + delta) ^ mask));
                        }

                        builder.append(state.current);
                        state.previous = state.current;
                        state.index++;
                        $10 = ($11 + 43) % 128;
                    }
                }

                // The result is handed back through out[0] because the method returns void.
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so throwing the cause surfaces the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * $10 and $11 form one counter pair, and WAFToken and WAFConfiguration form another; the
     * parity of each step picks branches in the methods above.
     */
    private static int $10 = 0;
    private static int $11 = 1;
    private static int WAFToken = 0;
    private static int WAFConfiguration = 1;

    // Sets the keys and the encoded data used by a(...)
    static void findFromException()
    {
        // The keys valueOf, SDKError_2 and values are used by a as arguments to the reflected
        // calls and, XORed, as index and length adjustments.
        valueOf = 773164352;
        SDKError_2 = 1317552802;
        values = 871025421;
        // The byte table is read backwards by a. Its contents are fixed here and only read
        // afterwards.
        findFromException = new byte[]{-126, 5, 78, -83, 81, -16, -75, 77, -91, 75, 69, 83, 102, -27, 72, -74, 75, 102, 110, -65, -14, 5, 78, -83, 81, -16, 74, -66, 103, 104, -26, -75, 74, 88, -90, 106, -96, -4, 95, -92, -22, 8, -16, 20, 7, -90, -103, 123, -125, 103, 116, -123, 115, -85, -101, 106, -105, 102, -105, -97, -90, 94, 102, 111, -112, -45};
    }

    /**
     * Static initializers run in textual order. The counters above already hold their initial
     * values, and the fields below have no initializers, so the values set here are not reset.
     */
    static
    {
        WAFConfiguration = 1;
        findFromException();
    }

    private static byte[] findFromException;
    private static short[] getValue;
    private static int valueOf;
    private static int SDKError_2;
    private static int values;

    /**
     * The platform calls and the UUID list and HashMap built here are not stored. The only lasting
     * change in this class is that WAFConfiguration becomes (0 + 7) % 128 = 7.
     */
    static
    {
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getMaximumFlingVelocity();
        ExpandableListView.getPackedPositionForChild(0, 0);
        android.os.Process.getElapsedCpuTime();
        ViewConfiguration.getTouchSlop();
        KeyEvent.keyCodeFromString("");
        ViewConfiguration.getZoomControlsTimeout();
        ViewConfiguration.getDoubleTapTimeout();
        KeyEvent.getDeadChar(0, 0);
        SystemClock.elapsedRealtime();
        ViewConfiguration.getMaximumFlingVelocity();
        Color.argb(0, 0, 0, 0);
        View.combineMeasuredStates(0, 0);
        TextUtils.lastIndexOf("", '0');
        Color.rgb(0, 0, 0);
        ViewConfiguration.getFadingEdgeLength();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        android.os.Process.myTid();
        TextUtils.indexOf("", '0', 0);
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getScrollDefaultDelay();
        TextUtils.indexOf("", "", 0);
        android.os.Process.getElapsedCpuTime();
        ViewConfiguration.getZoomControlsTimeout();
        ExpandableListView.getPackedPositionForGroup(0);
        TypedValue.complexToFraction(0, 0.0f, 0.0f);
        ViewConfiguration.getPressedStateDuration();
        SystemClock.currentThreadTimeMillis();
        TypedValue.complexToFloat(0);
        Collections.unmodifiableList(Arrays.asList(new UUID(-1301668207276963122L, -6645017420763422227L), new UUID(-1301668207276963122L, -6645017420763422227L), new UUID(1186680826959645954L, -5988876978535335093L), new UUID(-2129748144642739255L, 8654423357094679310L)));
        new HashMap();
        WAFConfiguration = (WAFToken + 7) % 128;
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked ones included, is thrown
     * without being declared. The method never returns; its return type only lets callers write
     * throw rethrow$(e).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
