package app.identity;

import app.deeplink.DeepLinkOrigin;

import flow.Flow3;

import android.net.Uri;

import kotlin.coroutines.Continuation;

public interface ContentUriHandler {

    boolean isSupported(Uri uri);

    Flow3 getSource();

    Object resolve(Uri uri, boolean saveToHistory, DeepLinkOrigin origin, Continuation $completion$);
}
