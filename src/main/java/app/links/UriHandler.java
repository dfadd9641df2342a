/*
 * Declares callbacks for sharing, opening and resolving a Uri, the last with its deep-link origin.
 */
package app.links;

import app.deeplink.DeepLinkOrigin;

import android.net.Uri;

public interface UriHandler {
    void handleShare(Uri uri);

    void handleOpen(Uri uri);

    void handleResolve(Uri uri, DeepLinkOrigin deepLinkOrigin);
}
