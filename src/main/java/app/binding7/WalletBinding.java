/*
 * Binds the wallet screen's ConstraintLayout root and twenty-four required children to public
 * final fields: five cards, three compose views, two warning views, a totals view, six text views,
 * a group, scroll and error views, two containers, a button and a toolbar. bind looks them up one
 * after another in the constructor's parameter order and keeps the current id in a local variable.
 * The first missing child ends the search, and its resource name goes into a NullPointerException.
 * When every lookup succeeds, the private constructor stores the views, so no field of a returned
 * binding is null and getRoot returns the view passed to bind.
 */
package app.binding7;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * A view binding for a screen with cards, compose sections and totals.
 */
@SuppressWarnings("unused")
public final class WalletBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;

    public final TextView amountText;

    public final TextView balanceText;

    public final TextView labelText;

    public final CardView firstCard;

    public final CardView secondCard;

    public final CardView thirdCard;

    public final CardView fourthCard;

    public final CardView fifthCard;

    /**
     * A ConstraintLayout Group holds no content of its own; it applies visibility and elevation to
     * the views it references. It is still looked up by id like any other child.
     */
    public final Group groupContent;

    public final Button actionButton;
    
    public final NestedScrollView scrollView;

    public final ErrorView errorView;

    public final LinearLayout container;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView titleText;

    public final Toolbar toolbar;

    public final TotalsView totalsView;

    public final WarningView warningView;

    public final WarningView secondWarningView;

    /**
     * ComposeView hosts Jetpack Compose content inside this view hierarchy. This binding only
     * locates the three of them and sets no content.
     */
    public final ComposeView composeHeader;

    public final ComposeView composeFooter;

    public final ComposeView composeBody;

    public final LinearLayout footerContainer;

    /**
     * The root comes first among the twenty-five parameters, and the order matches the lookup
     * order in bind, not the field order above. Several parameters share a type (six TextViews,
     * five CardViews, three ComposeViews, two LinearLayouts, two WarningViews), so swapped
     * arguments would compile and bind the wrong widgets.
     */
    private WalletBinding(ConstraintLayout rootLayout, TextView titleText, Group groupContent, NestedScrollView scrollView, ErrorView errorView, LinearLayout container, TextView subtitleText, WarningView warningView, Button actionButton, LinearLayout footerContainer, ComposeView composeHeader, CardView firstCard, CardView secondCard, TextView amountText, TextView balanceText, CardView thirdCard, ComposeView composeFooter, TextView labelText, CardView fourthCard, TextView valueText, Toolbar toolbar, WarningView secondWarningView, CardView fifthCard, ComposeView composeBody, TotalsView totalsView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.groupContent = groupContent;
        this.scrollView = scrollView;
        this.errorView = errorView;
        this.container = container;
        this.subtitleText = subtitleText;
        this.warningView = warningView;
        this.actionButton = actionButton;
        this.footerContainer = footerContainer;
        this.composeHeader = composeHeader;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.thirdCard = thirdCard;
        this.composeFooter = composeFooter;
        this.labelText = labelText;
        this.fourthCard = fourthCard;
        this.valueText = valueText;
        this.toolbar = toolbar;
        this.secondWarningView = secondWarningView;
        this.fifthCard = fifthCard;
        this.composeBody = composeBody;
        this.totalsView = totalsView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static WalletBinding bind(View view) {
        // The first id seeds the tracker, and every later step overwrites id before its lookup.
        // This keeps the error message tied to the exact view that failed.
        int id = Ids.walletTitleText;
        // All twenty-four lookups live inside this labeled block. A break jumps past the return to
        // the throw, so any views already found are discarded.
        missing:
        {
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missing;
            }
            id = Ids.walletGroupContent;
            Group groupContent = ViewBindings.findChildViewById(view, id);
            if (groupContent == null) {
                break missing;
            }
            id = Ids.walletScrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missing;
            }
            id = Ids.walletErrorView;
            ErrorView errorView = ViewBindings.findChildViewById(view, id);
            if (errorView == null) {
                break missing;
            }
            id = Ids.walletContainer;
            LinearLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missing;
            }
            id = Ids.walletSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missing;
            }
            id = Ids.walletWarningView;
            WarningView warningView = ViewBindings.findChildViewById(view, id);
            if (warningView == null) {
                break missing;
            }
            id = Ids.walletActionButton;
            Button actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missing;
            }
            id = Ids.walletFooterContainer;
            LinearLayout footerContainer = ViewBindings.findChildViewById(view, id);
            if (footerContainer == null) {
                break missing;
            }
            // Compose hosts are searched like ordinary views. If the header is missing, for
            // example, the message names the resource of Ids.walletComposeHeader and the cards
            // after it are never searched.
            id = Ids.walletComposeHeader;
            ComposeView composeHeader = ViewBindings.findChildViewById(view, id);
            if (composeHeader == null) {
                break missing;
            }
            id = Ids.walletFirstCard;
            CardView firstCard = ViewBindings.findChildViewById(view, id);
            if (firstCard == null) {
                break missing;
            }
            id = Ids.walletSecondCard;
            CardView secondCard = ViewBindings.findChildViewById(view, id);
            if (secondCard == null) {
                break missing;
            }
            id = Ids.walletAmountText;
            TextView amountText = ViewBindings.findChildViewById(view, id);
            if (amountText == null) {
                break missing;
            }
            id = Ids.walletBalanceText;
            TextView balanceText = ViewBindings.findChildViewById(view, id);
            if (balanceText == null) {
                break missing;
            }
            id = Ids.walletThirdCard;
            CardView thirdCard = ViewBindings.findChildViewById(view, id);
            if (thirdCard == null) {
                break missing;
            }
            id = Ids.walletComposeFooter;
            ComposeView composeFooter = ViewBindings.findChildViewById(view, id);
            if (composeFooter == null) {
                break missing;
            }
            id = Ids.walletLabelText;
            TextView labelText = ViewBindings.findChildViewById(view, id);
            if (labelText == null) {
                break missing;
            }
            id = Ids.walletFourthCard;
            CardView fourthCard = ViewBindings.findChildViewById(view, id);
            if (fourthCard == null) {
                break missing;
            }
            id = Ids.walletValueText;
            TextView valueText = ViewBindings.findChildViewById(view, id);
            if (valueText == null) {
                break missing;
            }
            // Unlike ActionsBinding and SimpleBinding, this screen looks up its toolbar under its
            // own walletToolbar id.
            id = Ids.walletToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missing;
            }
            id = Ids.walletSecondWarningView;
            WarningView secondWarningView = ViewBindings.findChildViewById(view, id);
            if (secondWarningView == null) {
                break missing;
            }
            id = Ids.walletFifthCard;
            CardView fifthCard = ViewBindings.findChildViewById(view, id);
            if (fifthCard == null) {
                break missing;
            }
            id = Ids.walletComposeBody;
            ComposeView composeBody = ViewBindings.findChildViewById(view, id);
            if (composeBody == null) {
                break missing;
            }
            // The totals view is the last lookup, so it is reported as missing only when all
            // twenty-three views before it were found.
            id = Ids.walletTotalsView;
            TotalsView totalsView = ViewBindings.findChildViewById(view, id);
            if (totalsView == null) {
                break missing;
            }
            // The root is cast to ConstraintLayout only after all children are found. A root of
            // another type throws ClassCastException here, not the missing-view error.
            return new WalletBinding((ConstraintLayout) view, titleText, groupContent, scrollView, errorView, container, subtitleText, warningView, actionButton, footerContainer, composeHeader, firstCard, secondCard, amountText, balanceText, thirdCard, composeFooter, labelText, fourthCard, valueText, toolbar, secondWarningView, fifthCard, composeBody, totalsView);
        }
        String msg = "Missing required view with ID: ";
        // getResourceName formats the id as package:type/entry and throws
        // Resources.NotFoundException if the id is not a known resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(msg.concat(resourceName));
    }
}
