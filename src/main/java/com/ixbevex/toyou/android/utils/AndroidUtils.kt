/*
 * Extension and top-level helpers for Android views and contexts: visibility toggles, typed view
 * lookup, throttled clicks through RxView, resource reads, one-shot layout callbacks, SDK level
 * checks and location and app-settings queries. The top-level functions serve Kotlin callers. The
 * AndroidUtils object repeats most of them as @JvmStatic methods for Java, each paired with an
 * extension form under a separate JVM name. No helper keeps state between calls; the layout
 * helpers hold only a listener that removes itself the first time it runs.
 */
package com.ixbevex.toyou.android.utils

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Space
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

/**
 * The cast is unchecked because T is erased, so a mismatched T fails only where the caller uses
 * the result as its concrete type.
 */
fun <T : View?> View.findView(@IdRes id : Int) : T {
    @Suppress("UNCHECKED_CAST")
    return findViewById<View>(id) as T
}

/**
 * Reads true only for VISIBLE, so an INVISIBLE view reads false; setting false uses GONE, which
 * also gives up the view's layout space.
 */
var View.visible: Boolean
    get() = this.visibility == View.VISIBLE
    set(value) {
        this.visibility = if (value) View.VISIBLE else View.GONE
    }



@Deprecated(
    message = "Old click listener handler",
    replaceWith = ReplaceWith(
        "setThrottledClickListener",
        imports = ["com.ixbevex.common.android.utils"]
    )
)
/**
 * throttleFirst passes the first click and drops the rest within the window: with 500 ms, clicks
 * at 0, 200 and 600 ms run callback at 0 and 600. Stream errors go to the empty handler.
 */
fun View.setOnClick(delayInMillisec: Long = 500, callback: () -> Unit) {
    RxView.clicks(this).throttleFirst(delayInMillisec, TimeUnit.MILLISECONDS).subscribe({ callback() }, {})
}

fun Context.getCompatColor(color: Int): Int {
    return ContextCompat.getColor(this, color)
}

fun Context.getCompatDrawable(drawableId: Int): Drawable {
    // The !! turns a missing drawable into a NullPointerException here instead of a nullable
    // return.
    return ContextCompat.getDrawable(this, drawableId)!!
}

/**
 * Masking with 0x00ffffff drops alpha; the value is padded to six hex digits, so 0x0000ff gives
 * "#0000ff".
 */
fun Context.getHexColorStringWithoutAlpha(
    @ColorRes color: Int
) = "#%06x".format(getCompatColor(color) and 0x00ffffff)

fun Context.getFloatFromResources(@DimenRes dimenResId: Int): Float {
    // resolveRefs is true, so a value that points at another resource is followed; outValue.float
    // reads the stored data as a float, so the resource should be declared as a float.
    val outValue = TypedValue()
    resources.getValue(dimenResId, outValue, true)
    return outValue.float
}

fun View.waitForCalculatedViewTreeLayout(onTreeLayoutReady: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener is removed before the callback runs, so it fires once, on the first
            // global layout pass after registration.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            onTreeLayoutReady()
        }
    })
}

fun addSpace(viewGroup: ViewGroup, spaceWidth: Int) {
    // The Space is added first because addView gives it the parent's default layout params; before
    // that layoutParams is null and the apply block below could not set them.
    val space = Space(viewGroup.context).also { viewGroup.addView(it) }

    space.layoutParams.apply {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = spaceWidth
    }
}

/**
 * Each of these compares the running SDK level with a release code; for example, isOOrHigh is true
 * from API 26.
 */
val isMOrHigh
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

val isNOrHigh
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

val isOOrHigh
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

val isPOrHigh
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

fun makeGone(vararg views: View) {
    views.forEach { it.visible = false }
}
fun makeVisible(vararg views: View) {
    views.forEach { it.visible = true }
}
fun View.makeInvisible() { visibility = View.INVISIBLE }
fun View.makeGone() { visibility = View.GONE }
fun View.makeVisible() { visibility = View.VISIBLE }


fun Context.getSystemToYouAppPreferencesIntent() = Intent().apply {
    // Points at the system app-details screen for this app's own package; NEW_TASK lets it start
    // from a non-Activity context.
    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    data = Uri.fromParts("package", packageName, null)
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}

