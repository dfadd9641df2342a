/*
 * Binds the four views of a feedback layout to typed fields. inflate attaches the layout to the
 * parent and binds that parent as root. bind looks up each child by id in a fixed order and either
 * returns a binding or throws a NullPointerException naming the first id it could not find.
 */
package ratebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;

import app.rating.order.RateOrderLayouts;
import app.rating.order.RateOrderViewIds;

import com.ixbevex.coreui.views.ScrollableEditText;
import com.ixbevex.smartrating.ui.views.RatingBar;

public final class RatingFeedbackBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ScrollableEditText commentInput;

    @NonNull
    public final Flow flow;

    @NonNull
    public final RatingBar ratingBar;

    private RatingFeedbackBinding(@NonNull View rootView, @NonNull TextView titleText,
            @NonNull ScrollableEditText commentInput, @NonNull Flow flow,
            @NonNull RatingBar ratingBar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.commentInput = commentInput;
        this.flow = flow;
        this.ratingBar = ratingBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RatingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Needed because @NonNull is only an annotation; without it a null parent would fail later
        // inside inflate with a less clear error.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Views go straight into parent, so the binding's root is parent itself and getRoot never
        // returns a separate inflated view.
        inflater.inflate(RateOrderLayouts.ratingFeedback, parent);
        return bind(parent);
    }

    @NonNull
    public static RatingFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // All four lookups must succeed for the return to run; the first null breaks out with id
        // naming that view.
        missingId: {
            id = RateOrderViewIds.feedbackTitleText;
            TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = RateOrderViewIds.feedbackCommentInput;
            ScrollableEditText commentInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (commentInput == null) {
                break missingId;
            }

            id = RateOrderViewIds.feedbackFlow;
            Flow flow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            id = RateOrderViewIds.feedbackRatingBar;
            RatingBar ratingBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            return new RatingFeedbackBinding(rootView, titleText, commentInput, flow, ratingBar);
        }
        // Example: if titleText is found but commentInput is not, id is
        // RateOrderViewIds.feedbackCommentInput and its resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
