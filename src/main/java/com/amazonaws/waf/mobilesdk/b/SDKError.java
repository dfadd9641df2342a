package com.amazonaws.waf.mobilesdk.b;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.decoding.state.DecodeState;

import java.lang.reflect.Method;
import java.util.Map;

import lombok.Generated;

public final class SDKError {
    private static int $10;
    private static int $11 = 1;
    private static int WAFConfiguration = 1;
    private static int WAFToken;
    private static char[] values = {};
    private static int SDKError_2 = 849794055;
    private static boolean findFromException = true;
    private static boolean getValue = true;
    private final String valueOf;

    @Generated
    public SDKError(String value) {
        this.valueOf = value;
    }

    // Decodes an obfuscated string; the output is stored in $result[0].
    private static void a(int $shift, int[] $indices, String $encrypted, String $delimiter, Object[] $result) {
        try {
            Object encoded = $delimiter;
            int step = $10 + 31;
            int counter = step % 128;
            $11 = counter;
            if (step % 2 == 0) {
                int trap = 5 / 0;
                if ($delimiter != null) {
                    counter += 71;
                    $10 = counter % 128;
                    encoded = $delimiter.getBytes("ISO-8859-1");
                }
            } else if ($delimiter != null) {
                counter += 71;
                $10 = counter % 128;
                encoded = $delimiter.getBytes("ISO-8859-1");
            }
            byte[] bytes = (byte[]) encoded;
            char[] chars = (char[]) ($encrypted != null ? $encrypted.toCharArray() : $encrypted);
            DecodeState state = new DecodeState();
            char[] table = SDKError.values;
            Throwable error;
            decode: {
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int j = 0; j < length; j++) {
                        char ch = table[j];
                        char charValue;
                        try {
                            Object[] args = {(int) ch};
                            Map cache = com.amazonaws.waf.mobilesdk.d.SDKError.WAFConfigurationBuild;
                            Object method = cache.get(1225358357);
                            if (method == null) {
                                method = ((Class) com.amazonaws.waf.mobilesdk.d.SDKError.getValue(TextUtils.indexOf("", '0',
                                        0) + 1, 42 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (char) (Color.rgb(0, 0, 0) + 16840280))).getMethod("", int.class);
                                cache.put(1225358357, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        mapped[j] = charValue;
                    }
                    table = mapped;
                }
                int seed = SDKError_2;
                int intValue;
                try {
                    Object[] args = {seed};
                    Map cache = com.amazonaws.waf.mobilesdk.d.SDKError.WAFConfigurationBuild;
                    Object method = cache.get(1225328566);
                    if (method == null) {
                        method = ((Class) com.amazonaws.waf.mobilesdk.d.SDKError.getValue(ViewConfiguration.getMaximumDrawingCacheSize()
                                >> 24, Color.red(0) + 42, (char) (63064 - TextUtils.getOffsetAfter("", 0))))
                                .getMethod("", int.class);
                        cache.put(1225328566, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                if (!getValue) {
                    if (SDKError.findFromException) {
                        char[] decoded = new char[state.length = chars.length];
                        state.index = 0;
                        while (true) {
                            int index = state.index;
                            int remaining = state.length;
                            if (index >= remaining) {
                                $result[0] = new String(decoded);
                                return;
                            }
                            $11 = ($10 + 39) % 128;
                            remaining--;
                            decoded[index] = (char) (table[chars[remaining - index] - $shift] - intValue);
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map cache = com.amazonaws.waf.mobilesdk.d.SDKError.WAFConfigurationBuild;
                                Object method = cache.get(1185503306);
                                if (method == null) {
                                    int base = 182 - (android.os.Process.myPid() >> 22);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    method = ((Class) com.amazonaws.waf.mobilesdk.d.SDKError.getValue(base,
                                            50 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (char) TextUtils.indexOf("", "")))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(1185503306, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        }
                    }
                    char[] decoded = new char[state.length = $indices.length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int remaining = state.length;
                        if (index >= remaining) {
                            break;
                        }
                        remaining--;
                        decoded[index] = (char) (table[$indices[remaining - index] - $shift] - intValue);
                        index++;
                        state.index = index;
                    }
                    $result[0] = new String(decoded);
                    return;
                }
                char[] decoded = new char[state.length = bytes.length];
                state.index = 0;
                $11 = ($10 + 9) % 128;
                while (true) {
                    int index = state.index;
                    int remaining = state.length;
                    if (index >= remaining) {
                        $result[0] = new String(decoded);
                        return;
                    }
                    int parity = $11 + 117;
                    $10 = parity % 128;
                    if (parity % 2 != 0) {
                        decoded[index] = (char) (table[bytes[remaining << index] >>> $shift] / intValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = com.amazonaws.waf.mobilesdk.d.SDKError.WAFConfigurationBuild;
                            Object method = cache.get(1185503306);
                            if (method == null) {
                                method = ((Class) com.amazonaws.waf.mobilesdk.d.SDKError.getValue(181
                                        - ImageFormat.getBitsPerPixel(0), 97 - AndroidCharacter.getMirror('0'),
                                        (char) (android.os.Process.myTid() >> 22)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(1185503306, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    } else {
                        remaining--;
                        decoded[index] = (char) (table[bytes[remaining - index] + $shift] - intValue);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Map cache = com.amazonaws.waf.mobilesdk.d.SDKError.WAFConfigurationBuild;
                            Object method = cache.get(1185503306);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                method = ((Class) com.amazonaws.waf.mobilesdk.d.SDKError.getValue(182
                                        - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 49, (char) Color.red(0)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(1185503306, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    @Generated
    public final boolean equals(Object o) {
        int step = WAFToken + 69;
        int counter = step % 128;
        WAFConfiguration = counter;
        if (step % 2 == 0) {
            throw null;
        }
        if (o == this) {
            counter += 73;
            WAFToken = counter % 128;
            return true;
        }
        if (!(o instanceof SDKError)) {
            counter += 5;
            WAFToken = counter % 128;
            return counter % 2 != 0;
        }
        SDKError other = (SDKError) o;
        String value = getValue();
        String otherValue = other.getValue();
        if (value == null ? otherValue != null : !value.equals(otherValue)) {
            return false;
        }
        return true;
    }

    @Generated
    public final String getValue() {
        int step = WAFToken + 91;
        WAFConfiguration = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return valueOf;
    }

    @Override
    @Generated
    public final int hashCode() {
        int counter = WAFConfiguration;
        int prime = 59;
        int step = counter + 59;
        WAFToken = step % 128;
        int parity = step % 2;
        String value = getValue();
        int hashCode;
        if (parity != 0) {
            prime = 50;
            if (value != null) {
                hashCode = value.hashCode();
                WAFConfiguration = (WAFToken + 69) % 128;
            } else {
                WAFConfiguration = (WAFToken + 57) % 128;
                hashCode = 43;
            }
        } else if (value != null) {
            hashCode = value.hashCode();
            WAFConfiguration = (WAFToken + 69) % 128;
        } else {
            WAFConfiguration = (WAFToken + 57) % 128;
            hashCode = 43;
        }
        return prime + hashCode;
    }

    @Override
    @Generated
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        int prefixShift = KeyEvent.getDeadChar(0, 0) + 127;
        Object[] prefix = new Object[1];
        a(prefixShift, null, null,
                "",
                prefix);
        StringBuilder withValue = builder.append(((String) prefix[0]).intern()).append(getValue());
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        int suffixShift = 126 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        Object[] suffix = new Object[1];
        a(suffixShift, null, null, "", suffix);
        String text = withValue.append(((String) suffix[0]).intern()).toString();
        int step = WAFToken + 1;
        WAFConfiguration = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return text;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