val Context.isLocationSettingEnabled: Boolean
    get() {
        // From API 28 LocationManager reports the switch directly. Older levels read
        // Secure.LOCATION_MODE, where any mode but OFF counts as enabled and a missing setting
        // counts as disabled.
        return if (isPOrHigh) {
            getSystemService(LocationManager::class.java)!!.isLocationEnabled
        } else {
            try {
                Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF
            } catch (e: Settings.SettingNotFoundException) {
                false
            }
        }
    }



inline fun View.doOnNextLayout(crossinline action: (view: View) -> Unit) {
    // Waits for the next layout change even if the view is already laid out, and the listener
    // removes itself so action runs once. crossinline is required because action is called from
    // inside the listener object.
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)
            action(view)
        }
    })
}

inline fun View.doOnLayout(crossinline action: (view: View) -> Unit) {
    // A view that is laid out with no pending request already has its size, so action runs at
    // once; otherwise it runs once on the next layout.
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
        action(this)
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                action(view)
            }
        })
    }
}

@Deprecated(
    message = "Old click listener handler",
    replaceWith = ReplaceWith(
        "setThrottledClickListener",
        imports = ["com.ixbevex.common.android.utils"]
    )
)
fun View.setOnClick(
    callback: () -> Unit
) {
    // A call with only a trailing lambda resolves to this overload, which passes the 500 ms
    // default explicitly.
    setOnClick(delayInMillisec = 500, callback = callback)
}

/**
 * The helpers above under the name that Java callers and the older screens use: called as
 * AndroidUtils.x(view, ...) or, once imported, as extensions. Each one does what its top-level
 * namesake does.
 */
object AndroidUtils {

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * JvmName is needed because this extension and the static method above both compile to
     * setVisible(View, boolean); the same holds for each Ext pair below.
     */
    @JvmName("setVisibleExt")
    fun View.setVisible(visible: Boolean) = setVisible(this, visible)

    @JvmStatic
    fun makeVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmName("makeVisibleExt")
    fun View.makeVisible() = makeVisible(this)

    @JvmStatic
    fun makeGone(view: View) {
        view.visibility = View.GONE
    }

    @JvmName("makeGoneExt")
    fun View.makeGone() = makeGone(this)

    @JvmStatic
    fun makeInvisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun <T : View?> findView(view: View, @IdRes id: Int): T {
        @Suppress("UNCHECKED_CAST")
        return view.findViewById<View>(id) as T
    }

    @JvmName("findViewExt")
    fun <T : View?> View.findView(@IdRes id: Int): T = findView(this, id)

    @JvmStatic
    @JvmOverloads
    fun setOnClick(view: View, delayInMillisec: Long = 500, callback: () -> Unit) {
        RxView.clicks(view).throttleFirst(delayInMillisec, TimeUnit.MILLISECONDS).subscribe({ callback() }, {})
    }

    @JvmName("setOnClickExt")
    fun View.setOnClick(delayInMillisec: Long = 500, callback: () -> Unit) = setOnClick(this, delayInMillisec, callback)

    @JvmStatic
    fun getCompatColor(context: Context, color: Int): Int = ContextCompat.getColor(context, color)

    @JvmStatic
    fun getCompatDrawable(context: Context, drawableId: Int): Drawable = ContextCompat.getDrawable(context, drawableId)!!

    @JvmStatic
    fun getHexColorStringWithoutAlpha(context: Context, @ColorRes color: Int): String =
        "#%06x".format(getCompatColor(context, color) and 0x00ffffff)

    @JvmStatic
    fun addSpace(viewGroup: ViewGroup, spaceWidth: Int) {
        val space = Space(viewGroup.context).also { viewGroup.addView(it) }
        space.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = spaceWidth
        }
    }

    @JvmStatic
    fun isMOrHigh(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    @JvmStatic
    fun isOOrHigh(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    @JvmStatic
    fun isLocationSettingEnabled(context: Context): Boolean = context.isLocationSettingEnabled

    @JvmStatic
    fun getSystemToYouAppPreferencesIntent(context: Context): Intent = context.getSystemToYouAppPreferencesIntent()
}
