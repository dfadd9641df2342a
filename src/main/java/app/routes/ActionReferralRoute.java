/*
 * Declares a deep-link route bound to a fixed path that reports it requires authentication and has
 * an empty set of methods.
 */
package app.routes;

import android.net.Uri;

import app.deeplink.Deeplink;
import deeplink.DeepLinkRoute;
import deeplink.NoTypeSets;

import java.util.EnumSet;

import kotlin.coroutines.Continuation;

public final class ActionReferralRoute extends DeepLinkRoute {

    public ActionReferralRoute() {
        // The path passed to DeepLinkRoute is what ties this route to incoming links.
        super("/action/referral");
    }

    @Override
    public Object handle(Uri uri, Continuation continuation) {
        return new Deeplink.DeeplinkAction.OpenHelp();
    }

    @Override
    public boolean requiresAuth() {
        return true;
    }

    @Override
    public EnumSet getMethods() {
        return NoTypeSets.getEmptyTypes();
    }
}
