/*
 * Binds a layout's views to typed fields. bind() looks up sixteen child views by id under a given
 * root in a fixed order, and either returns a binding holding all of them or throws naming the
 * first id it could not find. The root must be a ConstraintLayout, since it is cast when the
 * binding is built. The binding keeps no other state: getRoot returns the root passed to bind, and
 * the public final fields give callers direct access to each view.
 */
package ratebinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.rating.order.RateOrderViewIds;

import com.ixbevex.coreui.views.AvatarView;
import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.orders.presentation.driver.DriverDetailsView;
import com.ixbevex.smartrating.ui.views.FeedbackView;

public final class DriverRatingBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Private and typed as ConstraintLayout; reachable only through getRoot, so its type is fixed
     * by the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final DriverDetailsView driverDetailsView;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FeedbackView feedbackView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView routeText;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final LinearLayout ratingContainer;

    /**
     * Same FeedbackView type as feedbackView but looked up by a different id, so swapping the two
     * compiles yet binds the wrong view.
     */
    @NonNull
    public final FeedbackView commentFeedbackView;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private so that bind is the only way to create a binding, which means every field was found
     * and is non-null when the object exists.
     */
    private DriverRatingBinding(@NonNull ConstraintLayout rootView,
            @NonNull NestedScrollView scrollView, @NonNull TextView headerText,
            @NonNull DriverDetailsView driverDetailsView, @NonNull ErrorView errorView,
            @NonNull TextView priceText, @NonNull FrameLayout contentFrame,
            @NonNull FeedbackView feedbackView, @NonNull TextView dateText,
            @NonNull TextView routeText, @NonNull AvatarView avatarView,
            @NonNull LinearLayout ratingContainer, @NonNull FeedbackView commentFeedbackView,
            @NonNull TextView statusText, @NonNull Button cancelButton,
            @NonNull Button submitButton, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.headerText = headerText;
        this.driverDetailsView = driverDetailsView;
        this.errorView = errorView;
        this.priceText = priceText;
        this.contentFrame = contentFrame;
        this.feedbackView = feedbackView;
        this.dateText = dateText;
        this.routeText = routeText;
        this.avatarView = avatarView;
        this.ratingContainer = ratingContainer;
        this.commentFeedbackView = commentFeedbackView;
        this.statusText = statusText;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Order matters only for the error: lookups run top to bottom and the first miss ends the
     * search, so at most one missing id is reported even if several are absent.
     */
    @NonNull
    public static DriverRatingBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it still names the missing view, which the
        // code after the block turns into the message.
        int id;
        // Labeled block: any failed lookup jumps past the return to the error path, so the return
        // is reached only when all sixteen lookups succeed.
        missingId: {
            id = RateOrderViewIds.scrollView;
            // findChildViewById returns null when no view under rootView has the id; the result is
            // cast to the variable's type, so a view of another class fails here with
            // ClassCastException instead of null.
            NestedScrollView scrollView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = RateOrderViewIds.headerText;
            TextView headerText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = RateOrderViewIds.driverDetailsView;
            DriverDetailsView driverDetailsView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (driverDetailsView == null) {
                break missingId;
            }

            id = RateOrderViewIds.errorView;
            ErrorView errorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = RateOrderViewIds.priceText;
            TextView priceText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = RateOrderViewIds.contentFrame;
            FrameLayout contentFrame = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = RateOrderViewIds.feedbackView;
            FeedbackView feedbackView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (feedbackView == null) {
                break missingId;
            }

            id = RateOrderViewIds.dateText;
            TextView dateText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = RateOrderViewIds.routeText;
            TextView routeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (routeText == null) {
                break missingId;
            }

            id = RateOrderViewIds.avatarView;
            AvatarView avatarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = RateOrderViewIds.ratingContainer;
            LinearLayout ratingContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ratingContainer == null) {
                break missingId;
            }

            id = RateOrderViewIds.commentFeedbackView;
            FeedbackView commentFeedbackView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (commentFeedbackView == null) {
                break missingId;
            }

            id = RateOrderViewIds.statusText;
            TextView statusText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = RateOrderViewIds.cancelButton;
            Button cancelButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = RateOrderViewIds.submitButton;
            Button submitButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = RateOrderViewIds.toolbar;
            Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after every lookup passed, so a root of
            // another type throws ClassCastException at this point.
            return new DriverRatingBinding((ConstraintLayout) rootView, scrollView, headerText,
                driverDetailsView, errorView, priceText, contentFrame, feedbackView, dateText,
                routeText, avatarView, ratingContainer, commentFeedbackView, statusText,
                cancelButton, submitButton, toolbar);
        }
        // Example: if scrollView and headerText are found but driverDetailsView is not, id still
        // holds RateOrderViewIds.driverDetailsView, so that view's resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers catching that type also catch a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
