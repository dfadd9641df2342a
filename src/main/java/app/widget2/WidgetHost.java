/*
 * Creates one WidgetView from the given context, params and B_2 instance, initializes it, and
 * keeps it for the host's lifetime; k passes it to m, and l detaches it.
 */
package app.widget2;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.lifecycle.B_2;
import androidx.lifecycle.y_2;

class WidgetHost extends y_2 {

    private final WidgetView view;

    public WidgetHost(
            Context context,
            Bundle params,
            B_2 state
    ) {
        view = new WidgetView(context, params, state);
        view.initialize();
    }

    @Override
    protected void k() {
        super.k();
        this.m(view);
    }

    @Override
    protected void l() {
        super.l();
        // Detaching lets the same view be added to another parent later, since Android refuses to
        // add a view that still has a parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup)view.getParent()).removeView(view);
        }
    }
}
