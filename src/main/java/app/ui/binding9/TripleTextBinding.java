/*
 * Gives typed access to the three TextViews of the triple_text layout. inflate adds the layout
 * into a required parent and binds that parent. bind throws a NullPointerException naming the
 * first of the three ids it cannot find.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class TripleTextBinding implements ViewBinding {
    private final View rootView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    private TripleTextBinding(View rootView, TextView titleText, TextView subtitleText,
            TextView valueText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public static TripleTextBinding bind(View rootView) {
        int id;
        // For example, if triple_title_text resolves but triple_subtitle_text does not, id stays
        // R.id.triple_subtitle_text and triple_value_text is never looked up.
        missingId: {
            id = R.id.triple_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.triple_subtitle_text;
                TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    id = R.id.triple_value_text;
                    TextView valueText = ViewBindings.findChildViewById(rootView, id);
                    if (valueText != null) {
                        return new TripleTextBinding(rootView, titleText, subtitleText, valueText);
                    }
                }
            }
        }
        // Reached only after a lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TripleTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Fails with the message "parent" before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        } {
            inflater.inflate(R.layout.triple_text, parent);
            // Binding parent makes it the root and also searches any views it already held.
            return bind(parent);
        }
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
