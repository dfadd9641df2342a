/*
 * Holds one B_2 instance and one WidgetHost for the view model's lifetime; the constructor builds
 * the host with that same B_2 instance, so both share it.
 */
package app.widget2;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.B_2;
import androidx.lifecycle.ViewModel;

public class SessionViewModel extends ViewModel {

    private final B_2 state = new B_2();
    private final WidgetHost host;

    public SessionViewModel(Context context, Bundle params) {
        host = new WidgetHost(context, params, state);
    }

    public B_2 getState() { return state; }

    public WidgetHost getHost() { return host; }
}
