/*
 * Binds a ConstraintLayout root and eleven required children of the list screen to public final
 * fields: title and subtitle text, an error view, a nested scroll view, a recycler view, a
 * container, an image, a search field, a shimmer view, an empty-state text and a toolbar. bind
 * searches the root's descendants for each id in turn. The first miss aborts the search and throws
 * with that id's resource name, so a returned binding never holds a null field. The root passed in
 * is kept and returned by getRoot.
 */
package app.binding7;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.wallet.ui.topup.delegates.SubscriptionMerchantsShimmerView;

import subscriptions.flow.Ids;

/**
 * A view binding for the list screen.
 */
@SuppressWarnings("unused")
public final class ListBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final EditText searchField;

    public final TextView emptyText;

    public final ErrorView errorView;

    public final ImageView imageView;

    public final NestedScrollView scrollView;

    public final RecyclerView recyclerView;

    public final LinearLayout container;

    public final TextView subtitleText;

    public final TextView titleText;

    public final Toolbar toolbar;

    public final SubscriptionMerchantsShimmerView shimmerView;

    /**
     * Arguments follow this parameter order, not the field order above. titleText, subtitleText
     * and emptyText share a type, so mixing them up in bind would compile without complaint.
     */
    private ListBinding(ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, ErrorView errorView, NestedScrollView scrollView, RecyclerView recyclerView, LinearLayout container, ImageView imageView, EditText searchField, SubscriptionMerchantsShimmerView shimmerView, TextView emptyText, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorView = errorView;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.container = container;
        this.imageView = imageView;
        this.searchField = searchField;
        this.shimmerView = shimmerView;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ListBinding bind(View view) {
        // id is seeded with the first id, so if the title lookup fails, the throw below reports
        // the title's resource name.
        int id = Ids.listTitleText;
        // Each null check breaks to the code after this block, and each successful lookup falls
        // through to the next id.
        missing:
        {
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missing;
            }
            id = Ids.listSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missing;
            }
            id = Ids.listErrorView;
            ErrorView errorView = ViewBindings.findChildViewById(view, id);
            if (errorView == null) {
                break missing;
            }
            id = Ids.listScrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missing;
            }
            id = Ids.listRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missing;
            }
            id = Ids.listContainer;
            LinearLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missing;
            }
            id = Ids.listImageView;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missing;
            }
            id = Ids.listSearchField;
            EditText searchField = ViewBindings.findChildViewById(view, id);
            if (searchField == null) {
                break missing;
            }
            // Assigning the found view to this custom type throws ClassCastException if the layout
            // holds a different class under this id.
            id = Ids.listShimmerView;
            SubscriptionMerchantsShimmerView shimmerView = ViewBindings.findChildViewById(view, id);
            if (shimmerView == null) {
                break missing;
            }
            id = Ids.listEmptyText;
            TextView emptyText = ViewBindings.findChildViewById(view, id);
            if (emptyText == null) {
                break missing;
            }
            id = Ids.listToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missing;
            }
            // This line is reached only when all eleven lookups succeeded, and the root itself is
            // cast to ConstraintLayout here.
            return new ListBinding((ConstraintLayout) view, titleText, subtitleText, errorView, scrollView, recyclerView, container, imageView, searchField, shimmerView, emptyText, toolbar);
        }
        String msg = "Missing required view with ID: ";
        // getResourceName turns the numeric id into a package:type/entry name. An id unknown to
        // the resources makes it throw Resources.NotFoundException in place of the
        // NullPointerException below.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(msg.concat(resourceName));
    }
}
