/*
 * Lists the nine services the referral fragment component takes from outside, one getter each.
 * FragmentModuleFactory's component reads all nine, checking each result for null.
 */
package app.coordinator2;

import referral.ReferralRepository;
import app.keystore.KeyStore2;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.cart2.CartContentsInteractor;
import images.ImageLoader;

public interface FragmentDependencyGraph {
    DateFormatter getDateFormatter();

    SessionInteractor getSessionInteractor();

    CartContentsInteractor getNotifier2();

    ErrorHandler getFavouritesFlow();

    ReferralRepository getRouteSource();

    ImageLoader getImageLoader();

    StringResolver getSettings2();

    KeyStore2 getHttpClient2();

    /**
     * The coordinator injected into ReferralFragment comes from here, not from the component's own
     * Cicerone-based coordinators.
     */
    FeatureCoordinator getFragmentBinding();
}
