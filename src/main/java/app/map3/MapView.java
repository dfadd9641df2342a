/*
 * Presenter contract that adds map callbacks for creation with a Bundle, start, and map load.
 */
package app.map3;

import android.os.Bundle;

import app.mvp2.PresenterContract;

public interface MapView extends PresenterContract {

    void onCreate(Bundle bundle);

    void onStart();

    void onMapLoaded();
}
