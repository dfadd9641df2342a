package com.ixbevex.toyou.android.ui.screens.taxi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixbevex.addresspicker.AddressMapPickerFeature
import com.ixbevex.addresspicker.entity.ActionButtonStyle
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackTaxiSelectedDropOffAddressEvent
import com.ixbevex.analytics.events.trackTaxiSelectedPickUpAddressEvent
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import com.ixbevex.toyou.android.ui.base.ToYouActivity

/**
 * Picks the pick-up or drop-off point of a taxi ride on the address map picker
 * (AddressMapPickerFeature) and returns the place as the activity's result.
 */
class TaxiSelectAddressActivity :
    ToYouActivity(),
    ComponentOwner {

    private lateinit var selectAddressComponent: TaxiSelectAddressComponent

    /**
     * Hands the built component to the picker through ComponentOwner; valid only after onCreate has
     * set it.
     */
    override val component: Any
        get() = selectAddressComponent

    override fun getLayoutId(): Int = R.layout.activity_common_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        val mode = intent.getIntExtra(PARAM_MODE, -1)
        val coordinator = object : FeatureCoordinator<AddressMapPickerFeature.Action> {
            override fun execute(action: AddressMapPickerFeature.Action) {
                when (action) {
                    is AddressMapPickerFeature.Action.Exit -> finish()
                    is AddressMapPickerFeature.Action.SelectAddress -> {
                        // An unknown mode logs nothing but still returns the place.
                        when (mode) {
                            MODE_FROM -> Analytics.trackTaxiSelectedPickUpAddressEvent()
                            MODE_TO -> Analytics.trackTaxiSelectedDropOffAddressEvent()
                        }
                        // The picked place goes back under PARAM_LOCATION, the same key
                        // getAddressResult reads.
                        setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra(PARAM_LOCATION, action.deliveryLocation.addressPlace)
                        )
                        finish()
                    }
                }
            }
        }
        // The component is built and injected before super.onCreate so it is ready when the
        // picker asks for it during restoration.
        selectAddressComponent = DaggerTaxiSelectAddressComponent.factory()
            .create(coordinator, AppComponentHolder.getOrDie())
        selectAddressComponent.inject(this)
        super.onCreate(savedInstanceState)

        // Both modes share the same picker and differ only in texts, button style and pins; any
        // other mode, including the missing-extra default of -1, throws.
        val uiParams = when (mode) {
            MODE_FROM -> AddressMapPickerFeature.UIParams(
                titleRes = R.string.taxi_select_pick_up_title,
                buttonTextRes = R.string.taxi_select_pick_up_button,
                buttonStyle = ActionButtonStyle.DeYork,
                mainPinImgRes = R.drawable.ic_taxi_pin_pick_up
            )
            MODE_TO -> AddressMapPickerFeature.UIParams(
                titleRes = R.string.taxi_select_drop_off_title,
                buttonTextRes = R.string.taxi_select_drop_off_button,
                buttonStyle = ActionButtonStyle.Cerulean,
                mainPinImgRes = R.drawable.ic_taxi_pin_drop_off,
                pinnedPinImgRes = R.drawable.ic_taxi_pin_pick_up
            )
            else -> throw RuntimeException("Unknown mode = $mode")
        }

        // After recreation the fragment manager restores the picker.
        if (savedInstanceState == null) {
            // A missing or wrongly typed extra gives null, so the picker opens with no initial
            // selection.
            val initialLocation = intent.getSerializableExtra(PARAM_LOCATION) as? AddressPlace
            val pinned = intent.getSerializableExtra(PARAM_PINNED_LOCATION) as? Location
            val fragment = AddressMapPickerFeature.createFragment(
                isShortFlow = true,
                uiParams = uiParams,
                initLocation = initialLocation?.let { DeliveryLocation.Defined.Selected(it) },
                pinnedLocation = pinned
            )
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.content, fragment)
                .commit()
        }

        // Canceled is the default result until a selected address overrides it, so back or exit
        // reports RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED)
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
