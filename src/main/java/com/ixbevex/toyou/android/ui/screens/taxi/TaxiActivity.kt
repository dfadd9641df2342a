/*
 * Hosts the taxi flow. It builds a feature component for the guest-mode screen, gets or creates
 * the shared taxi component and injects itself from it, then picks a root screen in onStart from
 * the session mode. The Cicerone navigator is attached only between onResumeFragments and onPause,
 * so router commands given earlier wait in the holder until then. The chosen root screen and the
 * request data go into saved state, so a recreated activity keeps its screen and rebuilds the taxi
 * component that onDestroy discards.
 */
package com.ixbevex.toyou.android.ui.screens.taxi

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.ixbevex.analytics.events.GuestModeEntranceSource
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.toyou.android.App
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.app.ui.authorization.AuthorizationActivity
import com.ixbevex.toyou.android.controller.repository.taxi.TaxiRequestData
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import com.ixbevex.toyou.android.di.taxi.TaxiComponent
import com.ixbevex.toyou.android.di.taxi.TaxiComponentHolder
import com.ixbevex.toyou.android.ui.base.ToYouActivity
import com.ixbevex.toyou.android.ui.base.mvp.moxy.BaseFragment
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiContainer
import com.ixbevex.toyou.android.ui.screens.taxi.selecttype.TaxiSelectTypeFragment
import com.ixbevex.toyou.android.utils.SafeSupportAppNavigator
import com.bumptech.glide.R

import java.io.Serializable

import javax.inject.Inject

import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

class TaxiActivity : ToYouActivity(), BaseTaxiContainer, ComponentOwner {

    /**
     * On first read this creates the taxi component in the shared holder, seeded with whatever
     * taxiRequestData holds at that moment. Later reads return the existing component.
     */
    override val taxiComponent: TaxiComponent
        get() = if (!TaxiComponentHolder.isExist()) {
            TaxiComponentHolder.createComponent(AppComponentHolder.getOrDie(), taxiRequestData)
        } else {
            TaxiComponentHolder.getOrDie()
        }

    companion object {

        private const val PARAM_CURRENT_ROOT_SCREEN = "current_root_screen"
        private const val PARAM_REQUEST_DATA = "request_data"
        private const val PARAM_SELECTED_TYPE_ID = "selected_type_id"

        /**
         * selectedTypeId may be null. It is read back from the intent when the main taxi screen
         * fragment is built.
         */
        fun getStartIntent(context: Context, selectedTypeId: String? = null): Intent =
            Intent(context, TaxiActivity::class.java).apply {
                putExtra(PARAM_SELECTED_TYPE_ID, selectedTypeId)
            }
    }

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    @Inject
    lateinit var sessionInteractor: AppSessionInteractor

    private lateinit var featureComponent: TaxiFeatureComponent
    private lateinit var navigator: Navigator
    /**
     * On recreation this is restored from saved state, otherwise it is taken from the taxi
     * component. onSaveInstanceState writes it out again.
     */
    private var taxiRequestData: TaxiRequestData? = null

    /**
     * Holds the key of the root screen already set, or null until onStart first picks one. onStart
     * uses it so a screen already shown is not replaced.
     */
    private var currentRootScreen: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // Built before super.onCreate, so the lateinit component is already set if restored
        // fragments ask for it through component.
        featureComponent = DaggerTaxiFeatureComponent
            .factory()
            .create(
                object : FeatureCoordinator<GuestModeFeature.Action> {
                    // The lateinit router is read only when an action arrives, which happens after
                    // the inject call later in onCreate has set it.
                    override fun execute(action: GuestModeFeature.Action) {
                        when {
                            action is GuestModeFeature.Action.OpenCart -> {
                                router.navigateTo(
                                    "delivery_screen",
                                )
                            }

                            action is GuestModeFeature.Action.OpenLogin -> {
                                router.navigateTo("sing_up")
                            }

                            action is GuestModeFeature.Action.UserAuthorized -> {
                                // nothing to do here
                            }

                            action is GuestModeFeature.Action.Exit -> {
                                router.exit()
                            }
                        }
                    }
                },
                (application as App).provide(),
            )

