/*
 * Exposes a ViewCreator, and initialize sets it up from a Context.
 */
package app.maps2;

import android.content.Context;

public interface ViewFactoryHost {

    ViewCreator getViewFactory();

    void initialize(Context context);
    interface ViewFactorySource {

        ViewCreator getViewFactory();
    }
}
