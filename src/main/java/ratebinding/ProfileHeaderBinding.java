/*
 * Binds the six views of a header layout to typed fields. inflate attaches the layout to the given
 * parent and then binds the parent itself as the root. bind finds each child by id in a fixed
 * order and either returns a binding or throws for the first id not found. The root is stored as a
 * plain View, so any view type can serve.
 */
package ratebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import app.rating.order.RateOrderLayouts;
import app.rating.order.RateOrderViewIds;

import com.ixbevex.coreui.views.AvatarView;

public final class ProfileHeaderBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView dateText;

    /**
     * Private so bind is the only entry point, which means all six fields are present when a
     * binding exists.
     */
    private ProfileHeaderBinding(@NonNull View rootView, @NonNull Button actionButton,
            @NonNull AvatarView avatarView, @NonNull Barrier barrier, @NonNull TextView nameText,
            @NonNull TextView ratingText, @NonNull TextView dateText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.avatarView = avatarView;
        this.barrier = barrier;
        this.nameText = nameText;
        this.ratingText = ratingText;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Explicit check because @NonNull is not enforced at run time; a null parent fails here
        // with the message parent, before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, and the binding then wraps
        // parent, so getRoot returns the parent rather than a new view; calling inflate again on
        // the same parent attaches another copy.
        inflater.inflate(RateOrderLayouts.profileHeader, parent);
        return bind(parent);
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return and leaves id set to the view that was missing, so the error
        // below can name it.
        missingId: {
            id = RateOrderViewIds.profileActionButton;
            Button actionButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = RateOrderViewIds.profileAvatarView;
            AvatarView avatarView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = RateOrderViewIds.profileBarrier;
            Barrier barrier = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = RateOrderViewIds.profileNameText;
            TextView nameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = RateOrderViewIds.profileRatingText;
            TextView ratingText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ratingText == null) {
                break missingId;
            }

            id = RateOrderViewIds.profileDateText;
            TextView dateText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            return new ProfileHeaderBinding(rootView, actionButton, avatarView, barrier, nameText,
                ratingText, dateText);
        }
        // Example: if actionButton and avatarView are found but the barrier is not, id is
        // RateOrderViewIds.profileBarrier and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
