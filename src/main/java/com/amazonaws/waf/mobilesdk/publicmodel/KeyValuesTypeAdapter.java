/*
 * Converts a KeyValues object to and from a JSON object with two string members, acting as a Gson
 * TypeAdapter. write passes the value to writeKeyValues, which emits first and then second under
 * names built by decodeString. read passes the reader to readKeyValues, which matches each
 * incoming name against the same decoded names and fills the matching field. The member names
 * exist only as encoded char strings that are rebuilt on each call through two methods looked up
 * reflectively and cached in ReflectionCache.methodCache. The static counters are shared by every
 * call and are stepped modulo 128 as the code runs, with no synchronization.
 */
package com.amazonaws.waf.mobilesdk.publicmodel;

import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.amazonaws.waf.mobilesdk.reflect.ReflectionCache;
import com.google.gson.TypeAdapter;
import com.text.decode.DecodeCursor;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import jsonstream.ValueReader;
import jsonstream.AppStateInfoWrapper;
import jsonstream.ActionModel;

public final class KeyValuesTypeAdapter extends TypeAdapter {
    /**
     * counter and lastCounter update each other modulo 128 on the read and write paths.
     */
    private static int counter = 1;
    private static int lastCounter = 0;
    /**
     * stateQA and stateQB are a second modulo-128 pair, touched only inside decodeString.
     */
    private static int stateQA = 0;
    private static int stateQB = 1;
    /**
     * Each mask is XORed with a fixed long and cast to char, keeping the low 16 bits, before it
     * enters a round; firstKey and secondKey go to the reflected method unchanged.
     */
    private static char firstKeyMask = '\u4adc';
    private static char firstKey = '\udf3a';
    private static char secondKeyMask = '\ud701';
    private static char secondKey = '\ubb94';

