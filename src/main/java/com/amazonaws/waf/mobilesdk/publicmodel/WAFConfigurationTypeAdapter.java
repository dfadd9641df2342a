/*
 * Converts MetricEntry objects to and from JSON objects. write calls writeFields, which emits four
 * named members: the details through gson's MetricDetails adapter, the numeric value, the status
 * as text, and the label. readFields walks an object's members and matches each name by hash and
 * then by equality against decoded names; it fills the matching field and skips unknown members.
 * The member names come from decrypt, which expands the encoded literal with a key derived from
 * secretKey and decodes each character through reflectively loaded methods cached in
 * ReflectionCache.methodCache. Static counters shared by all calls are stepped modulo 128 as a
 * side effect.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazonaws.waf.mobilesdk.reflect.ReflectionCache;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import crypto.CipherState;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import jsonstream.ActionModel;
import jsonstream.AppStateInfoWrapper;
import jsonstream.JsonInput;

public final class WAFConfigurationTypeAdapter extends TypeAdapter {
    /**
     * Supplies the MetricDetails adapter for both directions, so it must be non-null before write
     * or read is called.
     */
    private Gson gson;
    private static int indexA = 0;
    /**
     * Used twice in decrypt: XORed with a constant to expand the input, and passed unchanged as
     * the per-character key.
     */
    private static long secretKey = 8106569454131760246L;
    private static int scratchB = 1;
    private static int scratchA;
    private static int indexB = 1;

    /**
     * Public constructor.
     *
     * @param gson A Gson instance to be used by this type adapter.
     */
    public WAFConfigurationTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final void write(ActionModel jsonWriter, Object waf) throws IOException {
        // Values that are not MetricEntry fail on the cast with ClassCastException.
        indexA = (indexB + 11) % 128;
        writeFields(jsonWriter, (MetricEntry) waf);
        int counter = indexB + 61;
        indexA = counter % 128;
        if (counter % 2 != 0) {
            int unused = 10 / 0;
        }
    }

    private void writeFields(ActionModel jsonWriter, MetricEntry waf) throws IOException {
        indexB = (indexA + 25) % 128;
        jsonWriter.beginObject();
        // getOffsetBefore returns 0 for offset 0, so the seed is 1; the seeds for the following
        // three names also evaluate to 1.
        int offset = 1 - TextUtils.getOffsetBefore("", 0);
        Object[] decoded1 = new Object[1];
        decrypt("", offset, decoded1);
        jsonWriter.name(((String) decoded1[0]).intern());
        // The details are written by gson's adapter for MetricDetails, so their layout is
        // controlled by that adapter and not by this class.
        gson.getAdapter(MetricDetails.class).write(jsonWriter, waf.details);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // A child packed position has its top bit set, so it is negative; the sign is -1, and
        // negating it gives 1.
        int sign = -(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        Object[] decoded2 = new Object[1];
        decrypt("", sign, decoded2);
        jsonWriter.name(((String) decoded2[0]).intern()).numberValue(waf.numericValue);
        int green = Color.green(0) + 1;
        Object[] decoded3 = new Object[1];
        decrypt("", green, decoded3);
        // status is turned into text with toString, so a null status fails here with
        // NullPointerException, after the earlier members have been written.
        jsonWriter.name(((String) decoded3[0]).intern()).value(waf.status.toString());
        int duration = 1 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] decoded4 = new Object[1];
        decrypt("", duration, decoded4);
        jsonWriter.name(((String) decoded4[0]).intern()).value(waf.label);
        jsonWriter.endObject();
        int counter = indexB + 67;
        indexA = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final Object read(JsonInput jsonReader) throws IOException {
        int counter = indexB + 27;
        indexA = counter % 128;
        int parity = counter % 2;
        MetricEntry readFields = readFields(jsonReader);
        if (parity != 0) {
            int unused = 34 / 0;
        }
        int counter2 = indexA + 95;
        indexB = counter2 % 128;
        if (counter2 % 2 == 0) {
            int unused = 62 / 0;
        }
        return readFields;
    }

    private MetricEntry readFields(JsonInput jsonReader) throws IOException {
        // Remembers the most recent member name, so the value that follows it can be matched to a
        // field.
        String nextName = null;
        MetricEntry waf = new MetricEntry();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            AppStateInfoWrapper peek = jsonReader.peek();
            if (peek == AppStateInfoWrapper.NAME) {
                nextName = jsonReader.nextName();
                indexB = (indexA + 75) % 128;
            } else if (nextName == null || peek == AppStateInfoWrapper.NULL) {
                jsonReader.nextNull();
            } else {
                int counter = indexB + 79;
                indexA = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }
                int field = -1;
                // The hash narrows each name to one candidate, and the equals check against the
                // decoded name guards against hash collisions.
                switch (nextName.hashCode()) {
                    case 603197846: {
                        int keyCode = KeyEvent.keyCodeFromString("") + 1;
                        Object[] decoded1 = new Object[1];
                        decrypt("", keyCode, decoded1);
                        if (nextName.equals(((String) decoded1[0]).intern())) {
                            field = 2;
                        }
                        break;
                    }
                    case 1402633315: {
                        int mode = View.MeasureSpec.getMode(0) + 1;
                        Object[] decoded2 = new Object[1];
                        decrypt("", mode, decoded2);
                        if (nextName.equals(((String) decoded2[0]).intern())) {
                            indexB = (indexA + 41) % 128;
                            field = 0;
                        }
                        break;
                    }
                    case 1536908355: {
                        // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so adding 16777217
                        // gives the seed 1.
                        int rgb = Color.rgb(0, 0, 0) + 16777217;
                        Object[] decoded3 = new Object[1];
                        decrypt("", rgb, decoded3);
                        if (nextName.equals(((String) decoded3[0]).intern())) {
                            int counter2 = indexB + 111;
                            indexA = counter2 % 128;
                            if (counter2 % 2 != 0) {
                                field = 4;
                                break;
                            }
                            field = 3;
                        }
                        break;
                    }
                    case 1829500859: {
                        int defaultSize = View.getDefaultSize(0, 0) + 1;
                        Object[] decoded4 = new Object[1];
                        decrypt("", defaultSize, decoded4);
                        if (nextName.equals(((String) decoded4[0]).intern())) {
                            indexA = (indexB + 13) % 128;
                            field = 1;
                        }
                        break;
                    }
                    default:
                        break;
                }
                // field -1 means no known name matched; it falls to default together with any
                // other unmatched index.
                switch (field) {
                    case 0:
                        waf.details = (MetricDetails) gson.getAdapter(MetricDetails.class).read(jsonReader);
                        break;
                    case 1:
                        waf.numericValue = jsonReader.nextNumber();
                        break;
                    case 2:
                        // Status text is converted by MetricTypes.StatusParser.parse, so values it
                        // does not accept are handled by that parser and not here.
                        waf.status = MetricTypes.StatusParser.parse(jsonReader.nextString());
                        break;
                    case 3:
                        waf.label = jsonReader.nextString();
                        break;
                    default:
                        // Skipping keeps the reader aligned, so unknown members do not break
                        // parsing of the members after them.
                        jsonReader.skipValue();
                        break;
                }
            }
        }
        // Closes the object opened at the start; the returned entry contains only the fields whose
        // names matched.
        jsonReader.endObject();
        return waf;
    }

    // Decodes an encoded string literal and stores the result in output[0].
    private static void decrypt(String encoded, int seed, Object[] output) {
        try {
            int counter = scratchB;
            scratchA = (counter + 85) % 128;
            Object source;
            if (encoded != null) {
                scratchA = (counter + 1) % 128;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            CipherState state = new CipherState();
            // The expanded buffer begins with four characters that decoding reuses as key material
            // and that are left out of the result.
            char[] buffer = CipherState.expand(secretKey ^ 0xa45b2bf6013a02d5L, chars, seed);
            state.position = 4;
            while (true) {
                int position = state.position;
                if (position >= buffer.length) {
                    break;
                }
                scratchA = (scratchB + 55) % 128;
                // Decoding starts at buffer index 4, so the index passed on is zero-based within
                // the output; the character is XORed with one of the first four buffer characters,
                // chosen by position % 4.
                int index = state.index = position - 4;
                long mixed = buffer[position] ^ buffer[position % 4];
                long indexValue = index;
                long key = secretKey;
                Throwable failure;
                step: {
                    Map cache;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = indexValue;
                        args[0] = mixed;
                        cache = ReflectionCache.methodCache;
                        // Cached under 605392062 so that the class load and method lookup happen
                        // only the first time.
                        Object method = cache.get(605392062);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L)
                                    + 288, (ViewConfiguration.getScrollBarSize() >> 8) + 42,
                                    (char) KeyEvent.keyCodeFromString(""));
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = type.getMethod("", parameterTypes);
                            cache.put(605392062, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break step;
                    }
                    // Each decoded character replaces the encoded one in place, so the buffer ends
                    // up holding the plain text.
                    buffer[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // This call receives the state twice and must move state.position forward,
                        // or the loop would never end.
                        Object method = cache.get(-744947828);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout()
                                    >> 16) + 383, 51 - View.getDefaultSize(0, 0),
                                    (char) (Color.rgb(0, 0, 0) + 16841909))).getMethod("", Object.class, Object.class);
                            cache.put(-744947828, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        failure = t;
                    }
                }
                // Reflection wraps target errors in InvocationTargetException, so the cause is
                // thrown where there is one.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Characters from index 4 onward form the result; the four leading key characters are
            // dropped.
            String result = new String(buffer, 4, buffer.length - 4);
            int counter2 = scratchA + 75;
            scratchB = counter2 % 128;
            if (counter2 % 2 == 0) {
                throw null;
            }
            output[0] = result;
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves decrypt unchanged through rethrow without a
            // throws clause.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased T is unchecked, so the compiler lets checked exceptions through;
        // the RuntimeException return type exists only so callers can write throw rethrow(e).
        throw (T) thrown;
    }
}
