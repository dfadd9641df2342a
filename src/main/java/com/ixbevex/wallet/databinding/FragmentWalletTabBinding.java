/*
 * Holds typed references to the fourteen required views of the wallet tab layout, so fragment code
 * reaches its balance, subscriptions card, transaction list, error, shimmer and refresh views
 * through fields. Either inflate overload creates the layout from R.layout.fragment_wallet_tab and
 * passes the root to bind. bind resolves each id in a fixed order and calls the private
 * constructor only after all fourteen are found. If any id is absent, bind stops at the first one
 * and throws NullPointerException carrying that id's resource name, so no partial binding is
 * returned.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.wallet.R;
import com.ixbevex.wallet.ui.views.ShimmerContainerView;
import com.ixbevex.wallet.ui.views.WalletBalanceView;

public final class FragmentWalletTabBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout there, so the
     * layout must be rooted in that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * One of two ErrorView fields, the other being walletErrorView; bind resolves them by separate
     * ids, so they are distinct views.
     */
    @NonNull
    public final ErrorView transactionsErrorView;

    @NonNull
    public final WalletBalanceView walletBalanceView;

    @NonNull
    public final NestedScrollView walletContent;

    @NonNull
    public final ErrorView walletErrorView;

    /**
     * Used directly as a ShimmerContainerView, whereas the subscriptions layout wraps the view
     * under its own walletShimmer id in a nested binding.
     */
    @NonNull
    public final ShimmerContainerView walletShimmer;
    @NonNull
    public final ConstraintLayout walletSubscriptionsCardContent;

    @NonNull
    public final CardView walletSubscriptionsCardView;

    @NonNull
    public final TextView walletSubscriptionsTitleTextView;

    @NonNull
    public final SwipeRefreshLayout walletSwipeRefresh;

    @NonNull
    public final Toolbar walletToolbar;

    @NonNull
    public final Button walletTopUpButton;

    @NonNull
    public final TextView walletTransactionHistoryTitleTextView;

    @NonNull
    public final RecyclerView walletTransactionsRecyclerView;

    @NonNull
    public final TextView walletViewAllTitleTextView;

    /**
     * Private so instances come only from bind. Several parameters share a type (two
     * ConstraintLayouts, two ErrorViews, three TextViews), so swapping arguments of the same type
     * would still compile and silently mislabel the fields.
     */
    private FragmentWalletTabBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorView transactionsErrorView,
                                     @NonNull WalletBalanceView walletBalanceView, @NonNull NestedScrollView walletContent,
                                     @NonNull ErrorView walletErrorView, @NonNull ShimmerContainerView walletShimmer,
                                     @NonNull ConstraintLayout walletSubscriptionsCardContent,
                                     @NonNull CardView walletSubscriptionsCardView,
                                     @NonNull TextView walletSubscriptionsTitleTextView,
                                     @NonNull SwipeRefreshLayout walletSwipeRefresh, @NonNull Toolbar walletToolbar,
                                     @NonNull Button walletTopUpButton,
                                     @NonNull TextView walletTransactionHistoryTitleTextView,
                                     @NonNull RecyclerView walletTransactionsRecyclerView,
                                     @NonNull TextView walletViewAllTitleTextView) {
        this.rootView = rootView;
        this.transactionsErrorView = transactionsErrorView;
        this.walletBalanceView = walletBalanceView;
        this.walletContent = walletContent;
        this.walletErrorView = walletErrorView;
        this.walletShimmer = walletShimmer;
        this.walletSubscriptionsCardContent = walletSubscriptionsCardContent;
        this.walletSubscriptionsCardView = walletSubscriptionsCardView;
        this.walletSubscriptionsTitleTextView = walletSubscriptionsTitleTextView;
        this.walletSwipeRefresh = walletSwipeRefresh;
        this.walletToolbar = walletToolbar;
        this.walletTopUpButton = walletTopUpButton;
        this.walletTransactionHistoryTitleTextView = walletTransactionHistoryTitleTextView;
        this.walletTransactionsRecyclerView = walletTransactionsRecyclerView;
        this.walletViewAllTitleTextView = walletViewAllTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWalletTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWalletTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root; when attachToParent is
        // true the root is added by hand below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_wallet_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing id throws only once the root is already
        // attached to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentWalletTabBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block and falls through to the exception below; only the return at
        // its end exits normally.
        missingId: {
            id = R.id.transactionsErrorView;
            // findChildViewById yields null when nothing beneath rootView has this id; its generic
            // result is cast on assignment, so a view of a different class throws
            // ClassCastException before the null check.
            ErrorView transactionsErrorView = ViewBindings.findChildViewById(rootView, id);
            if (transactionsErrorView == null) {
                break missingId;
            }

            id = R.id.walletBalanceView;
            WalletBalanceView walletBalanceView = ViewBindings.findChildViewById(rootView, id);
            if (walletBalanceView == null) {
                break missingId;
            }

            id = R.id.walletContent;
            NestedScrollView walletContent = ViewBindings.findChildViewById(rootView, id);
            if (walletContent == null) {
                break missingId;
            }

            id = R.id.walletErrorView;
            ErrorView walletErrorView = ViewBindings.findChildViewById(rootView, id);
            if (walletErrorView == null) {
                break missingId;
            }

            id = R.id.walletShimmer;
            ShimmerContainerView walletShimmer = ViewBindings.findChildViewById(rootView, id);
            if (walletShimmer == null) {
                break missingId;
            }

            id = R.id.walletSubscriptionsCardContent;
            ConstraintLayout walletSubscriptionsCardContent =
                    ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionsCardContent == null) {
                break missingId;
            }

            id = R.id.walletSubscriptionsCardView;
            CardView walletSubscriptionsCardView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionsCardView == null) {
                break missingId;
            }

            id = R.id.walletSubscriptionsTitleTextView;
            TextView walletSubscriptionsTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionsTitleTextView == null) {
                break missingId;
            }

            id = R.id.walletSwipeRefresh;
            SwipeRefreshLayout walletSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (walletSwipeRefresh == null) {
                break missingId;
            }

            // For example, if walletToolbar is absent, the checks before it pass, id is left at
            // R.id.walletToolbar, and the four lookups after it are never tried.
            id = R.id.walletToolbar;
            Toolbar walletToolbar = ViewBindings.findChildViewById(rootView, id);
            if (walletToolbar == null) {
                break missingId;
            }

            id = R.id.walletTopUpButton;
            Button walletTopUpButton = ViewBindings.findChildViewById(rootView, id);
            if (walletTopUpButton == null) {
                break missingId;
            }

            id = R.id.walletTransactionHistoryTitleTextView;
            TextView walletTransactionHistoryTitleTextView =
                    ViewBindings.findChildViewById(rootView, id);
            if (walletTransactionHistoryTitleTextView == null) {
                break missingId;
            }

            id = R.id.walletTransactionsRecyclerView;
            RecyclerView walletTransactionsRecyclerView =
                    ViewBindings.findChildViewById(rootView, id);
            if (walletTransactionsRecyclerView == null) {
                break missingId;
            }

            id = R.id.walletViewAllTitleTextView;
            TextView walletViewAllTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (walletViewAllTitleTextView == null) {
                break missingId;
            }

            // Reachable only when all fourteen lookups found a view; the cast is the last check
            // and throws ClassCastException if the root is another class.
            return new FragmentWalletTabBinding((ConstraintLayout) rootView, transactionsErrorView,
                    walletBalanceView, walletContent, walletErrorView, walletShimmer,
                    walletSubscriptionsCardContent, walletSubscriptionsCardView,
                    walletSubscriptionsTitleTextView, walletSwipeRefresh, walletToolbar,
                    walletTopUpButton, walletTransactionHistoryTitleTextView,
                    walletTransactionsRecyclerView, walletViewAllTitleTextView);
        }
        // Uses the id remembered from the failed lookup, so the message shows that id's full
        // resource name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that handle a layout lacking a required view must catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
