/*
 * Declares a deep-link route bound to a fixed payment path; it leaves requiresAuth to the
 * superclass and reports an empty method set.
 */
package app.routes;

import android.net.Uri;

import app.deeplink.Deeplink;
import deeplink.DeepLinkRoute;
import deeplink.NoTypeSets;

import java.util.EnumSet;

import kotlin.coroutines.Continuation;

public final class TabbyCancelRoute extends DeepLinkRoute {

    public TabbyCancelRoute() {
        // The path passed to DeepLinkRoute is what ties this route to incoming links.
        super("/payment/tabby/cancel");
    }

    @Override
    public Object handle(Uri uri, Continuation continuation) {
        return new Deeplink.ExtraDeeplink.PaymentFailed();
    }

    @Override
    public EnumSet getMethods() {
        return NoTypeSets.getEmptyTypes();
    }
}
