package app.launch;

import android.app.Activity;
import android.content.Intent;

import app.map3.MarkerView;

/**
 * Contract: availability, a title, an Intent built from a URI string, and a launch given an
 * Activity and a MarkerView.
 */
public interface ExternalIntentHandler {

    boolean isAvailable();

    String getTitle();

    Intent createIntent(String uri);

    void launch(Activity activity, MarkerView view);

}
