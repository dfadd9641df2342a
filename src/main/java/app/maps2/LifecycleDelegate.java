/*
 * Forwards a host's lifecycle events and saved state to an implementer. addCallback takes a
 * one-argument Kotlin function for the map-ready notification.
 */
package app.maps2;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

public interface LifecycleDelegate {

    void onCreate(Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onStart();

    void onStop();

    void onDestroy();

    void onLowMemory();

    void addCallback(Function1 onMapReady);

    void onSaveInstanceState(Bundle outState);
}
