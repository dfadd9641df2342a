/*
 * Wraps a layout whose root view is itself a PayNowWidget, so binding needs no child lookups: bind
 * checks for null and casts the root.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.paynow.ui.paynowwidget.PayNowWidget;

public final class PayNowWidgetBinding implements ViewBinding {
    @NonNull
    private final PayNowWidget root;

    @NonNull
    public final PayNowWidget widget;

    private PayNowWidgetBinding(@NonNull PayNowWidget root, @NonNull PayNowWidget widget) {
        this.root = root;
        this.widget = widget;
    }

    @Override
    @NonNull
    public PayNowWidget getRoot() {
        return root;
    }

    @NonNull
    public static PayNowWidgetBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // root and widget end up as the same object; a view of any other type fails this cast with
        // ClassCastException.
        PayNowWidget widget = (PayNowWidget) rootView;
        return new PayNowWidgetBinding((PayNowWidget) rootView, widget);
    }
}