        // The saved data is restored first, so the getter below rebuilds a component that
        // onDestroy cleared with the same request data rather than fresh data.
        taxiRequestData = if (savedInstanceState != null) {
            savedInstanceState.getSerializable(PARAM_REQUEST_DATA) as? TaxiRequestData
        } else {
            taxiComponent
                .getRequestData()
        }

        // Sets router, navigatorHolder and sessionInteractor, which the coordinator above and
        // onStart depend on.
        taxiComponent.inject(this)

        super.onCreate(savedInstanceState)

        // Maps screen keys to fragments in the content container or to activity intents. A key
        // that neither branch knows gives null from both.
        navigator = object : SafeSupportAppNavigator(this@TaxiActivity, R.id.content) {
                override fun createFragment(screenKey: String?, data: Any?): Fragment? {
                    return when (screenKey) {
                        "taxi_main_screen" -> {
                            TaxiSelectTypeFragment.newInstance(
                                selectedTypeId = intent
                                    .getStringExtra(PARAM_SELECTED_TYPE_ID),
                            )
                        }

                        "guest_mode_screen" -> {
                            // data is the entrance source passed with newRootScreen in onStart, so
                            // this key expects a GuestModeEntranceSource.
                            GuestModeFeature.createFragment(
                                uiParams = GuestModeFeature.UIParams(
                                    title = getString(
                                        com.ixbevex.coreui.R
                                            .string
                                            .taxi_preview_title,
                                    ),
                                    description = getString(
                                        com.ixbevex.coreui.R
                                            .string
                                            .taxi_guest_mode_message,
                                    ),
                                ),
                                source = data as GuestModeEntranceSource,
                            )
                        }

                        else -> null
                    }
                }

                override fun createActivityIntent(screenKey: String?, data: Any?): Intent? =
                    when (screenKey) {
                        "sing_up" -> AuthorizationActivity
                            .getStartSignInIntent(
                                context = this@TaxiActivity,
                            )

                        else -> null
                    }
            }

        currentRootScreen = savedInstanceState
            ?.getString(PARAM_CURRENT_ROOT_SCREEN)

    }

    override fun getLayoutId(): Int = com.ixbevex.toyou.android.R.layout.activity_common_layout

    override fun onStart() {
        super.onStart()

        val isGuestMode = currentRootScreen == "guest_mode_screen"

        // an already shown non-guest root screen is kept as is
        if (!isGuestMode && currentRootScreen.isNullOrEmpty().not()) {
            return
        }

        // Cases: on a fresh start there is no key, so an authorized session gets the main screen
        // and any other mode gets the guest screen. A restored guest screen is swapped for the
        // main screen once the session is authorized, for example after returning from sign-in.
        // Otherwise it stays.
        when (sessionInteractor.sessionModeValue) {
            SessionMode.AUTHORIZED -> {
                currentRootScreen = "taxi_main_screen"
                router.newRootScreen("taxi_main_screen")
            }
            else -> {
                if (currentRootScreen.isNullOrEmpty()) {
                    currentRootScreen = "guest_mode_screen"
                    router.newRootScreen(
                        "guest_mode_screen",
                        GuestModeEntranceSource.TAXI,
                    )
                }
            }
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Commands queued while no navigator was attached, including the root screen set in
        // onStart, are applied once it is set here.
        navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        super.onPause()
        // While paused no navigator is attached, so router commands are held until the next
        // onResumeFragments.
        navigatorHolder.removeNavigator()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(PARAM_CURRENT_ROOT_SCREEN, currentRootScreen)
        // Pairs with the restore in onCreate. The cast requires the request data to be
        // Serializable or null.
        outState.putSerializable(PARAM_REQUEST_DATA, taxiRequestData as Serializable?)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared taxi component so the next activity instance creates a new one, seeded
        // from saved state if there is any.
        TaxiComponentHolder.destroyComponent()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        (supportFragmentManager.findFragmentById(R.id.content) as? BaseFragment)?.onBackPressed()
    }

    /**
     * Exposes the feature component through ComponentOwner.
     */
    override val component: Any
        get() = getFeatureComponent()

    fun getFeatureComponent(): TaxiFeatureComponent = featureComponent
}
