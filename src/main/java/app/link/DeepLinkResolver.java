/*
 * Declares a suspending call that resolves an Android Uri deep link.
 */
package app.link;

import android.net.Uri;

import kotlin.coroutines.Continuation;

public interface DeepLinkResolver {

    Object resolve(Uri deepLink, Continuation continuation);
}
