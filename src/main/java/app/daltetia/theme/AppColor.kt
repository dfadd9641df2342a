/*
 * Models a color that is resolved to a Compose Color only inside composition, through one
 * composable value getter shared by three kinds. CustomColor returns a literal Color, ResColor
 * resolves an Android color resource id with colorResource, and each ThemeColor entry holds a
 * lambda that reads one field of AppTheme.colorScheme. An AppColor can be stored anywhere, but its
 * value is read at composition time, not when the object is created.
 */
package app.daltetia.theme

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.theme5.AppColorScheme
import app.resources.ColorIds
import app.theme5.AppTheme

interface AppColor {
    /**
     * The JvmName pins the getter to the same JVM name in the interface and every override, and
     * the Suppress silences the compiler's objection to JvmName on members that can be overridden.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getValue")
    @get:Composable
    val value: Color

    // Fixed colors that do not depend on the theme
    enum class CustomColor(val colorValue: Color) : AppColor {
        DUCK_EGG_SHELL(Color(0xFFF1F3F5));

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getValue")
        override val value: Color
            @Composable get() = colorValue
    }

    /**
     * As a data class, two ResColor objects with the same id are equal and hash alike, so a
     * companion constant equals a freshly built instance.
     */
    data class ResColor(@ColorRes val colorResId: Int) : AppColor {
        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getValue")
        override val value: Color
            @Composable get() {
                // colorResource resolves the id through the current composition's context, so the
                // result follows the active resource configuration.
                return colorResource(colorResId)
            }

        /**
         * Replaces the generated toString, printing "Res(colorResId=...)" instead of the class
         * name.
         */
        override fun toString(): String = "Res(colorResId=$colorResId)"

        /**
         * Shared instances, each wrapping one ColorIds entry, so callers need not allocate a new
         * wrapper per use.
         */
        companion object {
            val colorRes1 = ResColor(ColorIds.color1)
            val colorRes2 = ResColor(ColorIds.color2)
            val colorRes3 = ResColor(ColorIds.color3)
            val colorRes4 = ResColor(ColorIds.color4)
            val colorRes5 = ResColor(ColorIds.color5)
            val colorRes6 = ResColor(ColorIds.color6)
            val colorRes7 = ResColor(ColorIds.color7)
            val colorRes8 = ResColor(ColorIds.color8)
            val colorRes9 = ResColor(ColorIds.color9)
            val colorRes10 = ResColor(ColorIds.color10)
            val colorRes11 = ResColor(ColorIds.color11)
            val colorRes12 = ResColor(ColorIds.color12)
            val colorRes13 = ResColor(ColorIds.color13)
            val colorRes14 = ResColor(ColorIds.color14)
        }
    }

    // Each entry picks its color from the current theme's color scheme
    enum class ThemeColor(
        private val colorValueRetriever: AppColorScheme.() -> Color
    ) : AppColor {
        /**
         * Each lambda has AppColorScheme as its receiver, so { primary } reads scheme.primary.
         */
        TRANSPARENT({ transparent }),
        PRIMARY({ primary }),
        ON_PRIMARY({ onPrimary }),
        PRIMARY_CONTAINER({ primaryContainer }),
        ON_PRIMARY_CONTAINER({ onPrimaryContainer }),
        SECONDARY({ secondary }),
        ON_SECONDARY({ onSecondary }),
        SECONDARY_CONTAINER({ secondaryContainer }),
        ON_SECONDARY_CONTAINER({ onSecondaryContainer }),
        TERTIARY({ tertiary }),
        ON_TERTIARY({ onTertiary }),
        TERTIARY_CONTAINER({ tertiaryContainer }),
        ON_TERTIARY_CONTAINER({ onTertiaryContainer }),
        QUATERNARY({ quaternary }),
        ON_QUATERNARY({ onQuaternary }),
        QUATERNARY_CONTAINER({ quaternaryContainer }),
        ON_QUATERNARY_CONTAINER({ onQuaternaryContainer }),
        QUINARY({ quinary }),
        ON_QUINARY({ onQuinary }),
        QUINARY_CONTAINER({ quinaryContainer }),
        ON_QUINARY_CONTAINER({ onQuinaryContainer }),
        BACKGROUND({ background }),
        ON_BACKGROUND({ onBackground }),
        SURFACE({ surface }),
        ON_SURFACE({ onSurface }),
        SURFACE_VARIANT({ surfaceVariant }),
        ON_SURFACE_VARIANT({ onSurfaceVariant }),
        ERROR({ error }),
        ON_ERROR({ onError }),
        ERROR_CONTAINER({ errorContainer }),
        ON_ERROR_CONTAINER({ onErrorContainer }),
        OUTLINE({ outline }),
        OUTLINE_VARIANT({ outlineVariant });

        @Suppress("INAPPLICABLE_JVM_NAME")
        @get:JvmName("getValue")
        override val value: Color
            @Composable get() {
                // The scheme is looked up on every read rather than captured in the lambda, since
                // enum entries are built once and never see a later scheme.
                return colorValueRetriever(AppTheme.colorScheme)
            }
    }
}
