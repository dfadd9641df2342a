/*
 * Declares the phone-input host: an activity base that implements the deps of both the edit-phone
 * and choose-country features, a factory creating it from a ValueStream and its own deps, a
 * fragment factory, and the actions it reports.
 */
package app.di.component

import androidx.fragment.app.Fragment
import app.core.viewmodel.BaseComponentActivity
import coordinator.ProductListView
import app.phone.FormattedPhoneData
import app.phone.ui.PhoneEditorFragment
import app.chat.state.ValueStream
import java.io.Serializable

object PhoneInputTerms {

    interface PhoneTermsDeps : ComponentDependencies

    /**
     * Because one activity implements both deps interfaces, the same instance can be passed to
     * EditPhoneScreen.Factory and to ChooseCountryScreen.Factory.
     */
    abstract class PhoneTermsScreen : BaseComponentActivity(),
        EditPhoneFeature.EditPhoneDeps,
        ChooseCountryFeature.ChooseCountryDeps {
        interface Factory { fun create(valueStream: ValueStream, deps: PhoneTermsDeps): PhoneTermsScreen }
        abstract fun showContent(phoneEditorFragment: PhoneEditorFragment)
    }

    /**
     * With the defaults, UIParams(titleRes) means no description and terms shown.
     */
    data class UIParams(
        val titleRes: Int,
        val descriptionRes: Int? = null,
        val showTermsAndConditions: Boolean = true,
    ) : Serializable

    fun createFragment(uiParams: UIParams): Fragment {
        return PhoneEditorFragment.newInstance(uiParams)
    }

    /**
     * This mirrors EditPhoneFeature.Action without Done.
     */
    sealed class PhoneTermsAction : ProductListView {
        class PhoneFormatted(val formattedPhoneData: FormattedPhoneData) : PhoneTermsAction()
        class Dismiss() : PhoneTermsAction()
        class OpenUrl(val url: String) : PhoneTermsAction()
    }
}
