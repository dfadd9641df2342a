/*
 * Gives the MapView callbacks empty bodies on top of PresenterBase, so subclasses override only
 * the ones they need.
 */
package app.map3;

import android.os.Bundle;

import app.mvp2.PresenterBase;

public abstract class MapViewBase extends PresenterBase implements MapView {
    @Override
    public void onCreate(Bundle bundle) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onMapLoaded() {
    }
}
