package app.card

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import android.util.TypedValue
import com.google.android.material.shape.MaterialShapeDrawable
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Copies [text] to system clipboard.
 */
fun Context.copyToClipboard(text: String) {
    // The text doubles as the clip label; a missing clipboard service makes this a silent no-op.
    ContextCompat.getSystemService(this, ClipboardManager::class.java)
        ?.setPrimaryClip(ClipData.newPlainText(text, text))
}

/**
 * Returns an Intent to open this app's "App info" (system settings page).
 */
fun Context.packageSettingsIntent(): Intent {
    // The package Uri is what points the settings screen at this app rather than a generic list.
    return Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", packageName, null)
        // NEW_TASK lets this intent start from a non-Activity context such as the application
        // context.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}

/**
 * Creates a new context with the specified [locale] applied to its configuration.
 */
fun Context.withLocale(locale: Locale): Context {
    // Copying the configuration leaves the receiver's resources untouched; only the returned
    // context sees the new locale.
    val config = Configuration(resources.configuration)
    config.setLocale(locale)
    // Callers must use the returned context, since createConfigurationContext does not change this
    // one.
    return createConfigurationContext(config)
}

/**
 * Converts density-independent pixels (dp) to pixels (px).
 */
fun Context.dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

/**
 * Converts density-independent pixels (dp) to integer pixel values.
 */
fun Context.dpToPxInt(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()

/**
 * Converts scale-independent pixels (sp) to pixels (px).
 */
fun Context.spToPx(sp: Float): Float = sp * resources.displayMetrics.scaledDensity

/**
 * Converts [dimen] with this context's display metrics as dp via [TypedValue.applyDimension].
 */
fun Context.dimenToPixels(dimen: Float): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dimen,
        resources.displayMetrics,
    )

/**
 * Gets a color int from a color resource via [ContextCompat.getColor].
 */
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * Gets a [ColorStateList] from a color resource via [ContextCompat.getColorStateList].
 */
fun Context.getColorStateListCompat(@ColorRes colorRes: Int): ColorStateList =
    ContextCompat.getColorStateList(this, colorRes)!!

/**
 * Resolves a theme attribute of this context's theme via [resolveOrThrow].
 */
fun Context.resolveThemeAttribute(@AttrRes attrRes: Int): Int = theme.resolveOrThrow(attrRes)

/**
 * Resolves [attrRes] in this theme: the resource it points at, else its value; throws when the theme lacks it.
 */
fun Resources.Theme.resolveOrThrow(@AttrRes attrRes: Int): Int {
    val value = TypedValue()
    check(resolveAttribute(attrRes, value, true)) { "Theme attribute not found: $attrRes" }
    return if (value.resourceId != 0) value.resourceId else value.data
}

/**
 * Gets a drawable from a drawable resource via [ContextCompat.getDrawable].
 *
 * If [tintRes] is provided, the drawable is mutated and tinted with the corresponding color.
 */
fun Context.getTintedDrawable(
    @DrawableRes drawableRes: Int,
    @ColorRes tintRes: Int? = null,
): Drawable =
    ContextCompat.getDrawable(this, drawableRes)!!.apply {
        // Without mutate, the tint would spread to every drawable sharing the same constant state.
        if (tintRes != null) {
            mutate().setTint(getColorCompat(tintRes))
        }
    }

/**
 * Checks if a permission is granted via [ContextCompat.checkSelfPermission].
 *
 * Returns true if the permission is granted, false otherwise.
 */
fun Context.hasPermission(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * Resolves a drawable resource name to its resource ID.
 *
 * Returns null if the resource is not found.
 */
fun Context.getDrawableResId(resourceName: String): Int? {
    // getIdentifier returns 0 for an unknown name, so any non-positive id maps to null.
    val resId = resources.getIdentifier(resourceName, "drawable", packageName)
    return if (resId > 0) resId else null
}

/**
 * Resolves a string resource name to its resource ID.
 *
 * Returns 0 if the resource is not found.
 */
fun Context.getStringResId(stringName: String): Int {
    // Unlike the drawable and raw lookups, an unknown name comes back as 0 rather than null.
    return resources.getIdentifier(stringName, "string", packageName)
}

/**
 * Resolves a raw resource name to a URI.
 *
 * Returns null if the resource is not found.
 */
fun Context.getRawResourceUri(resourceName: String): Uri? {
    val resId = resources.getIdentifier(resourceName, "raw", packageName)
    // The Uri is built from the name, not from resId; the lookup only confirms that the resource
    // exists.
    return if (resId != 0) {
        "android.resource://$packageName/raw/$resourceName".toUri()
    } else {
        null
    }
}

/**
 * Creates a background drawable with the specified color, stroke width and padding.
 *
 * @param colorRes Resource ID of the color for the background fill.
 * @param strokeWidth Width of the border stroke in dp.
 * @param paddingH Horizontal padding in dp.
 * @param paddingV Vertical padding in dp.
 * @return MaterialShapeDrawable with the specified background color.
 */
fun Context.createRoundedBackground(
    @ColorRes colorRes: Int,
    strokeWidth: Int,
    paddingH: Int,
    paddingV: Int,
): Drawable {
    // Stroke width is converted as a float, while padding is rounded to whole pixels, e.g. 3 dp at
    // density 1.5 gives 4.5f stroke but 5 px padding.
    val drawable = MaterialShapeDrawable()
    drawable.setFillColor(ColorStateList.valueOf(getColorCompat(colorRes)))
    drawable.setStrokeWidth(dpToPx(strokeWidth.toFloat()))
    // Order is left, top, right, bottom, so paddingH is applied to both sides and paddingV to top
    // and bottom.
    drawable.setPadding(
        dpToPxInt(paddingH),
        dpToPxInt(paddingV),
        dpToPxInt(paddingH),
        dpToPxInt(paddingV),
    )
    return drawable
}

/**
 * Constructs a URI for a resource by its ID.
 */
fun Context.getResourceUri(resId: Int): Uri =
    "android.resource://${packageName}/$resId".toUri()
