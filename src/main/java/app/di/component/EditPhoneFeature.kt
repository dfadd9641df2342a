/*
 * Declares the phone-editing feature: a ViewModel screen built by a factory from EditPhoneDeps, a
 * fragment factory taking UIParams, and the actions the editor reports. The deps bundle the
 * coordinator for those actions with navigation, error handling, strings, formatting, validation
 * and two value streams.
 */
package app.di.component

import androidx.fragment.app.Fragment
import com.ixbevex.phoneeditor.presentation.editphone.EditPhonePresenter
import androidx.lifecycle.ViewModel
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import editphone.EditPhoneFragment
import java.io.Serializable
import ru.terrakok.cicerone.Navigator
import app.phone.FormattedPhoneData
import app.chat.state.ValueStream
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import app.callbacks4.PhoneValidator
import phone.verification.PhoneVerificationBase

object EditPhoneFeature {

    abstract class EditPhoneScreen : ViewModel() {
        abstract fun getPresenter(): EditPhonePresenter
        interface Factory { fun create(deps: EditPhoneDeps): EditPhoneScreen }
    }

    /**
     * getEnvironment2 and getCountryEnvironment both return a ValueStream, so an implementer must
     * keep the two apart by method rather than by type.
     */
    interface EditPhoneDeps {
        fun getCoordinator2(): FeatureCoordinator<Action>
        fun getEnvironment2(): ValueStream
        fun getNavigator(): Navigator
        fun getRouterFactory(): ErrorHandler
        fun getResourceManager(): StringResolver
        fun getFormatter(): PhoneVerificationBase
        fun getPhoneNumberFormatter(): PhoneValidator
        fun getCountryEnvironment(): ValueStream
    }

    /**
     * Unlike PhoneInputTerms.UIParams, no field has a default, so every caller passes all three
     * values, with descriptionRes null when there is no description.
     */
    data class UIParams(
        val titleRes: Int,
        val descriptionRes: Int?,
        val showTermsAndConditions: Boolean,
    ) : Serializable

    fun createFragment(uiParams: UIParams): Fragment {
        return EditPhoneFragment.newInstance(uiParams)
    }

    /**
     * PhoneFormatted carries the entered number, while Done, Dismiss and OpenUrl are signals. Done
     * is the only action with no counterpart in PhoneInputTerms.PhoneTermsAction.
     */
    sealed class Action : ProductListView {
        class PhoneFormatted(val formattedPhoneData: FormattedPhoneData) : Action()
        class Done() : Action()
        class Dismiss() : Action()
        class OpenUrl(val url: String) : Action()
    }
}
