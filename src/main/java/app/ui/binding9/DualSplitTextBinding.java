/*
 * Binds the dual_split_text layout, whose root must be a LinearLayout. Only the three-argument
 * inflate exists, so a caller without a parent passes null and false. bind runs the two lookups in
 * order, and the first missing view ends it with a NullPointerException naming that id.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;
import com.ixbevex.coreui.views.SplittedTextView;

/**
 * Binds a LinearLayout row holding two required SplittedTextViews, looked up by R.id.firstText
 * and then secondText.
 */
public final class DualSplitTextBinding implements ViewBinding {
    /**
     * Set from the rootView given to bind; getRoot returns it as a LinearLayout.
     */
    @NonNull private final LinearLayout root;

    @NonNull public final SplittedTextView firstText;

    @NonNull public final SplittedTextView secondText;

    private DualSplitTextBinding(@NonNull LinearLayout root,
                                 @NonNull SplittedTextView firstText,
                                 @NonNull SplittedTextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DualSplitTextBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets the inflater use the parent's layout params when one is
        // given; adding to the parent is left to the next step.
        View root = inflater.inflate(R.layout.dual_split_text, parent, false);
        if (attachToParent) {
            // This call needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DualSplitTextBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Example: if firstText is present and secondText is not, the break leaves id at
        // R.id.secondText for the message below.
        missingId: {
            id = R.id.firstText;
            SplittedTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText;
            SplittedTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after both children are found and throws
            // ClassCastException for any other root type.
            return new DualSplitTextBinding((LinearLayout) rootView, firstText, secondText);
        }
        // getResourceName turns the failing int id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
