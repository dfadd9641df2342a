/*
 * Declares a deep-link route bound to a fixed payment path; it keeps the superclass requiresAuth
 * and reports an empty set of methods.
 */
package app.routes;

import android.net.Uri;

import app.deeplink.Deeplink;
import deeplink.DeepLinkRoute;
import deeplink.NoTypeSets;

import java.util.EnumSet;

import kotlin.coroutines.Continuation;

public final class TabbyFailureRoute extends DeepLinkRoute {

    public TabbyFailureRoute() {
        // This path string is what links the route to incoming deep links.
        super("/payment/tabby/failure");
    }

    @Override
    public Object handle(Uri uri, Continuation continuation) {
        return new Deeplink.ExtraDeeplink.PaymentCancelled();
    }

    @Override
    public EnumSet getMethods() {
        return NoTypeSets.getEmptyTypes();
    }
}
