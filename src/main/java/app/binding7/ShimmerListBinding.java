/*
 * Binds a list screen rooted in a ConstraintLayout. The screen has an action button, a FrameLayout
 * container, an ErrorView, a RecyclerView, a ShimmerContainerView and a Toolbar. bind resolves the
 * six children in a fixed order and fails fast on the first missing id, naming it in a
 * NullPointerException. Otherwise it hands all six views to the private constructor. The class has
 * no inflate method, so the layout must already be inflated before bind is called.
 */
package app.binding7;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.wallet.ui.views.ShimmerContainerView;

import subscriptions.flow.Ids;

/**
 * A binding is only obtainable through bind, and its view references never change after
 * construction.
 */
public final class ShimmerListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ShimmerContainerView shimmerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the views exactly as bind passes them; the argument order follows the lookup order.
     */
    private ShimmerListBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button actionButton,
            @NonNull FrameLayout contentContainer, @NonNull ErrorView errorView,
            @NonNull RecyclerView itemList, @NonNull ShimmerContainerView shimmerView,
            @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.contentContainer = contentContainer;
        this.errorView = errorView;
        this.itemList = itemList;
        this.shimmerView = shimmerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Lookups run from actionButton to toolbar. For example, with itemList absent, id is
     * Ids.shimmerListItemList when the block is left, and shimmerView and toolbar are never
     * searched. Because findChildViewById searches only inside rootView's children, an id set on
     * rootView itself is not found.
     */
    @NonNull
    public static ShimmerListBinding bind(@NonNull View rootView) {
        // The first view that cannot be found breaks out with its id.
        int id;
        // The statements after this block run only when a break left it early.
        missingId: {
            id = Ids.shimmerListActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = Ids.shimmerListContentContainer;
            FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = Ids.shimmerListErrorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = Ids.shimmerListItemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = Ids.shimmerListShimmerView;
            ShimmerContainerView shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = Ids.shimmerListToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout; otherwise the cast throws
            // ClassCastException.
            return new ShimmerListBinding((ConstraintLayout) rootView, actionButton,
                    contentContainer, errorView, itemList, shimmerView, toolbar);
        }
        // The resource name makes the exception message readable. Resolving it can itself throw
        // Resources.NotFoundException if the id is not in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
