/*
 * Shows a guest-mode screen whose toolbar and content view are set up from a UIParams value and an
 * entrance source, both stored as Serializable arguments by newInstance. onCreate gets
 * GuestModeFeature.Dependencies from the parent fragment or the activity, builds the component and
 * injects this fragment's fields. The Moxy delegate then gets its presenter from that component.
 * onViewCreated hides both views and sends their clicks to the presenter, and showGuestMode, part
 * of GuestModeMvpView, shows them again.
 */
package app.order

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.Fragment
import app.card.viewBoundValue
import app.core.args.LazyValue
import app.resources.DrawableIds
import ui.BaseFragment
import app.ui.DateFormatter
import analytics2.ValueSource
import app.cart2.CartContentsInteractor
import com.ixbevex.analytics.events.GuestModeEntranceSource
import com.ixbevex.coreui.widgets.ui.cartwidget.CartWidget
import app.faq.GuestModeComponentFactory
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.guestmode.R
import com.ixbevex.guestmode.databinding.FragmentGuestModeBinding
import com.ixbevex.guestmode.presetation.GuestModePresenter
import guestmode.GuestModeMvpView
import java.io.Serializable
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate

internal class GuestModeFragment : BaseFragment(), GuestModeMvpView {

    /**
     * Set only in onCreate. Because providePresenter reads it, asking for the presenter before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var component: GuestModeFeature.Component

    @Inject
    lateinit var uiLocalizator: DateFormatter

    @Inject
    lateinit var cartContentsInteractor: CartContentsInteractor

    override val layoutRes: Int = R.layout.fragment_guest_mode

    /**
     * UiParamsArgument supplies the value, and it throws if the argument is missing or has another
     * type.
     */
    private val uiParamsProperty = LazyValue(UiParamsArgument(PARAM_UI_PARAMS))
    private val uiParams: GuestModeFeature.UIParams by uiParamsProperty

    private val sourceProperty = LazyValue(SourceArgument(PARAM_SOURCE))
    private val source: GuestModeEntranceSource by sourceProperty

    /**
     * Moxy calls providePresenter when it needs an instance, so this depends on component having
     * been built.
     */
    private val presenterDelegate = MoxyKtxDelegate(mvpDelegate, GuestModePresenter::class.java.name + ".presenter") {
        providePresenter()
    }

    private val presenter by presenterDelegate

    /**
     * createBinding calls requireView, so using binding while no view exists throws
     * IllegalStateException.
     */
    private val binding by viewBoundValue(this) {
        createBinding()
    }

    private fun createBinding() = FragmentGuestModeBinding.bind(requireView())

    private fun providePresenter(): GuestModePresenter = component.getPresenter()

    /**
     * The view parameter is there only to match the click-listener signature used by
     * ::onCartClicked. A cart click reaches the presenter as a sign-up.
     */
    private fun onCartClicked(view: View) {
        presenter.onSignUpClick()
    }

    /**
     * The toolbar navigation icon reaches the presenter as a login click, the same as
     * onBackPressed.
     */
    private fun onNavigationClicked(view: View) {
        presenter.onLoginClick()
    }

    /**
     * Returns true to mark the FAQ item click as handled.
     */
    private fun onMenuItemClicked(item: MenuItem): Boolean {
        presenter.openSourceTab()
        return true
    }

    private fun onProceedClicked() {
        presenter.onContinueClick()
    }

    override fun showGuestMode() = with(binding) {
        toolbar.visibility = VISIBLE
        guestModeView.visibility = VISIBLE
    }


