package app.tokens.builder

import androidx.compose.ui.graphics.Color
import app.theme5.AppColorScheme

/**
 * Builds the app's colour scheme with the values of app.theme6.ThemeDefaults, in its order.
 */
class AppColorSchemeBuilder {
    fun build(): AppColorScheme = AppColorScheme(
        Color.Transparent,
        Color(0xFF00B0DF),
        Color(0xFFFFFFFF),
        Color(0xFFE5FAFF),
        Color(0xFF006885),
        Color(0xFF7BC580),
        Color(0xFFFFFFFF),
        Color(0xFFEDF7EE),
        Color(0xFF285C2B),
        Color(0xFF003361),
        Color(0xFFFFFFFF),
        Color(0xFFE5F3FF),
        Color(0xFF002648),
        Color(0xFF45C1C0),
        Color(0xFFFFFFFF),
        Color(0xFFF0FAFA),
        Color(0xFF216363),
        Color(0xFFC2143D),
        Color(0xFFFFFFFF),
        Color(0xFFFDE8ED),
        Color(0xFF770D25),
        Color(0xFFFFFFFF),
        Color(0xFF000000),
        Color(0xFFF9FAFB),
        Color(0xFF2D3239),
        Color(0xFFF1F2F4),
        Color(0xFF818D9C),
        Color(0xFFFC5F63),
        Color(0xFFFFFFFF),
        Color(0xFFFFE6E7),
        Color(0xFF820206),
        Color(0xFFA4ACB7),
        Color(0xFF929DAA),
    )
}
