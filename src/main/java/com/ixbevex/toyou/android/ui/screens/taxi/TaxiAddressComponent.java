/*
 * Declares what the taxi address screen's container must offer: the lookups required by the two
 * parent interfaces plus injection of TaxiSelectAddressActivity.
 */
package com.ixbevex.toyou.android.ui.screens.taxi;

import addresspicker.DeliveryFragments;
import app.chat.bottomsheet.AnnouncementBottomSheetLauncher;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.di9.AppComponent;
import app.results.ResultListener;

public interface TaxiAddressComponent extends DeliveryFragments.DeliveryArgs, AnnouncementBottomSheetLauncher.Dependencies {

    public interface TaxiAddressComponentBuilder {
        /**
         * Takes the result listener, a coordinator and the app-wide component it draws from.
         */
        TaxiAddressComponent build(ResultListener resultListener, FeatureCoordinator membersInjector, AppComponent appComponent);
    }

    void injectAddressActivity(TaxiSelectAddressActivity taxiSelectAddressActivity);
}
