/*
 * Binds a summary screen rooted in a ConstraintLayout with twenty required children. These include
 * texts, cards, a nested ConstraintLayout, a Group, a NestedScrollView, an ErrorView, a
 * WarningView, a TotalsView, a pay button, a Toolbar and two ComposeView hosts. bind checks the
 * ids in field order and throws with the resource name of the first absent one. Only a complete
 * set reaches the private constructor, which fills the final public fields. The caller inflates
 * the layout, since only bind is offered.
 */
package app.binding7;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.wallet.ui.views.TotalsView;
import com.ixbevex.coreui.views.WarningView;

import subscriptions.flow.Ids;

/**
 * Immutable once built: all references are final and the constructor is private, so bind is the
 * only entry point.
 */
public final class SummaryBinding implements ViewBinding {
    /**
     * The outer root, distinct from summaryLayout, which is a second ConstraintLayout found among
     * its children.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout detailsContainer;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView subtitleText;

    /**
     * A nested ConstraintLayout found by its own id inside the root; it is not the same object
     * that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout summaryLayout;

    /**
     * A ConstraintLayout Group holds no content of its own and sets visibility on the views it
     * references, yet bind still requires its id.
     */
    @NonNull
    public final Group summaryGroup;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final WarningView warningView;

    @NonNull
    public final Button payButton;

    @NonNull
    public final CardView totalsCard;

    @NonNull
    public final CardView feesCard;

    @NonNull
    public final TextView feesText;

    @NonNull
    public final TotalsView totalsView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CardView discountCard;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView totalText;

    /**
     * A ComposeView hosts Jetpack Compose content inside this view tree. Both ComposeView fields
     * are bound by id, the same as classic views.
     */
    @NonNull
    public final ComposeView headerCompose;

    @NonNull
    public final CardView footerCard;

    @NonNull
    public final ComposeView footerCompose;

    /**
     * Receives the twenty views in lookup order plus the root. It performs no checks, relying on
     * bind to have rejected nulls.
     */
    private SummaryBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout detailsContainer,
            @NonNull TextView headerText, @NonNull TextView subtitleText,
            @NonNull ConstraintLayout summaryLayout, @NonNull Group summaryGroup,
            @NonNull NestedScrollView scrollView, @NonNull ErrorView errorView,
            @NonNull WarningView warningView, @NonNull Button payButton,
            @NonNull CardView totalsCard, @NonNull CardView feesCard, @NonNull TextView feesText,
            @NonNull TotalsView totalsView, @NonNull Toolbar toolbar, @NonNull CardView discountCard,
            @NonNull TextView discountText, @NonNull TextView totalText,
            @NonNull ComposeView headerCompose, @NonNull CardView footerCard,
            @NonNull ComposeView footerCompose) {
        this.rootLayout = rootLayout;
        this.detailsContainer = detailsContainer;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.summaryLayout = summaryLayout;
        this.summaryGroup = summaryGroup;
        this.scrollView = scrollView;
        this.errorView = errorView;
        this.warningView = warningView;
        this.payButton = payButton;
        this.totalsCard = totalsCard;
        this.feesCard = feesCard;
        this.feesText = feesText;
        this.totalsView = totalsView;
        this.toolbar = toolbar;
        this.discountCard = discountCard;
        this.discountText = discountText;
        this.totalText = totalText;
        this.headerCompose = headerCompose;
        this.footerCard = footerCard;
        this.footerCompose = footerCompose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Checks each of the twenty ids in turn, keeping the current id in a single variable so a
     * failure can be reported. For example, if every view up to payButton is found but totalsCard
     * is not, id is Ids.summaryTotalsCard at the break. The remaining eleven ids are skipped. If
     * an id appears under more than one direct child, the earliest child's match wins.
     */
    @NonNull
    public static SummaryBinding bind(@NonNull View rootView) {
        // The first view that cannot be found breaks out with its id.
        int id;
        // The return inside this block means code below it runs only after a break, that is, only
        // when some view was missing.
        missingId: {
            id = Ids.summaryDetailsContainer;
            LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
                break missingId;
            }

            id = Ids.summaryHeaderText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = Ids.summarySubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = Ids.summaryLayout;
            ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = Ids.summaryGroup;
            Group summaryGroup = ViewBindings.findChildViewById(rootView, id);
            if (summaryGroup == null) {
                break missingId;
            }

            id = Ids.summaryScrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = Ids.summaryErrorView;
            ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = Ids.summaryWarningView;
            WarningView warningView = ViewBindings.findChildViewById(rootView, id);
            if (warningView == null) {
                break missingId;
            }

            id = Ids.summaryPayButton;
            Button payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = Ids.summaryTotalsCard;
            CardView totalsCard = ViewBindings.findChildViewById(rootView, id);
            if (totalsCard == null) {
                break missingId;
            }

            id = Ids.summaryFeesCard;
            CardView feesCard = ViewBindings.findChildViewById(rootView, id);
            if (feesCard == null) {
                break missingId;
            }

            id = Ids.summaryFeesText;
            TextView feesText = ViewBindings.findChildViewById(rootView, id);
            if (feesText == null) {
                break missingId;
            }

            id = Ids.summaryTotalsView;
            TotalsView totalsView = ViewBindings.findChildViewById(rootView, id);
            if (totalsView == null) {
                break missingId;
            }

            id = Ids.summaryToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = Ids.summaryDiscountCard;
            CardView discountCard = ViewBindings.findChildViewById(rootView, id);
            if (discountCard == null) {
                break missingId;
            }

            id = Ids.summaryDiscountText;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = Ids.summaryTotalText;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = Ids.summaryHeaderCompose;
            ComposeView headerCompose = ViewBindings.findChildViewById(rootView, id);
            if (headerCompose == null) {
                break missingId;
            }

            id = Ids.summaryFooterCard;
            CardView footerCard = ViewBindings.findChildViewById(rootView, id);
            if (footerCard == null) {
                break missingId;
            }

            id = Ids.summaryFooterCompose;
            ComposeView footerCompose = ViewBindings.findChildViewById(rootView, id);
            if (footerCompose == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException even after all twenty lookups succeed.
            return new SummaryBinding((ConstraintLayout) rootView, detailsContainer, headerText,
                    subtitleText, summaryLayout, summaryGroup, scrollView, errorView, warningView,
                    payButton, totalsCard, feesCard, feesText, totalsView, toolbar, discountCard,
                    discountText, totalText, headerCompose, footerCard, footerCompose);
        }
        // Reports the missing view by resource name, not by number. getResourceName throws
        // Resources.NotFoundException if the id does not belong to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
