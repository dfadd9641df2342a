package com.ixbevex.authcode

import android.os.Looper
import android.widget.EditText
import com.ixbevex.authcode.utils.EnterAuthCodePlugin
import com.ixbevex.core.model.data.authcode.VerificationCodeService
import com.ixbevex.core.model.data.phone.PhoneInteractor
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coreentity.entity.auth.VerificationCode
import com.ixbevex.coreentity.entity.phone.FormattedPhoneData
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.throwing
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The SMS code screen opens from its Feature; a typed four-digit code is checked through the
 * host's plugin, and a verified code sends SuccessVerification to the coordinator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EnterAuthCodeFragmentTest {

    /** The plugin at the edge: accepts 1234 only, as the backend would. */
    class FakePlugin : EnterAuthCodePlugin() {
        val checked = mutableListOf<Pair<String, String>>()
        override val isTrackSmsCodePhoneShownEvents = false
        override val isShowChangePhoneNotification = false
        override fun checkVerificationCode(phoneNumber: String, code: String): Disposable {
            checked += phoneNumber to code
            if (code == "1234") {
                verificationCodeListener?.onCodeVerified(EnterAuthCodeFeature.Action.SuccessVerification(null))
            } else {
                verificationCodeListener?.onCodeVerificationError(IllegalArgumentException("wrong code"))
            }
            return Disposables.empty()
        }
    }

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), EnterAuthCodeFeature.Dependencies by slot.dependencies() {
        val actions = mutableListOf<EnterAuthCodeFeature.Action>()
        val plugin = FakePlugin()

        override val verificationCodeObservableValue = ObservableValue<Optional<VerificationCode>>()
        override val phoneInteractor: PhoneInteractor = object : PhoneInteractor(
            object : PhoneFormatter by throwing() {},
            object : VerificationCodeService by throwing() {}
        ) {
            override fun requestVerificationCode(phoneNumber: String): Completable = Completable.complete()
        }
        override val authCodeCoordinator = object : FeatureCoordinator<EnterAuthCodeFeature.Action> {
            override fun execute(action: EnterAuthCodeFeature.Action) {
                actions += action
            }
        }
        override val enterAuthCodePlugin: EnterAuthCodePlugin = plugin
    }

    @Test
    fun typedCodeIsCheckedAndSuccessGoesToTheCoordinator() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val phone = FormattedPhoneData("+966 50 123 4567", "50 123 4567", "+966501234567", true)
        val fragment = EnterAuthCodeFeature.createFragment(phone)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val input = fragment.requireView().findViewById<EditText>(R.id.pinCodeEditText)!!

        input.setText("9999")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.actions.size)
        assertEquals(1, activity.ui.notifications.size)

        input.setText("1234")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("+966501234567" to "9999", "+966501234567" to "1234"), activity.plugin.checked)
        assertTrue(activity.actions.single() is EnterAuthCodeFeature.Action.SuccessVerification)
        // The verified code is cleared from the view.
        assertEquals("", input.text.toString())
    }
}
