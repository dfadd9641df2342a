/*
 * Single-method contract for anything that can supply an Android Uri.
 */
package app.navigation4;

import android.net.Uri;

public interface UriSource {
    Uri getUri();
}
