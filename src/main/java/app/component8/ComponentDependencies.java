/*
 * Declares five objects a feature receives from outside: a coordinator, a renewals interactor, a
 * localizator, a string resolver and an offline sync session.
 */
package app.component8;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.offline.OfflineSyncSession;
import app.ui.StringResolver;
import com.ixbevex.coreui.ui.UiLocalizator;
import subscriptions.RenewalsInteractor;

public interface ComponentDependencies {
    FeatureCoordinator getMembersInjector();

    RenewalsInteractor getRenewals();

    UiLocalizator getBilling();

    StringResolver getNavigator();

    OfflineSyncSession getOfflineSession();
}
