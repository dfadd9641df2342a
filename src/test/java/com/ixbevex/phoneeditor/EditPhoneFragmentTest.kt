package com.ixbevex.phoneeditor

import android.os.Looper
import android.telephony.PhoneNumberUtils
import android.widget.Button
import android.widget.EditText
import com.ixbevex.core.model.data.authcode.VerificationCodeService
import com.ixbevex.core.model.data.phone.PhoneInteractor
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.environment.CountryEnvironmentInteractor
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import com.ixbevex.coreentity.entity.auth.VerificationCode
import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.coreentity.entity.phone.PhoneNumberResult
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.phoneeditor.ui.PhoneEditorFlowFragment
import io.reactivex.Completable
import io.reactivex.Single
import java.time.Duration
import java.util.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The phone entry screen opens from its Feature: Continue stays off until the typed number is
 * valid for the country, and on Continue the code is requested and the phone goes to the coordinator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EditPhoneFragmentTest {

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot), EditPhoneFeature.Dependencies by slot.dependencies(),
        PhoneEditorFeature.Dependencies {
        val actions = mutableListOf<EditPhoneFeature.Action>()
        val requested = mutableListOf<String>()
        private val saudi = CountryCode("SA", "SAU", "Saudi Arabia", "+966", null)

        override val countryStateModel = ObservableValue<CountryCode>()
        override val verificationCodeObservableValue = ObservableValue<Optional<VerificationCode>>()
        override val optionalObservableValue get() = verificationCodeObservableValue
        override val errorHandler get() = ui.errorHandler
        override val resourceManager get() = ui.resourceManager
        override val appEnvironment = AppEnvironment.SANDBOX
        override val phoneEditorFeatureCoordinator = throwing<FeatureCoordinator<PhoneEditorFeature.Action>>()
        override val countryEnvironmentInteractor = object : CountryEnvironmentInteractor {
            override fun getCurrentCountryCode(): Single<CountryCode> = Single.just(saudi)
            override val countryCodes: Single<List<CountryCode>> = Single.just(listOf(saudi))
        }

        /** Saudi mobile numbers only: nine digits starting with 5, shown as "50 123 4567". */
        override val phoneFormatter = object : PhoneFormatter {
            override fun normalizePhoneNumber(phoneNumber: String): String = PhoneNumberUtils.normalizeNumber(phoneNumber)
            override fun formatPhoneNumber(phoneNumber: String): String = phoneNumber
            override fun formatPhoneNumber(phoneNumber: String, countryCode: CountryCode): PhoneNumberResult {
                val local = "${phoneNumber.substring(0, 2)} ${phoneNumber.substring(2, 5)} ${phoneNumber.substring(5)}"
                return PhoneNumberResult("${countryCode.phonePrefix} $local", local)
            }
            override fun isValidPhoneNumber(phoneNumber: String, countryCode: String?): Boolean =
                countryCode == "SA" && phoneNumber.length == 9 && phoneNumber.startsWith("5")
        }
        override val phoneInteractor: PhoneInteractor = object : PhoneInteractor(
            phoneFormatter,
            object : VerificationCodeService {
                override fun startService(): Completable = Completable.complete()
                override fun getVerificationCode(): Single<VerificationCode> = Single.never()
            }
        ) {
            override fun requestVerificationCode(phoneNumber: String): Completable {
                requested += phoneNumber
                return Completable.complete()
            }
        }
        override val editPhoneCoordinator = object : FeatureCoordinator<EditPhoneFeature.Action> {
            override fun execute(action: EditPhoneFeature.Action) {
                actions += action
            }
        }
    }

    @Test
    fun validNumberEnablesContinueAndSelectsThePhone() {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = EditPhoneFeature.create(
            EditPhoneFeature.UIParams(com.ixbevex.coreui.R.string.common_error_unknown_error, null, true)
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val input = fragment.requireView().findViewById<EditText>(R.id.editPhoneNumberEditView)!!
        val continueButton = fragment.requireView().findViewById<Button>(R.id.continueButton)!!

        // Typed one digit at a time, as the keyboard does.
        "50123456".forEach { input.append(it.toString()) }
        looper.idle()
        assertFalse(continueButton.isEnabled)

        input.append("7")
        looper.idle()
        assertTrue(continueButton.isEnabled)
        assertEquals("50 123 4567", input.text.toString())

        // Clicks are throttled against the clock since start: let the user's second pass.
        looper.idleFor(Duration.ofSeconds(1))
        continueButton.performClick()
        looper.idle()
        assertEquals(listOf("+966501234567"), activity.requested)
        val selected = activity.actions.single() as EditPhoneFeature.Action.SelectPhone
        assertEquals("+966501234567", selected.formattedPhoneData.rawPhoneNumber)
    }

    @Test
    fun aPastedNumberReplacingAFormattedOneIsTheOneSubmitted() {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = EditPhoneFeature.create(
            EditPhoneFeature.UIParams(com.ixbevex.coreui.R.string.common_error_unknown_error, null, true)
        )
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val input = fragment.requireView().findViewById<EditText>(R.id.editPhoneNumberEditView)!!
        val continueButton = fragment.requireView().findViewById<Button>(R.id.continueButton)!!
        "501234567".forEach { input.append(it.toString()) }
        looper.idle()
        assertEquals("50 123 4567", input.text.toString())

        // The whole field is replaced at once, as a paste over the selected text does.
        input.text.replace(0, input.text.length, "559876543")
        looper.idle()
        assertEquals("55 987 6543", input.text.toString())

        looper.idleFor(Duration.ofSeconds(1))
        continueButton.performClick()
        looper.idle()
        assertEquals(listOf("+966559876543"), activity.requested)
    }

    @Test
    fun aCountryChosenAfterTheScreenTurnsShowsOnThePhoneScreen() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content,
            PhoneEditorFeature.createFragment(PhoneEditorFeature.UIParams(com.ixbevex.coreui.R.string.common_error_unknown_error)))
            .commitNow()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()

        // The screen turns (e.g. rotation); then the user picks another country.
        controller.recreate()
        looper.idle()
        val flow = controller.get().supportFragmentManager.fragments.filterIsInstance<PhoneEditorFlowFragment>().single()
        fun send(action: FeatureAction) = flow.getComponent().cicerone.router.execute(action).also { looper.idle() }
        send(EditPhoneFeature.Action.OpenChooseCountry())
        send(ChooseCountryFeature.Action.SelectCountry(CountryCode("AE", "ARE", "United Arab Emirates", "971", null)))
        val code = flow.childFragmentManager.fragments.single().requireView().findViewById<EditText>(R.id.editPhoneCountryCodeEditView)
        assertEquals("+971", code.text.toString())
    }
}
