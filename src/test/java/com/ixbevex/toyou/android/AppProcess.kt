package com.ixbevex.toyou.android

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.work.impl.WorkManagerImpl
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.get
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.jsonValue
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.waitFor
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.toyou.android.app.ui.authorization.AuthorizationActivity
import com.ixbevex.toyou.android.ui.MainActivity
import com.ixbevex.toyou.android.ui.screens.main.MainScreenFragment
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedMessageQueue

/**
 * App.onCreate initialises WorkManager and sets RxJava's and the threads' error handlers, once per process on a
 * device. Robolectric creates App again for every test in the same JVM while these stay: a second initialise
 * throws, and App's handlers would take the errors of later tests that run without App. A test that starts App
 * lets them go when it ends (@After). It also waits until App's work still under way (an answer on its way to the
 * main thread) has been posted: Robolectric empties the main queue before the next test, but runs what comes while it
 * sets that test up before it has an ActivityThread, and a permission check or broadcast there throws.
 */
fun endAppProcess() {
    WorkManagerImpl.setDelegate(null)
    RxJavaPlugins.reset()
    Thread.setDefaultUncaughtExceptionHandler(null)
    val queue = Shadow.extract<ShadowPausedMessageQueue>(Looper.getMainLooper().queue)
    var posted = -1
    var quietSince = System.currentTimeMillis()
    val end = quietSince + 3000
    while (System.currentTimeMillis() - quietSince < 400 && System.currentTimeMillis() < end) {
        if (queue.internalGetSize() != posted) { posted = queue.internalGetSize(); quietSince = System.currentTimeMillis() }
        Thread.sleep(20)
    }
}

/** [activity], started from the launcher intent, once its splash (which waits for the initial data) gave way to the main screen. */
fun pastSplash(activity: MainActivity): MainActivity {
    repeat(150) {
        if (activity.supportFragmentManager.findFragmentById(R.id.content) is MainScreenFragment) return activity
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }
    throw AssertionError("the splash stayed: ${activity.supportFragmentManager.fragments}")
}

private fun pass(time: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(time))

private fun tap(view: View) {
    pass()
    resetClickThrottle()
    view.performClick()
    pass()
}

/** The view of the main screen's bottom-bar tab titled [title], once the bar holds it. */
fun tabView(main: MainActivity, title: Int): View? = main.findViewById<AHBottomNavigation>(R.id.bottomNavigationView)?.let { bar ->
    (0 until bar.itemsCount).firstOrNull { bar.getItem(it).getTitle(main) == main.getString(title) }?.let(bar::getViewAtPosition)
}

/** Taps the main screen's bottom-bar tab titled [title]. */
fun tab(main: MainActivity, title: Int) = tap(tabView(main, title)!!)

/** Waits for an order's confirmation sheet, and checks that its close button shows the close placeholder and says Close. */
fun confirmationWithItsCloseButton() {
    waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.confirmButton) != null }
    ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.closeImageButton).run { assertTrue(isShown && drawable != null && "$contentDescription" == "Close") }
}

/** A finger's touch at the centre of [v], a moment after the last one, through [activity]'s window as a user's reaches the view drawn uppermost there. */
fun touch(activity: Activity, v: View) {
    pass()
    val (x, y) = IntArray(2).also { v.getLocationInWindow(it) }.let { (x, y) -> (x + v.width / 2f) to (y + v.height / 2f) }
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
}

/** MainActivity started from the launcher intent, past its splash. */
fun launcherStart(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    return pastSplash(Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get())
}

/** The device's location allowed to the app; the function returned gives the device its fix, in Riyadh. */
fun locationAllowed(): () -> Unit {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    return {
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 24.7136; longitude = 46.6753 })
    }
}

/** The app's notices watched from now on; the function returned gives the titles of the errors that it told since. */
fun errorsTold(): () -> List<String> {
    val notices = (RuntimeEnvironment.getApplication() as App).provide().notificationManager.notifications.test()
    return { notices.values().filterIsInstance<Notification.Error>().map { it.title } }
}

/** From the launcher start through More's sign-in to the SMS code screen for [phone] (+966 and 9 digits), the device in Riyadh with location allowed; the auth activity. */
fun enterPhoneAndCode(phone: String): AuthorizationActivity {
    val app = RuntimeEnvironment.getApplication()
    val start = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    val main = pastSplash(start.get())
    pass()
    locationAllowed().invoke()
    tab(main, R.string.tabbar_more)
    tap(main.findViewById(R.id.guestModeButton))
    val signIn = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == AuthorizationActivity::class.java.name }
    start.pause().stop() // the sign-in screens come in front of it
    val auth = Robolectric.buildActivity(AuthorizationActivity::class.java, signIn).setup().get()
    pass()
    val number = auth.findViewById<EditText>(R.id.editPhoneNumberEditView)
    phone.removePrefix("+966").forEach { number.append(it.toString()) }
    waitFor("the country code, which Continue waits for") { auth.findViewById<EditText>(R.id.editPhoneCountryCodeEditView).text.isNotEmpty() }
    tap(auth.findViewById(R.id.continueButton))
    waitFor("the code screen") { auth.findViewById<View>(R.id.pinCodeEditText)?.isShown == true }
    auth.findViewById<EditText>(R.id.pinCodeEditText).setText(get("__stub/authcode?phone=%2B" + phone.drop(1)).jsonValue("code"))
    return auth
}

/** The main screen that [auth] went on to once the user was signed in, its tabs shown. */
fun mainScreenAfter(auth: AuthorizationActivity): MainActivity = mainScreenControllerAfter(auth).get()

/** The controller of the main screen that [auth] went on to, its tabs shown, for a test that pauses or stops that screen. */
fun mainScreenControllerAfter(auth: AuthorizationActivity): ActivityController<MainActivity> {
    waitFor("the main screen") { pass(200); shadowOf(auth).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(auth).nextStartedActivity).setup()
    waitFor("the main screen's tabs") { pass(200); main.get().findViewById<View>(R.id.bottomNavigationView)?.isShown == true }
    return main
}

/** The stand-in's registered user of [phone] signed in from the launcher start through the sign-in screens (the test's config holding OrderNotificationActivityTest.StandInSettings); the main activity it lands on. */
fun signInFromStart(phone: String): MainActivity = mainScreenAfter(enterPhoneAndCode(phone))

/** The phone book holds the contact [name] with [phone] if given; reading it is permitted. */
fun phoneBook(name: String?, phone: String?) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
    val row = mapOf("_id" to "7", "display_name" to name, "has_phone_number" to 1, "data1" to phone)
    if (name != null) provider("com.android.contacts", { null }, { null }) { p -> p.map { row[it] } }
}

/** A content provider at [authority] whose queries answer one [row]. */
fun provider(authority: String, type: () -> String?, file: () -> File?, row: (Array<String>) -> List<Any?>) =
    ShadowContentResolver.registerProviderInternal(authority, object : ContentProvider() {
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = MatrixCursor(p).apply { addRow(row(p!!)) }
        override fun getType(u: Uri) = type()
        override fun openFile(u: Uri, mode: String) = ParcelFileDescriptor.open(file(), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun insert(u: Uri, v: ContentValues?) = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }.apply { attachInfo(RuntimeEnvironment.getApplication(), ProviderInfo().apply { this.authority = authority }) })
