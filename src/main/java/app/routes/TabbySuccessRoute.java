/*
 * Declares a deep-link route bound to a fixed payment path; requiresAuth is inherited unchanged
 * and getMethods returns an empty set.
 */
package app.routes;

import android.net.Uri;

import app.deeplink.Deeplink;
import deeplink.DeepLinkRoute;
import deeplink.NoTypeSets;

import java.util.EnumSet;

import kotlin.coroutines.Continuation;

public final class TabbySuccessRoute extends DeepLinkRoute {

    public TabbySuccessRoute() {
        // The path given to DeepLinkRoute is what matches incoming links to this route.
        super("/payment/tabby/success");
    }

    @Override
    public Object handle(Uri uri, Continuation continuation) {
        return new Deeplink.ExtraDeeplink.PaymentRefunded();
    }

    @Override
    public EnumSet getMethods() {
        return NoTypeSets.getEmptyTypes();
    }
}
