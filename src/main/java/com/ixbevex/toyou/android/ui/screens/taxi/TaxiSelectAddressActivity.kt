package com.ixbevex.toyou.android.ui.screens.taxi

import addresspicker.DeliveryFragments
import addresspicker.DeliveryFragments.DeliveryResult
import addresspicker.DeliveryFragments.UIParams
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.availability.LocationSelection
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import coordinator.ActionListener
import app.di9.TaxiAddressDependencies
import events.logTaxiDropOffSelected
import events.logTaxiPickUpSelected
import com.ixbevex.coredi.ComponentOwner
import javax.inject.Inject
import maps.MapConfig
import app.di.providers.ActivityLifecycleBinder
import app.resources.DrawableIds
import app.resources.ResourceIds
import results.ResultDispatcher
import app.results.ResultListener
import tracker.AnalyticsTracker
import app.ui.bottombar.DeliveryActivity
import app.session.Ids
import views.Layouts

class TaxiSelectAddressActivity :
    DeliveryActivity(),
    ComponentOwner {

    override val layoutId: Int
        get() = Layouts.taxiSelectAddress
    private val presenter: ResultListener by lazy(LazyThreadSafetyMode.NONE) { ResultDispatcher(this) }
    @Inject lateinit var bottomSheetActivityBridge: ActivityLifecycleBinder

    private lateinit var component: TaxiAddressComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        val componentBuilder =
            TaxiAddressComponentFactory.builder()
        val listener = object : ActionListener<DeliveryResult> {
            override fun onAction(action: DeliveryResult) {
                when(action) {
                    is DeliveryResult.DeliveryDismissed -> finish()
                    is DeliveryResult.DeliveryConfirmed -> {
                        // Mode is read again from the intent; an unknown mode logs nothing but
                        // still returns the place.
                        val mode = intent.getIntExtra(PARAM_MODE, -1)

                        when(mode) {
                            MODE_FROM -> {
                                logTaxiPickUpSelected(AnalyticsTracker)
                            }
                            MODE_TO -> {
                                logTaxiDropOffSelected(AnalyticsTracker)
                            }
                        }

                        // The picked place goes back under PARAM_LOCATION, the same key
                        // getAddressResult reads.
                        setResult(Activity.RESULT_OK, Intent().putExtra(PARAM_LOCATION, action.result.place))
                        finish()
                    }
                }
            }
        }
        // Dependencies come from the application; if it does not provide TaxiAddressDependencies
        // the activity fails at start.
        val provider = (applicationContext as? ComponentProvider)?.component as? TaxiAddressDependencies
            ?: throw IllegalStateException(
                "Application must provide dependencies for ${TaxiAddressDependencies::class.java.name}"
            )

        // The component is built and injected before super.onCreate so injected fields and
        // provide() are ready when the base class and fragments use them.
        this.component = componentBuilder.build(presenter, listener, provider)
        component.injectAddressActivity(this)
        super.onCreate(savedInstanceState)

        val mode = intent.getIntExtra(PARAM_MODE, -1)

        // Both modes share the same fragment setup and differ only in styling, pin type and route
        // direction; any other mode, including the missing-extra default of -1, throws.
        val fragment = when (mode) {
            MODE_FROM -> {
                val uiParams = UIParams(
                    toolbarBackgroundId = ResourceIds.buttonStyleForward,
                    toolbarTitleId = ResourceIds.buttonTextForward,
                    pinType = MapConfig.FORWARD_PIN,
                    positiveButtonId = DrawableIds.forwardIcon,
                    negativeButtonId = DrawableIds.backwardIcon,
                    routeDirection = DeliveryFragments.RouteDirection.FORWARD
                )
                // A missing or wrongly typed extra gives null, so the picker opens with no initial
                // selection.
                val initialLocation = intent.getSerializableExtra(PARAM_LOCATION) as? AddressPlace
                val selection = initialLocation?.let { LocationSelection.SavedLocation.SelectedLocation(it) }
                val pinned = intent.getSerializableExtra(PARAM_PINNED_LOCATION) as? Location
                DeliveryFragments.createFragment(
                    true,
                    uiParams = uiParams,
                    initialSelection = selection,
                    pinnedLocation = pinned
                )
            }

            MODE_TO -> {
                val uiParams = UIParams(
                    toolbarBackgroundId = ResourceIds.buttonStyleBack,
                    toolbarTitleId = ResourceIds.buttonTextBack,
                    pinType = MapConfig.BACK_PIN,
                    positiveButtonId = DrawableIds.backwardIcon,
                    negativeButtonId = DrawableIds.forwardIcon,
                    routeDirection = DeliveryFragments.RouteDirection.BACKWARD
                )
                val initialLocation = intent.getSerializableExtra(PARAM_LOCATION) as? AddressPlace
                val selection = initialLocation?.let { LocationSelection.SavedLocation.SelectedLocation(it) }
                val pinned = intent.getSerializableExtra(PARAM_PINNED_LOCATION) as? Location
                DeliveryFragments.createFragment(
                    true,
                    uiParams = uiParams,
                    initialSelection = selection,
                    pinnedLocation = pinned
                )
            }

            else -> throw RuntimeException("Unknown mode = $mode")
        }

        supportFragmentManager
            .beginTransaction()
            .replace(Ids.fragmentContainer, fragment)
            .commit()

        // Canceled is the default result until a confirmed delivery overrides it, so back or
        // dismiss reports RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
        bottomSheetActivityBridge.registerCallbacks(this)
    }

    /**
     * Hands the built component to callers through ComponentOwner; valid only after onCreate has
     * set it.
     */
    override fun provide(): Any {
        return component
    }

    companion object {
        private const val PARAM_MODE = "param_mode"
        private const val MODE_FROM: Int = 1
        private const val MODE_TO: Int = 2
        private const val PARAM_LOCATION = "param_location"
        private const val PARAM_PINNED_LOCATION = "param_pinned_location"

        /**
         * Casts without a null check; call only with data from a RESULT_OK finish, which always
         * carries PARAM_LOCATION.
         */
        fun getAddressResult(data: Intent): AddressPlace {
            return data.getSerializableExtra(PARAM_LOCATION) as AddressPlace
        }

        /**
         * mode should be MODE_FROM (1) or MODE_TO (2); the activity throws for anything else.
         * place and pinnedLocation may be null.
         */
        fun createIntent(
            context: Context,
            mode: Int,
            place: AddressPlace?,
            pinnedLocation: Location?
        ): Intent {
            val intent = Intent(context, TaxiSelectAddressActivity::class.java)
            intent.putExtra(PARAM_MODE, mode)
            intent.putExtra(PARAM_LOCATION, place)
            intent.putExtra(PARAM_PINNED_LOCATION, pinnedLocation)
            return intent
        }
    }
}