    /**
     * Runs the base back handling first, then reports a login click to the presenter.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        presenter.onLoginClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built and injected before super.onCreate, so injected fields and the
        // component are ready for whatever the base onCreate starts.
        val builder = GuestModeComponentFactory.create()
        val src = source
        val parent = parentFragment
        // Checks the parent fragment first, then the activity. If neither gives
        // GuestModeFeature.Dependencies, it throws.
        val parentComponent = (parent as? ValueSource)?.provide() as? GuestModeFeature.Dependencies
            ?: (activity as? ValueSource)?.provide() as? GuestModeFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for " + this.javaClass.name)
        component = builder.build(src, parentComponent)
        component.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Stays hidden until showGuestMode makes it visible.
            toolbar.visibility = GONE
            toolbar.title = uiParams.title

            // The cart and FAQ menus inflate into the same toolbar menu, so both items appear when
            // both flags are set. The cast throws if the action view is not a CartWidget.
            if (uiParams.showCartButton) {
                toolbar.inflateMenu(R.menu.main_cart_menu)
                val cartWidget = toolbar.menu.findItem(R.id.menuCartItem).actionView as CartWidget
                cartWidget.initialize(cartContentsInteractor, uiLocalizator, mvpDelegate)
                cartWidget.setOnClickListener(::onCartClicked)
            }

            if (uiParams.showBackButton) {
                toolbar.setNavigationIcon(DrawableIds.ic_arrow_back_24)
                toolbar.setNavigationOnClickListener(::onNavigationClicked)
            }

            if (uiParams.showFaq) {
                toolbar.inflateMenu(R.menu.guest_mode_menu)
                toolbar.menu.findItem(R.id.info)
                    .setOnMenuItemClickListener(::onMenuItemClicked)
            }

            // Hidden with the toolbar, and it shows again only through showGuestMode.
            guestModeView.visibility = GONE
            guestModeView.setDescription(uiParams.description)
            guestModeView.setOnProceedClickListener { onProceedClicked() }
        }
    }

    // Reads the argument stored under the key, falling back to the default value.
    class SourceArgument(val key: String, val defaultValue: Serializable? = null) :
        (Fragment) -> GuestModeEntranceSource {
        /**
         * An argument that is missing when there is no default throws NullPointerException. A
         * value of any other type throws ClassCastException.
         */
        fun getValue(thisRef: Fragment): GuestModeEntranceSource {
            val value = (thisRef.arguments?.get(key) ?: defaultValue)

            if (value != null && value !is GuestModeEntranceSource) {
                throw ClassCastException("Property $key has different class type")
            }

            return value as? GuestModeEntranceSource ?: throw NullPointerException("null cannot be cast to non-null type com.ixbevex.analytics.events.GuestModeEntranceSource")
        }

        /**
         * Lets an instance be passed wherever a (Fragment) -> GuestModeEntranceSource function is
         * expected, such as to LazyValue.
         */
        override fun invoke(thisRef: Fragment): GuestModeEntranceSource {
            return getValue(thisRef)
        }
    }

    // Reads the argument stored under the key, falling back to the default value.
    class UiParamsArgument(val key: String, val defaultValue: Serializable? = null) :
        (Fragment) -> GuestModeFeature.UIParams {
        /**
         * Same checks as SourceArgument: a missing value with no default throws
         * NullPointerException, and a wrong type throws ClassCastException.
         */
        fun getValue(thisRef: Fragment): GuestModeFeature.UIParams {
            val value = (thisRef.arguments?.get(key) ?: defaultValue)

            if (value != null && value !is GuestModeFeature.UIParams) {
                throw ClassCastException("Property $key has different class type")
            }

            return value as? GuestModeFeature.UIParams ?: throw NullPointerException("null cannot be cast to non-null type com.ixbevex.guestmode.GuestModeFeature.UIParams")
        }

        override fun invoke(thisRef: Fragment): GuestModeFeature.UIParams {
            return getValue(thisRef)
        }
    }

    companion object Factory  {

        /**
         * These keys must match the ones newInstance writes, because the argument readers look
         * values up by them.
         */
        private const val PARAM_UI_PARAMS = "ui_params"
        private const val PARAM_SOURCE = "source"


        /**
         * Both values go in as Serializable arguments. A fragment created any other way has no
         * arguments, and reading source in onCreate then throws.
         */
        fun newInstance(uiParams: GuestModeFeature.UIParams, source: GuestModeEntranceSource): GuestModeFragment {
            return GuestModeFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(PARAM_UI_PARAMS, uiParams)
                    putSerializable(PARAM_SOURCE, source)
                }
            }
        }
    }

}
