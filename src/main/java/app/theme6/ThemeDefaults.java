/*
 * Supplies a fixed Material 3 ColorScheme. defaultColorScheme fills it from one value returned by
 * I_2.b.d() followed by 32 values from K.d applied to hex literals.
 */
package app.theme6;

import androidx.compose.material3.ColorScheme;

import ui.graphics.I_2;
import ui.graphics.K;

public abstract class ThemeDefaults {

    public static final ColorScheme defaultColorScheme() {
        // Arguments are positional, so reordering or dropping one shifts every later color into a
        // different slot. The last argument is passed as null. A new ColorScheme object is built
        // on each call.
        return new ColorScheme(
                I_2.b.d(),
                K.d(0xFF00B0DFL),
                K.d(0xFFFFFFFFL),
                K.d(0xFFE5FAFFL),
                K.d(0xFF006885L),
                K.d(0xFF7BC580L),
                K.d(0xFFFFFFFFL),
                K.d(0xFFEDF7EEL),
                K.d(0xFF285C2BL),
                K.d(0xFF003361L),
                K.d(0xFFFFFFFFL),
                K.d(0xFFE5F3FFL),
                K.d(0xFF002648L),
                K.d(0xFF45C1C0L),
                K.d(0xFFFFFFFFL),
                K.d(0xFFF0FAFAL),
                K.d(0xFF216363L),
                K.d(0xFFC2143DL),
                K.d(0xFFFFFFFFL),
                K.d(0xFFFDE8EDL),
                K.d(0xFF770D25L),
                K.d(0xFFFFFFFFL),
                K.d(0xFF000000L),
                K.d(0xFFF9FAFBL),
                K.d(0xFF2D3239L),
                K.d(0xFFF1F2F4L),
                K.d(0xFF818D9CL),
                K.d(0xFFFC5F63L),
                K.d(0xFFFFFFFFL),
                K.d(0xFFFFE6E7L),
                K.d(0xFF820206L),
                K.d(0xFFA4ACB7L),
                K.d(0xFF929DAAL),
                null);
    }
}