    // Decrypts s two chars at a time in 16 rounds, each half-round resolved reflectively; the first i chars go to out[0].
    private static void decodeString(String s, int i, Object[] out) {
        try {
            int step = stateQB + 63;
            stateQA = step % 128;
            if (step % 2 != 0) {
                int zero = 83 / 0;
            }
            char[] str;
            // A null s leaves str null, so str.length below throws NullPointerException, which the
            // outer catch rethrows.
            if (s == null) {
                str = null;
            } else {
                str = s.toCharArray();
                stateQB = (stateQA + 71) % 128;
            }
            DecodeCursor dec = new DecodeCursor();
            // Pairs are read as str[i2] and str[i2 + 1], so the input length must be even.
            char[] decodeKey = new char[str.length];
            // Inside this method, position changes only through the reflected call j(dec, dec)
            // after each pair.
            dec.position = 0;
            char[] secret = new char[2];
            while (true) {
                int i2 = dec.position;
                if (i2 >= str.length) {
                    break;
                }
                secret[0] = str[i2];
                secret[1] = str[i2 + 1];
                // sum drops by 40503 in each of the 16 rounds: 58224 - 16 * 40503 = -589824 after
                // the last round, and it restarts at 58224 for every pair.
                int sum = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    char c = secret[1];
                    char c2 = secret[0];
                    // First half-round: i4 mixes the left char with sum and with (left << 4) plus
                    // the masked first key, and i5 is left >>> 5. Together with the right char and
                    // firstKey they produce the new secret[1].
                    int i4 = (c2 + sum) ^ ((c2 << 4) + ((char) (firstKeyMask ^ 0xff7c16d4295f1bf0L)));
                    int i5 = c2 >>> 5;
                    char c3 = firstKey;
                    int i6;
                    int i7;
                    try {
                        Object[] objArr = new Object[4];
                        objArr[3] = Integer.valueOf(c3);
                        objArr[2] = Integer.valueOf(i5);
                        objArr[1] = Integer.valueOf(i4);
                        objArr[0] = Integer.valueOf(c);
                        // Both half-rounds cache under the same key, so whichever runs first loads
                        // the class and stores method h, and later rounds reuse it. The loadClass
                        // arguments are computed from platform calls only on that first lookup.
                        Map hashMap = ReflectionCache.methodCache;
                        Object obj = hashMap.get(-725252154);
                        if (obj == null) {
                            Class<?> cls = (Class) ReflectionCache.loadClass(KeyEvent.normalizeMetaState(0), (ViewConfiguration.getLongPressTimeout() >> 16) + 42, (char) (63065 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())));
                            obj = cls.getMethod("h", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                            hashMap.put(-725252154, obj);
                        }
                        secret[1] = ((Character) ((Method) obj).invoke(null, objArr)).charValue();
                        c2 = secret[0];
                        char c4 = secret[1];
                        // Second half-round mirrors the first, using the freshly replaced right
                        // char and the second key; its result becomes secret[0].
                        i6 = (c4 + sum) ^ ((c4 << 4) + ((char) (secondKeyMask ^ 0xff7c16d4295f1bf0L)));
                        i7 = c4 >>> 5;
                        c = secondKey;
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    try {
                        Object[] objArr3 = new Object[4];
                        objArr3[3] = Integer.valueOf(c);
                        objArr3[2] = Integer.valueOf(i7);
                        objArr3[1] = Integer.valueOf(i6);
                        objArr3[0] = Integer.valueOf(c2);
                        Map hashMap2 = ReflectionCache.methodCache;
                        Object obj2 = hashMap2.get(-725252154);
                        if (obj2 == null) {
                            obj2 = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6, 41 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (63064 - TextUtils.indexOf("", ""))))
                                    .getMethod("h", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                            hashMap2.put(-725252154, obj2);
                        }
                        secret[0] = ((Character) ((Method) obj2).invoke(null, objArr3)).charValue();
                        sum -= 40503;
                        stateQA = (stateQB + 99) % 128;
                    } catch (Throwable th2) {
                        Throwable cause2 = th2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw th2;
                    }
                }
                // The finished pair is stored at the cursor before j runs, so output offsets match
                // input offsets.
                int i8 = dec.position;
                decodeKey[i8] = secret[0];
                decodeKey[i8 + 1] = secret[1];
                try {
                    Object[] encodeKey = {dec, dec};
                    Map hashMap3 = ReflectionCache.methodCache;
                    Object obj3 = hashMap3.get(-85436860);
                    if (obj3 == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int i9 = 183 - Long.signum(elapsedCpuTime);
                        int i10 = 49 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        obj3 = ((Class) ReflectionCache.loadClass(i9, i10, (char) (degrees > 0.0d ? 1 : (degrees == 0.0d ? 0 : -1))))
                                .getMethod("j", Object.class, Object.class);
                        hashMap3.put(-85436860, obj3);
                    }
                    ((Method) obj3).invoke(null, encodeKey);
                    stateQA = (stateQB + 89) % 128;
                } catch (Throwable th3) {
                    Throwable cause3 = th3.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw th3;
                }
            }
            // Only the first i chars are kept; an i larger than the decoded length throws
            // StringIndexOutOfBoundsException.
            out[0] = new String(decodeKey, 0, i);
        } catch (Throwable th4) {
            throw rethrow(th4);
        }
    }

    /**
     * A NAME token sets fieldName, and the following value is routed by that name. Values with no
     * name yet, and null values, are skipped. A repeated name overwrites the earlier field.
     */
    private static KeyValues readKeyValues(ValueReader in) throws IOException {
        KeyValues keyValues = new KeyValues();
        String fieldName = null;
        in.beginObject();
        while (in.hasNext()) {
            lastCounter = (counter + 19) % 128;
            AppStateInfoWrapper token = in.peek();
            if (token == AppStateInfoWrapper.NAME) {
                int step = counter + 107;
                lastCounter = step % 128;
                fieldName = in.nextName();
                if (step % 2 != 0) {
                    int zero = 96 / 0;
                }
            } else if (fieldName == null || token == AppStateInfoWrapper.NULL) {
                in.skipValue();
            } else {
                String str = fieldName;
                char c = 65535;
                // The hash check comes first, so decodeString runs only for names whose hash
                // equals one of the two constants. c stays 65535 for any other name, which sends
                // the value to skipUnknown.
                int hashCode = str.hashCode();
                if (hashCode != 3206119) {
                    if (hashCode == 100358090) {
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        // The decoded length is 4 plus the signum of a platform timeout, giving 3,
                        // 4 or 5 chars.
                        int i = Long.signum(timeout) + 4;
                        Object[] objArr = new Object[1];
                        decodeString("\u93b3\u236a\u539e\u172f\u79ec\u711d", i, objArr);
                        if (str.equals(((String) objArr[0]).intern())) {
                            counter = (lastCounter + 99) % 128;
                            c = 0;
                        }
                    }
                } else {
                    int tapTimeout = ViewConfiguration.getTapTimeout();
                    // tapTimeout >> 16 is 0 for any timeout below 65536, giving a length of 4.
                    int i2 = (tapTimeout >> 16) + 4;
                    Object[] objArr2 = new Object[1];
                    decodeString("\uf62b\u8fd4\u5eaa\u37e0", i2, objArr2);
                    if (str.equals(((String) objArr2[0]).intern())) {
                        counter = (lastCounter + 123) % 128;
                        c = 1;
                    }
                }
                // c is 0 for the name decoded from the six-char string, which fills first, and 1
                // for the four-char string, which fills second.
                if (c == 0) {
                    keyValues.first = in.nextString();
                    lastCounter = (counter + 117) % 128;
                } else if (c != 1) {
                    in.skipUnknown();
                } else {
                    keyValues.second = in.nextString();
                }
            }
        }
        in.endObject();
        return keyValues;
    }

    private static void writeKeyValues(ActionModel out, KeyValues keyValues) throws IOException {
        lastCounter = (counter + 31) % 128;
        out.beginObject();
        // These are the same encoded strings that readKeyValues decodes, so a written object reads
        // back with first and second in their own slots only when both sides decode identical
        // names.
        int threadPriority = 5 - TextUtils.getOffsetAfter("", 0);
        Object[] objArr = new Object[1];
        decodeString("\u93b3\u236a\u539e\u172f\u79ec\u711d", threadPriority, objArr);
        out.name(((String) objArr[0]).intern()).value(keyValues.first);
        float minVolume = AudioTrack.getMinVolume();
        // The comparison yields -1, 0 or 1, so the length is 3, 4 or 5.
        int i = (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 4;
        Object[] objArr2 = new Object[1];
        decodeString("\uf62b\u8fd4\u5eaa\u37e0", i, objArr2);
        out.name(((String) objArr2[0]).intern()).value(keyValues.second);
        out.endObject();
        lastCounter = (counter + 79) % 128;
    }

    @Override
    public final void write(ActionModel out, Object value) throws IOException {
        // value is cast to KeyValues, so any other type throws ClassCastException. A null value
        // fails in writeKeyValues on keyValues.first.
        counter = (lastCounter + 119) % 128;
        writeKeyValues(out, (KeyValues) value);
        int i = counter + 5;
        lastCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final Object read(ValueReader in) throws IOException {
        counter = (lastCounter + 11) % 128;
        KeyValues readKeyValues = readKeyValues(in);
        int i = counter + 105;
        lastCounter = i % 128;
        if (i % 2 == 0) {
            return readKeyValues;
        }
        throw null;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, propagates undeclared. The
     * RuntimeException return type lets callers write throw rethrow(t) to end a branch.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
