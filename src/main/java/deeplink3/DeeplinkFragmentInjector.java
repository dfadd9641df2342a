/*
 * Sets three fields of a deeplink fragment, with one static setter each. Names differ from their
 * targets: injectNavigator writes router and injectLinkParser writes navigationMapper. Each
 * overwrites the field without a null check.
 */
package deeplink3;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.deeplink3.ActionMapper;
import com.ixbevex.coreui.ui.ErrorHandler;

import com.ixbevex.deeplink.ui.DeeplinkFragment;

public abstract class DeeplinkFragmentInjector {
    public static void injectDeeplinkRouter(DeeplinkFragment deeplinkFragment, FeatureCoordinator membersInjector) {
        deeplinkFragment.coordinator = membersInjector;
    }

    public static void injectNavigator(DeeplinkFragment deeplinkFragment, ErrorHandler errorHandler) {
        deeplinkFragment.router = errorHandler;
    }

    public static void injectLinkParser(DeeplinkFragment deeplinkFragment, ActionMapper actionMapper) {
        deeplinkFragment.navigationMapper = actionMapper;
    }
}
