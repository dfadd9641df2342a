/*
 * Context helpers for resources, unit conversion, system intents, the clipboard, permissions and
 * content URIs. Most wrap ContextCompat or Resources lookups. The Int unit converters round to the
 * nearest pixel, while the Float ones return exact values. Name-based lookups go through
 * Resources.getIdentifier, which yields 0 for missing names.
 */
package com.ixbevex.coreui.utils.extensions

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.material.shape.MaterialShapeDrawable
import java.io.File
import java.util.Locale
import kotlin.math.roundToInt

@ColorInt
fun Context.getCompatColor(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun Context.getCompatColorStateList(@ColorRes id: Int): ColorStateList {
    // Throws NullPointerException if ContextCompat returns null for the id.
    return ContextCompat.getColorStateList(this, id)!!
}

fun Context.getCompatDrawable(@DrawableRes id: Int, @ColorRes tintColorId: Int? = null): Drawable {
    val drawable = ContextCompat.getDrawable(this, id)!!

    tintColorId?.let {
        // mutate() keeps the tint from spreading to other drawables that share this resource's
        // constant state.
        drawable.mutate().setTint(getCompatColor(tintColorId))
    }

    return drawable
}

fun Context.getRoundedDrawable(@ColorRes color: Int, cornerSizeInDp: Int, horizontalPaddingInDp: Int = 0, verticalPaddingInDp: Int = 0): Drawable {
    return MaterialShapeDrawable().apply {
        fillColor = ColorStateList.valueOf(getCompatColor(color))
        // Corner size is in pixels, so 8dp at density 2.0 becomes 16f.
        setCornerSize(dpToPx(cornerSizeInDp.toFloat()))
        setPadding(
            dpToPx(horizontalPaddingInDp),
            dpToPx(verticalPaddingInDp),
            dpToPx(horizontalPaddingInDp),
            dpToPx(verticalPaddingInDp)
        )
    }
}

fun Context.copyTextToClipboard(text: String) {
    ContextCompat.getSystemService(this, ClipboardManager::class.java)?.run {
        // The text doubles as the clip label, and nothing happens if the clipboard service is
        // unavailable.
        setPrimaryClip(ClipData.newPlainText(text, text))
    }
}

fun Context.createAppSystemSettingsIntent(): Intent {
    return Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", packageName, null)
        // NEW_TASK lets the intent be started from a non-activity context.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}

fun Context.createLocationSystemSettingsIntent(): Intent {
    return Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}

fun Context.openSendEmailChooser(
    chooserMessage: String,
    recipient: String,
    subject: String? = null,
    body: String? = null,
    onActivityNotFound: (ActivityNotFoundException) -> Unit
) {

    Intent().apply {
        action = Intent.ACTION_SENDTO
        data = Uri.fromParts("mailto", recipient, null)
        subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
        body?.let { putExtra(Intent.EXTRA_TEXT, it) }

        // The chooser launches only when some activity handles mailto; otherwise the failure is
        // reported through the callback instead of being thrown.
        resolveActivity(packageManager)?.let {
            startActivity(
                Intent.createChooser(this, chooserMessage)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } ?: onActivityNotFound.invoke(ActivityNotFoundException())
    }
}

fun Context.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun Context.createLocalizedContext(locale: Locale): Context {
    // Copies the configuration so the original context's resources stay unchanged.
    return with(Configuration(resources.configuration)) {
        setLocale(locale)
        createConfigurationContext(this)
    }
}

fun Context.getUriForFile(file: File): Uri {
    // The authority comes from a string resource named file_provider_authority, which must match
    // the manifest's provider declaration.
    return FileProvider.getUriForFile(this, getString(getStringId("file_provider_authority")), file)
}

fun Context.getResourceUri(@DrawableRes resourceId: Int): Uri {
    return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + resourceId)
}

fun Context.getRawResourceByName(resourceName: String): Uri? {
    // Returns null unless a raw resource with this name exists; the URI uses the raw/name form.
    return if (resources.getIdentifier(resourceName, "raw", packageName) != 0) {
        Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + "raw" + "/" + resourceName)
    } else {
        null
    }
}

@AttrRes
fun Context.resolveId(@AttrRes attrId: Int): Int {
    val theme = theme
    return theme.resolveId(attrId)
}

/**
 * Returns 0 when no string with this name exists.
 */
fun Context.getStringId(stringName: String) = resources.getIdentifier(stringName, "string", packageName)

/**
 * For example, 10dp at density 2.75 gives 27.5f, and the Int overload below rounds that to 28.
 */
fun Context.dpToPx(dp: Float): Float = (dp * resources.displayMetrics.density)

/**
 * Uses scaledDensity, so the result follows the user's font scale.
 */
fun Context.spToPx(sp: Float): Float = (sp * resources.displayMetrics.scaledDensity)

fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()

fun Context.spToPx(sp: Int): Int = (sp * resources.displayMetrics.scaledDensity).roundToInt()
