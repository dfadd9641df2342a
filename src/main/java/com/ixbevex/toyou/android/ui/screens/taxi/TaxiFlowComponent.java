/*
 * Declares the taxi flow container as the union of the FAQ, pay-later sheet and announcement sheet
 * dependency sets.
 */
package com.ixbevex.toyou.android.ui.screens.taxi;

import app.chat.bottomsheet.AnnouncementBottomSheetLauncher;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.di9.AppComponent;
import app.faq.FaqScreen;
import app.presenter2.PayLaterInfoBottomSheetFeature;
import app.results.ResultListener;

public interface TaxiFlowComponent extends FaqScreen.Dependencies, PayLaterInfoBottomSheetFeature.Dependencies, AnnouncementBottomSheetLauncher.Dependencies {

    public interface TaxiFlowComponentBuilder {
        /**
         * The two coordinators are kept apart by position: the first backs getMembersInjector, the
         * second getMembersInjector2.
         */
        TaxiFlowComponent build(ResultListener resultListener, FeatureCoordinator membersInjector, FeatureCoordinator membersInjector2, AppComponent appComponent);
    }
}
