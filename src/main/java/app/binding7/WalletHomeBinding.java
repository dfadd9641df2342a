/*
 * Binds the main wallet screen, a ConstraintLayout holding fourteen required children. These
 * include two separate ErrorViews, a balance view and card, a scroll view, a shimmer view, a
 * content ConstraintLayout, a SwipeRefreshLayout, a Toolbar, a button, texts and a RecyclerView.
 * bind resolves them in field order and throws at the first missing id with its resource name. A
 * complete set goes to the private constructor, whose final fields the caller then reads. There is
 * no inflate method, so bind must receive an already inflated root.
 */
package app.binding7;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.wallet.ui.views.ShimmerContainerView;
import com.ixbevex.wallet.ui.views.WalletBalanceView;

import subscriptions.flow.Ids;

/**
 * Cannot be created except through bind; every view reference is final and fixed for the binding's
 * lifetime.
 */
public final class WalletHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * One of two ErrorView fields. This one comes from Ids.walletHomeErrorView and
     * offlineErrorView from a different id, so the two must not be swapped.
     */
    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final WalletBalanceView walletBalanceView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ErrorView offlineErrorView;

    @NonNull
    public final ShimmerContainerView shimmerView;

    /**
     * A ConstraintLayout child separate from rootLayout, found by Ids.walletHomeContentLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CardView balanceCard;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView transactionList;

    @NonNull
    public final TextView footerText;

    /**
     * Argument order mirrors the lookup order in bind. Two parameters share the ErrorView type, so
     * a wrong order would compile and silently swap errorView with offlineErrorView.
     */
    private WalletHomeBinding(@NonNull ConstraintLayout rootLayout, @NonNull ErrorView errorView,
            @NonNull WalletBalanceView walletBalanceView, @NonNull NestedScrollView scrollView,
            @NonNull ErrorView offlineErrorView, @NonNull ShimmerContainerView shimmerView,
            @NonNull ConstraintLayout contentLayout, @NonNull CardView balanceCard,
            @NonNull TextView titleText, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull Toolbar toolbar, @NonNull Button actionButton, @NonNull TextView emptyText,
            @NonNull RecyclerView transactionList, @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.errorView = errorView;
        this.walletBalanceView = walletBalanceView;
        this.scrollView = scrollView;
        this.offlineErrorView = offlineErrorView;
        this.shimmerView = shimmerView;
        this.contentLayout = contentLayout;
        this.balanceCard = balanceCard;
        this.titleText = titleText;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.emptyText = emptyText;
        this.transactionList = transactionList;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Searches fourteen ids, starting with the error view and ending with the footer text, and
     * stops at the first null. For example, if the first four views are found but the shimmer view
     * is not, id holds Ids.walletHomeShimmerView and none of the nine later ids are searched. The
     * search covers only views inside rootView's direct children, not rootView itself.
     */
    @NonNull
    public static WalletHomeBinding bind(@NonNull View rootView) {
        // The first view that cannot be found breaks out with its id.
        int id;
        // Falling out of this block by break is the only way to reach the exception below.
        missingId: {
            id = Ids.walletHomeErrorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = Ids.walletHomeBalanceView;
            WalletBalanceView walletBalanceView = ViewBindings.findChildViewById(rootView, id);
            if (walletBalanceView == null) {
                break missingId;
            }

            id = Ids.walletHomeScrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = Ids.walletHomeOfflineErrorView;
            ErrorView offlineErrorView = ViewBindings.findChildViewById(rootView, id);
            if (offlineErrorView == null) {
                break missingId;
            }

            id = Ids.walletHomeShimmerView;
            ShimmerContainerView shimmerView = ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = Ids.walletHomeContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = Ids.walletHomeBalanceCard;
            CardView balanceCard = ViewBindings.findChildViewById(rootView, id);
            if (balanceCard == null) {
                break missingId;
            }

            id = Ids.walletHomeTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = Ids.walletHomeSwipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = Ids.walletHomeToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = Ids.walletHomeActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = Ids.walletHomeEmptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = Ids.walletHomeTransactionList;
            RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
            if (transactionList == null) {
                break missingId;
            }

            id = Ids.walletHomeFooterText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout; otherwise this cast throws
            // ClassCastException.
            return new WalletHomeBinding((ConstraintLayout) rootView, errorView, walletBalanceView,
                    scrollView, offlineErrorView, shimmerView, contentLayout, balanceCard,
                    titleText, swipeRefresh, toolbar, actionButton, emptyText, transactionList,
                    footerText);
        }
        // Converts the failing id to its resource name for the message. The lookup throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
