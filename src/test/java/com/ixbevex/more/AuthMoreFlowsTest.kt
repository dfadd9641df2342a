package com.ixbevex.more

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.more.ui.changephoneflow.ChangePhoneFeature
import com.ixbevex.permissiondenied.PermissionDeniedFeature
import com.ixbevex.toyou.android.AppLifecycle
import com.ixbevex.toyou.android.AppStateProvider
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Change phone and permission denied, each opened from its Feature over the app's component set to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AuthMoreFlowsTest.StandInApp::class)
class AuthMoreFlowsTest {

    class StandInApp : android.app.Application(), ComponentOwner {
        override val component: Any get() = appComponent
    }

    internal class HostActivity : FragmentActivity(), ComponentOwner, ChangePhoneFeature.Dependencies, PermissionDeniedFeature.Dependencies {
        val actions = mutableListOf<FeatureAction>()
        override fun onCreate(savedInstanceState: Bundle?) { setTheme(R.style.AppTheme); super.onCreate(savedInstanceState) }

        override val component: Any get() = this
        override val appEnvironment get() = appComponent.environment
        override val errorHandler get() = appComponent.errorHandler
        override val notificationManager get() = appComponent.notificationManager
        override val uiLocalizator get() = appComponent.uiLocalizator
        override val resourceManager get() = appComponent.resourceManager
        override val phoneFormatter get() = appComponent.phoneFormatter
        override val countryEnvironmentInteractor get() = appComponent.countryEnvironmentInteractor
        override val changePhoneInteractor get() = appComponent.changePhoneInteractor
        override val smsRetrieverActivityLauncherManager get() = appComponent.smsRetrieverActivityLauncherManager
        override val changePhoneFeatureCoordinator = record<ChangePhoneFeature.Action>()
        override val permissionDeniedCoordinator = record<PermissionDeniedFeature.Action>()

        private fun <A : FeatureAction> record() = object : FeatureCoordinator<A> { override fun execute(action: A) { actions += action } }
    }

    private val looper get() = shadowOf(Looper.getMainLooper())

    private fun open(fragment: Fragment) = Robolectric.buildActivity(HostActivity::class.java).setup().also {
        resetClickThrottle()
        it.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        looper.idleFor(Duration.ofSeconds(1)) // past the click throttle
    }

    private fun idleUntil(done: () -> Boolean) { repeat(400) { looper.idle(); if (done()) return; Thread.sleep(25) }; assertTrue(done()) }

    @Test
    fun aSignedInUserChangesThePhoneWithTheCodeSentToTheNewNumber() {
        signIn("+966500000896")
        val activity = open(ChangePhoneFeature.createFragment()).get()
        val input = activity.findViewById<EditText>(R.id.editPhoneNumberEditView)
        "500000897".forEach { input.append(it.toString()) }
        looper.idleFor(Duration.ofSeconds(1))
        activity.findViewById<TextView>(R.id.continueButton).performClick()
        idleUntil { activity.findViewById<EditText>(R.id.pinCodeEditText) != null }

        activity.findViewById<EditText>(R.id.pinCodeEditText).setText(get("__stub/authcode?phone=%2B966500000897").value("code"))
        idleUntil { activity.actions.singleOrNull() is ChangePhoneFeature.Action.SuccessPhoneChanged }
        assertEquals("+966500000897", get("user/v2/user").value("phoneNumber"))
    }

    @Test
    fun aContactsGrantMadeInTheSystemSettingsReachesTheCoordinator() {
        val controller = open(PermissionDeniedFeature.createContactPermissionDeniedFragment("Contacts")); val activity = controller.get()
        val action = activity.findViewById<TextView>(R.id.actionTextView)
        assertEquals(activity.getString(com.ixbevex.coreui.R.string.common_access_denied_go_to_settings), action.text.toString())
        action.performClick()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(activity.packageName, settings.data!!.schemeSpecificPart)
        assertTrue(activity.actions.isEmpty())

        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        controller.pause().stop().restart().start().resume()
        looper.idle()
        assertTrue(activity.actions.single() is PermissionDeniedFeature.Action.PermissionGranted)
    }

    private fun String.value(key: String) = Regex("\"$key\":\"([+\\w-]+)\"").find(this)!!.groupValues[1]

    private fun signIn(phone: String) {
        post("user/v1/authcode", """{"phone":"$phone"}""")
        val code = get("__stub/authcode?phone=%2B" + phone.drop(1)).value("code")
        token = post("user/v1/register", """{"authCode":"$code","appLanguage":"en","profile":{"phone":"$phone"}}""").value("authToken")
        appComponent.sessionStorage.setAuthTokens(AuthTokens(token, "r", null, Long.MAX_VALUE, Long.MAX_VALUE)).blockingAwait()
    }

    private fun get(path: String) = call(Request.Builder().url(base + path))
    private fun post(path: String, json: String) = call(Request.Builder().url(base + path).post(json.toRequestBody("application/json".toMediaType())))
    private fun call(r: Request.Builder) = OkHttpClient().newCall(r.header("Authorization", token).build()).execute().use { it.body!!.string() }

    companion object {
        private val base get() = BackendStandInCheckoutTest.base
        @Volatile private var token = ""
        private val appComponent by lazy {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData.apply {
                putString(AppComponentHolder.KEY_API_URL, base)
                putString(AppComponentHolder.KEY_API_STOMP_URL, BackendStandInCheckoutTest.stompUrl)
            }
            AppComponentHolder.createComponent(app, AppStateProvider(AppLifecycle()))
        }

        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()
    }
}
