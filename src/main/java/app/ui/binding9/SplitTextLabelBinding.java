/*
 * Binds the split_text_label layout, a LinearLayout that pairs a SplittedTextView title with a
 * TextView value. The one inflate overload inflates the layout and passes it to bind. bind finds
 * the title and then the value, and throws a NullPointerException naming the first id missing.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;
import com.ixbevex.coreui.views.SplittedTextView;

public final class SplitTextLabelBinding implements ViewBinding {
    /**
     * Holds the rootView passed to bind, cast to LinearLayout.
     */
    @NonNull private final LinearLayout root;

    @NonNull public final SplittedTextView titleText;

    @NonNull public final TextView valueText;

    private SplitTextLabelBinding(@NonNull LinearLayout root, @NonNull SplittedTextView titleText,
                                  @NonNull TextView valueText) {
        this.root = root;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SplitTextLabelBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; any attaching happens only in the addView call below.
        View root = inflater.inflate(R.layout.split_text_label, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplitTextLabelBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Breaking out keeps id set to the failed lookup for the error message.
        missingId: {
            // The title is looked up by R.id.splitText, the same id ImageSplitTextBinding uses
            // for its text.
            id = R.id.splitText;
            SplittedTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only once the title was found, so a failure here always names
            // R.id.valueText.
            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The cast runs after both lookups and throws ClassCastException for a
            // non-LinearLayout root.
            return new SplitTextLabelBinding((LinearLayout) rootView, titleText, valueText);
        }
        // Reports the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
