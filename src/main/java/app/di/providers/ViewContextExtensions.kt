/*
 * Short view and context helpers for finding views, loading resources, building an app-settings
 * intent, reading location state and toggling visibility.
 */
package app.di.providers

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat

fun View.findView(@IdRes id: Int): View = findViewById(id)

fun Context.getColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * The !! throws if ContextCompat returns no drawable for the id.
 */
fun Context.getDrawable(@DrawableRes id: Int): Drawable = ContextCompat.getDrawable(this, id)!!

/**
 * The package URI opens this app's details screen, and FLAG_ACTIVITY_NEW_TASK lets the intent
 * start from a non-activity context.
 */
fun Context.getAppSettingsIntent(): Intent =
    Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        .setData(Uri.fromParts("package", this.packageName, null))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

fun Context.isLocationEnabled2() = getSystemService(LocationManager::class.java).isLocationEnabled

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * false means GONE rather than INVISIBLE, so the view also gives up its layout space.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
