package app.identity;

import app.deeplink.DeepLinkOrigin;

import kotlinx.coroutines.flow.Flow;

import android.net.Uri;

import kotlin.coroutines.Continuation;

public interface ContentUriHandler {

    boolean isSupported(Uri uri);

    Flow getSource();

    Object resolve(Uri uri, boolean saveToHistory, DeepLinkOrigin origin, Continuation $completion$);
}
