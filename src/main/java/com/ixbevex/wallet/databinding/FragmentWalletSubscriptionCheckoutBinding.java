/*
 * Gives typed access to the views of one checkout layout, so callers can use each view without
 * looking it up by ID. A caller gets an instance in one of two ways: it inflates the layout
 * through one of the two inflate methods, or it passes an already inflated root to bind. Both
 * paths end in bind, which finds 32 child views by ID and passes them, with the root, to the
 * private constructor. If any lookup finds nothing, bind stops at that view and throws a
 * NullPointerException naming the missing resource, so no partly filled instance is ever built.
 * After construction the object only holds references and does no further work.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.coreui.views.card.TabbyBannerView;
import com.ixbevex.wallet.R;
import com.ixbevex.wallet.ui.views.TotalsView;

/**
 * Holds one final reference per view, so a caller can keep the instance for as long as the
 * inflated hierarchy lives. Every field is assigned once in the constructor and never reassigned.
 */
public final class FragmentWalletSubscriptionCheckoutBinding implements ViewBinding {
    /**
     * The outermost view of the layout. bind casts the view it receives to ConstraintLayout, so a
     * layout whose root is another type fails with a ClassCastException inside bind, and only
     * after all child lookups have passed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView walletSubscriptionCheckoutAutoRenewTextView;
    /**
     * A ConstraintLayout Group has no children of its own; it only carries visibility and
     * elevation changes to the views it references. Setting its visibility shows or hides that
     * whole set of views together.
     */
    @NonNull
    public final Group walletSubscriptionCheckoutContent;
    @NonNull
    public final NestedScrollView walletSubscriptionCheckoutContentScrollView;
    @NonNull
    public final ErrorView walletSubscriptionCheckoutErrorView;
    @NonNull
    public final LinearLayout walletSubscriptionCheckoutLoading;
    @NonNull
    public final TextView walletSubscriptionCheckoutLoadingTextView;
    @NonNull
    public final WarningView walletSubscriptionCheckoutNotRefundableWarningView;
    @NonNull
    public final Button walletSubscriptionCheckoutPayButton;
    @NonNull
    public final FrameLayout walletSubscriptionCheckoutPayButtonContainer;
    @NonNull
    public final ImageView walletSubscriptionCheckoutPaymentArrowImageView;
    @NonNull
    public final CardView walletSubscriptionCheckoutPaymentMethodCardView;
    @NonNull
    public final TextView walletSubscriptionCheckoutPaymentMethodHeaderTextView;
    @NonNull
    public final ImageView walletSubscriptionCheckoutPaymentPaymentMethodImageView;
    @NonNull
    public final TextView walletSubscriptionCheckoutPaymentPaymentMethodSecondLineTextView;
    @NonNull
    public final TextView walletSubscriptionCheckoutPaymentPaymentMethodTitleTextView;
    @NonNull
    public final CardView walletSubscriptionCheckoutPlanCardView;
    @NonNull
    public final TextView walletSubscriptionCheckoutPlanTextView;
    @NonNull
    public final TextView walletSubscriptionCheckoutPlanTitleTextView;
    @NonNull
    public final CardView walletSubscriptionCheckoutPriceCardView;
    @NonNull
    public final TextView walletSubscriptionCheckoutPriceTextView;
    @NonNull
    public final CardView walletSubscriptionCheckoutReceiptCardView;
    @NonNull
    public final Toolbar walletSubscriptionCheckoutToolbar;
    @NonNull
    public final ImageView walletSubscriptionCheckoutUpgradeFirstPaymentImageView;
    @NonNull
    public final TextView walletSubscriptionCheckoutUpgradeFirstPaymentTextView;
    @NonNull
    public final ConstraintLayout walletSubscriptionCheckoutUpgradeInfoLayout;
    @NonNull
    public final ImageView walletSubscriptionCheckoutUpgradeMonthPaymentImageView;
    @NonNull
    public final TextView walletSubscriptionCheckoutUpgradeMonthPaymentTextView;
    @NonNull
    public final ImageView walletSubscriptionCheckoutUpgradeNameInfoImageView;
    @NonNull
    public final TextView walletSubscriptionCheckoutUpgradeNameInfoTextView;
    @NonNull
    public final WarningView walletSubscriptionCheckoutWalletPaymentWarningView;
    @NonNull
    public final TabbyBannerView walletSubscriptionTabbyBannerCheckoutView;
    /**
     * Unlike the others, this ID uses a top-up prefix. Callers must use this exact name, because
     * bind looks the view up by the matching R.id entry.
     */
    @NonNull
    public final TotalsView walletTopUpCheckoutReceiptView;

    /**
     * Private, so an instance can only come from inflate or bind, which have already checked that
     * every argument was found. The constructor itself does no null checks; it only stores the 33
     * references.
     */
    private FragmentWalletSubscriptionCheckoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView walletSubscriptionCheckoutAutoRenewTextView,
            @NonNull Group walletSubscriptionCheckoutContent,
            @NonNull NestedScrollView walletSubscriptionCheckoutContentScrollView,
            @NonNull ErrorView walletSubscriptionCheckoutErrorView,
            @NonNull LinearLayout walletSubscriptionCheckoutLoading,
            @NonNull TextView walletSubscriptionCheckoutLoadingTextView,
            @NonNull WarningView walletSubscriptionCheckoutNotRefundableWarningView,
            @NonNull Button walletSubscriptionCheckoutPayButton,
            @NonNull FrameLayout walletSubscriptionCheckoutPayButtonContainer,
            @NonNull ImageView walletSubscriptionCheckoutPaymentArrowImageView,
            @NonNull CardView walletSubscriptionCheckoutPaymentMethodCardView,
            @NonNull TextView walletSubscriptionCheckoutPaymentMethodHeaderTextView,
            @NonNull ImageView walletSubscriptionCheckoutPaymentPaymentMethodImageView,
            @NonNull TextView walletSubscriptionCheckoutPaymentPaymentMethodSecondLineTextView,
            @NonNull TextView walletSubscriptionCheckoutPaymentPaymentMethodTitleTextView,
            @NonNull CardView walletSubscriptionCheckoutPlanCardView,
            @NonNull TextView walletSubscriptionCheckoutPlanTextView,
            @NonNull TextView walletSubscriptionCheckoutPlanTitleTextView,
            @NonNull CardView walletSubscriptionCheckoutPriceCardView,
            @NonNull TextView walletSubscriptionCheckoutPriceTextView,
            @NonNull CardView walletSubscriptionCheckoutReceiptCardView,
            @NonNull Toolbar walletSubscriptionCheckoutToolbar,
            @NonNull ImageView walletSubscriptionCheckoutUpgradeFirstPaymentImageView,
            @NonNull TextView walletSubscriptionCheckoutUpgradeFirstPaymentTextView,
            @NonNull ConstraintLayout walletSubscriptionCheckoutUpgradeInfoLayout,
            @NonNull ImageView walletSubscriptionCheckoutUpgradeMonthPaymentImageView,
            @NonNull TextView walletSubscriptionCheckoutUpgradeMonthPaymentTextView,
            @NonNull ImageView walletSubscriptionCheckoutUpgradeNameInfoImageView,
            @NonNull TextView walletSubscriptionCheckoutUpgradeNameInfoTextView,
            @NonNull WarningView walletSubscriptionCheckoutWalletPaymentWarningView,
            @NonNull TabbyBannerView walletSubscriptionTabbyBannerCheckoutView,
            @NonNull TotalsView walletTopUpCheckoutReceiptView) {
        // The assignments follow declaration order. Adding a view means adding five matching
        // pieces: a field, a parameter here, an assignment, a lookup in bind and an argument in
        // the final constructor call. Many neighbouring parameters share a type, so two swapped
        // positions still compile and bind the wrong views.
        this.rootView = rootView;
        this.walletSubscriptionCheckoutAutoRenewTextView = walletSubscriptionCheckoutAutoRenewTextView;
        this.walletSubscriptionCheckoutContent = walletSubscriptionCheckoutContent;
        this.walletSubscriptionCheckoutContentScrollView = walletSubscriptionCheckoutContentScrollView;
        this.walletSubscriptionCheckoutErrorView = walletSubscriptionCheckoutErrorView;
        this.walletSubscriptionCheckoutLoading = walletSubscriptionCheckoutLoading;
        this.walletSubscriptionCheckoutLoadingTextView = walletSubscriptionCheckoutLoadingTextView;
        this.walletSubscriptionCheckoutNotRefundableWarningView = walletSubscriptionCheckoutNotRefundableWarningView;
        this.walletSubscriptionCheckoutPayButton = walletSubscriptionCheckoutPayButton;
        this.walletSubscriptionCheckoutPayButtonContainer = walletSubscriptionCheckoutPayButtonContainer;
        this.walletSubscriptionCheckoutPaymentArrowImageView = walletSubscriptionCheckoutPaymentArrowImageView;
        this.walletSubscriptionCheckoutPaymentMethodCardView = walletSubscriptionCheckoutPaymentMethodCardView;
        this.walletSubscriptionCheckoutPaymentMethodHeaderTextView = walletSubscriptionCheckoutPaymentMethodHeaderTextView;
        this.walletSubscriptionCheckoutPaymentPaymentMethodImageView = walletSubscriptionCheckoutPaymentPaymentMethodImageView;
        this.walletSubscriptionCheckoutPaymentPaymentMethodSecondLineTextView = walletSubscriptionCheckoutPaymentPaymentMethodSecondLineTextView;
        this.walletSubscriptionCheckoutPaymentPaymentMethodTitleTextView = walletSubscriptionCheckoutPaymentPaymentMethodTitleTextView;
        this.walletSubscriptionCheckoutPlanCardView = walletSubscriptionCheckoutPlanCardView;
        this.walletSubscriptionCheckoutPlanTextView = walletSubscriptionCheckoutPlanTextView;
        this.walletSubscriptionCheckoutPlanTitleTextView = walletSubscriptionCheckoutPlanTitleTextView;
        this.walletSubscriptionCheckoutPriceCardView = walletSubscriptionCheckoutPriceCardView;
        this.walletSubscriptionCheckoutPriceTextView = walletSubscriptionCheckoutPriceTextView;
        this.walletSubscriptionCheckoutReceiptCardView = walletSubscriptionCheckoutReceiptCardView;
        this.walletSubscriptionCheckoutToolbar = walletSubscriptionCheckoutToolbar;
        this.walletSubscriptionCheckoutUpgradeFirstPaymentImageView = walletSubscriptionCheckoutUpgradeFirstPaymentImageView;
        this.walletSubscriptionCheckoutUpgradeFirstPaymentTextView = walletSubscriptionCheckoutUpgradeFirstPaymentTextView;
        this.walletSubscriptionCheckoutUpgradeInfoLayout = walletSubscriptionCheckoutUpgradeInfoLayout;
        this.walletSubscriptionCheckoutUpgradeMonthPaymentImageView = walletSubscriptionCheckoutUpgradeMonthPaymentImageView;
        this.walletSubscriptionCheckoutUpgradeMonthPaymentTextView = walletSubscriptionCheckoutUpgradeMonthPaymentTextView;
        this.walletSubscriptionCheckoutUpgradeNameInfoImageView = walletSubscriptionCheckoutUpgradeNameInfoImageView;
        this.walletSubscriptionCheckoutUpgradeNameInfoTextView = walletSubscriptionCheckoutUpgradeNameInfoTextView;
        this.walletSubscriptionCheckoutWalletPaymentWarningView = walletSubscriptionCheckoutWalletPaymentWarningView;
        this.walletSubscriptionTabbyBannerCheckoutView = walletSubscriptionTabbyBannerCheckoutView;
        this.walletTopUpCheckoutReceiptView = walletTopUpCheckoutReceiptView;
    }

    /**
     * Implements ViewBinding. The ConstraintLayout return type lets callers use layout-specific
     * APIs on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. The root therefore gets no layout params built against a
     * parent and is not attached anywhere. The caller must add it to a hierarchy itself.
     */
    @NonNull
    public static FragmentWalletSubscriptionCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWalletSubscriptionCheckoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot set to false, even when attaching was requested. That
        // way LayoutInflater returns the inflated root instead of the parent, so bind receives the
        // right view. A non-null parent is still used to build matching layout params, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_wallet_subscription_checkout, parent, false);
        // When attachToParent is true, parent must be non-null despite the @Nullable annotation;
        // with a null parent, the addView call throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach step. If a view is missing, the exception is thrown after the
        // root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentWalletSubscriptionCheckoutBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the resource
        // ID of the lookup that failed. That ID is then turned into a name for the exception.
        int id;
        // The labeled block is the single exit for failures. Each null check breaks out of it,
        // skips the return and reaches the throw below; only the success path returns from inside
        // the block.
        missingId:
        {
            // Each step stores the ID first and then searches. This order matters: the break must
            // leave id holding the ID that was just missed, or the error would name the wrong
            // view.
            id = R.id.walletSubscriptionCheckoutAutoRenewTextView;
            // findChildViewById returns null when no view under the root has the ID. The result
            // goes into the declared type without an explicit check, so a view of another class
            // under this ID throws a ClassCastException here instead of the missing-view error.
            TextView walletSubscriptionCheckoutAutoRenewTextView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutAutoRenewTextView == null) {
                break missingId;
            }

            id = R.id.walletSubscriptionCheckoutContent;
            // A Group is looked up like any other view and is just as required. A layout without
            // it fails bind even though the Group draws nothing itself.
            Group walletSubscriptionCheckoutContent = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutContent == null) {
                break missingId;
            }

            // The scroll view is required in its own right, even though other views looked up here
            // may sit inside it. Removing it from the layout fails bind at this step.
            id = R.id.walletSubscriptionCheckoutContentScrollView;
            NestedScrollView walletSubscriptionCheckoutContentScrollView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutContentScrollView == null) {
                break missingId;
            }

            // If this lookup fails, bind aborts before any later view is checked. The exception
            // therefore always names the earliest missing ID in this sequence, never all of them.
            id = R.id.walletSubscriptionCheckoutErrorView;
            ErrorView walletSubscriptionCheckoutErrorView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutErrorView == null) {
                break missingId;
            }

            // Like the content Group, the loading container is required. bind does not set the
            // visibility of either one; callers decide which is shown.
            id = R.id.walletSubscriptionCheckoutLoading;
            LinearLayout walletSubscriptionCheckoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutLoading == null) {
                break missingId;
            }

            id = R.id.walletSubscriptionCheckoutLoadingTextView;
            TextView walletSubscriptionCheckoutLoadingTextView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutLoadingTextView == null) {
                break missingId;
            }

            // Both warning views share the WarningView type but have separate IDs. Each is checked
            // independently, and missing either one fails the bind.
            id = R.id.walletSubscriptionCheckoutNotRefundableWarningView;
            WarningView walletSubscriptionCheckoutNotRefundableWarningView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutNotRefundableWarningView == null) {
                break missingId;
            }

            id = R.id.walletSubscriptionCheckoutPayButton;
            Button walletSubscriptionCheckoutPayButton = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutPayButton == null) {
                break missingId;
            }

            // The pay button and its container have separate IDs and are both required. A layout
            // that drops the container fails here even if the button is still present.
            id = R.id.walletSubscriptionCheckoutPayButtonContainer;
            FrameLayout walletSubscriptionCheckoutPayButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutPayButtonContainer == null) {
                break missingId;
            }

            id = R.id.walletSubscriptionCheckoutPaymentArrowImageView;
            ImageView walletSubscriptionCheckoutPaymentArrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutPaymentArrowImageView == null) {
                break missingId;
            }

            // Several CardViews are looked up in turn. Each one is stored in its own field, so
            // swapping two IDs in the layout would still compile and bind without error, but would
            // point fields at the wrong cards.
            id = R.id.walletSubscriptionCheckoutPaymentMethodCardView;
            CardView walletSubscriptionCheckoutPaymentMethodCardView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutPaymentMethodCardView == null) {
                break missingId;
            }

            id = R.id.walletSubscriptionCheckoutPaymentMethodHeaderTextView;
            TextView walletSubscriptionCheckoutPaymentMethodHeaderTextView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutPaymentMethodHeaderTextView == null) {
                break missingId;
            }

            // The doubled Payment in this ID must match the layout entry exactly. R.id resolves
            // names at compile time, so a renamed ID breaks compilation here rather than at
            // runtime.
            id = R.id.walletSubscriptionCheckoutPaymentPaymentMethodImageView;
            ImageView walletSubscriptionCheckoutPaymentPaymentMethodImageView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutPaymentPaymentMethodImageView == null) {
                break missingId;
            }

            id = R.id.walletSubscriptionCheckoutPaymentPaymentMethodSecondLineTextView;
            TextView walletSubscriptionCheckoutPaymentPaymentMethodSecondLineTextView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutPaymentPaymentMethodSecondLineTextView == null) {
                break missingId;
            }

            id = R.id.walletSubscriptionCheckoutPaymentPaymentMethodTitleTextView;
            TextView walletSubscriptionCheckoutPaymentPaymentMethodTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutPaymentPaymentMethodTitleTextView == null) {
                break missingId;
            }

            // From here on, the lookups follow the same alphabetical order as the fields. Keeping
            // that order makes it easy to match each lookup with its constructor argument.
            id = R.id.walletSubscriptionCheckoutPlanCardView;
            CardView walletSubscriptionCheckoutPlanCardView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutPlanCardView == null) {
                break missingId;
            }

            id = R.id.walletSubscriptionCheckoutPlanTextView;
            TextView walletSubscriptionCheckoutPlanTextView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutPlanTextView == null) {
                break missingId;
            }

            id = R.id.walletSubscriptionCheckoutPlanTitleTextView;
            TextView walletSubscriptionCheckoutPlanTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutPlanTitleTextView == null) {
                break missingId;
            }

            // A price card found under this ID but declared as another View subclass in the layout
            // would fail at this assignment with a ClassCastException, not with the missing-view
            // message.
            id = R.id.walletSubscriptionCheckoutPriceCardView;
            CardView walletSubscriptionCheckoutPriceCardView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutPriceCardView == null) {
                break missingId;
            }

            id = R.id.walletSubscriptionCheckoutPriceTextView;
            TextView walletSubscriptionCheckoutPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutPriceTextView == null) {
                break missingId;
            }

            id = R.id.walletSubscriptionCheckoutReceiptCardView;
            CardView walletSubscriptionCheckoutReceiptCardView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutReceiptCardView == null) {
                break missingId;
            }

            // The field is the androidx appcompat Toolbar. A layout that puts the platform
            // android.widget.Toolbar under this ID therefore throws a ClassCastException at this
            // assignment.
            id = R.id.walletSubscriptionCheckoutToolbar;
            Toolbar walletSubscriptionCheckoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutToolbar == null) {
                break missingId;
            }

            id = R.id.walletSubscriptionCheckoutUpgradeFirstPaymentImageView;
            ImageView walletSubscriptionCheckoutUpgradeFirstPaymentImageView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutUpgradeFirstPaymentImageView == null) {
                break missingId;
            }

            id = R.id.walletSubscriptionCheckoutUpgradeFirstPaymentTextView;
            TextView walletSubscriptionCheckoutUpgradeFirstPaymentTextView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutUpgradeFirstPaymentTextView == null) {
                break missingId;
            }

            // This nested ConstraintLayout is a different view from the root. Only the root is
            // cast from the rootView argument; this one comes from the search like every other
            // child.
            id = R.id.walletSubscriptionCheckoutUpgradeInfoLayout;
            ConstraintLayout walletSubscriptionCheckoutUpgradeInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutUpgradeInfoLayout == null) {
                break missingId;
            }

            id = R.id.walletSubscriptionCheckoutUpgradeMonthPaymentImageView;
            ImageView walletSubscriptionCheckoutUpgradeMonthPaymentImageView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutUpgradeMonthPaymentImageView == null) {
                break missingId;
            }

            id = R.id.walletSubscriptionCheckoutUpgradeMonthPaymentTextView;
            TextView walletSubscriptionCheckoutUpgradeMonthPaymentTextView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutUpgradeMonthPaymentTextView == null) {
                break missingId;
            }

            // If the image and its text beside it are both missing, only the image is reported,
            // because the image is looked up first.
            id = R.id.walletSubscriptionCheckoutUpgradeNameInfoImageView;
            ImageView walletSubscriptionCheckoutUpgradeNameInfoImageView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutUpgradeNameInfoImageView == null) {
                break missingId;
            }

            id = R.id.walletSubscriptionCheckoutUpgradeNameInfoTextView;
            TextView walletSubscriptionCheckoutUpgradeNameInfoTextView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutUpgradeNameInfoTextView == null) {
                break missingId;
            }

            // This is the last WarningView lookup. Up to this point a failure leaves id at the
            // failing entry; success moves on and overwrites it.
            id = R.id.walletSubscriptionCheckoutWalletPaymentWarningView;
            WarningView walletSubscriptionCheckoutWalletPaymentWarningView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionCheckoutWalletPaymentWarningView == null) {
                break missingId;
            }

            // Required like the rest; bind checks only that this banner view exists and has the
            // right type, and configures nothing on it.
            id = R.id.walletSubscriptionTabbyBannerCheckoutView;
            TabbyBannerView walletSubscriptionTabbyBannerCheckoutView = ViewBindings.findChildViewById(rootView, id);
            if (walletSubscriptionTabbyBannerCheckoutView == null) {
                break missingId;
            }

            // The final lookup. If it succeeds, id keeps this last value, but the value is never
            // read on the success path.
            id = R.id.walletTopUpCheckoutReceiptView;
            TotalsView walletTopUpCheckoutReceiptView = ViewBindings.findChildViewById(rootView, id);
            if (walletTopUpCheckoutReceiptView == null) {
                break missingId;
            }

            // Reached only when all 32 lookups have succeeded. The cast of rootView to
            // ConstraintLayout happens only here, so a wrong root type is caught after the child
            // lookups rather than before them. Arguments must stay in the constructor's parameter
            // order, because neighbouring parameters of the same type would accept a swap without
            // a compile error.
            return new FragmentWalletSubscriptionCheckoutBinding((ConstraintLayout) rootView,
                    walletSubscriptionCheckoutAutoRenewTextView, walletSubscriptionCheckoutContent,
                    walletSubscriptionCheckoutContentScrollView, walletSubscriptionCheckoutErrorView,
                    walletSubscriptionCheckoutLoading, walletSubscriptionCheckoutLoadingTextView,
                    walletSubscriptionCheckoutNotRefundableWarningView, walletSubscriptionCheckoutPayButton,
                    walletSubscriptionCheckoutPayButtonContainer, walletSubscriptionCheckoutPaymentArrowImageView,
                    walletSubscriptionCheckoutPaymentMethodCardView, walletSubscriptionCheckoutPaymentMethodHeaderTextView,
                    walletSubscriptionCheckoutPaymentPaymentMethodImageView, walletSubscriptionCheckoutPaymentPaymentMethodSecondLineTextView,
                    walletSubscriptionCheckoutPaymentPaymentMethodTitleTextView, walletSubscriptionCheckoutPlanCardView,
                    walletSubscriptionCheckoutPlanTextView, walletSubscriptionCheckoutPlanTitleTextView,
                    walletSubscriptionCheckoutPriceCardView, walletSubscriptionCheckoutPriceTextView,
                    walletSubscriptionCheckoutReceiptCardView, walletSubscriptionCheckoutToolbar,
                    walletSubscriptionCheckoutUpgradeFirstPaymentImageView, walletSubscriptionCheckoutUpgradeFirstPaymentTextView,
                    walletSubscriptionCheckoutUpgradeInfoLayout, walletSubscriptionCheckoutUpgradeMonthPaymentImageView,
                    walletSubscriptionCheckoutUpgradeMonthPaymentTextView, walletSubscriptionCheckoutUpgradeNameInfoImageView,
                    walletSubscriptionCheckoutUpgradeNameInfoTextView, walletSubscriptionCheckoutWalletPaymentWarningView,
                    walletSubscriptionTabbyBannerCheckoutView, walletTopUpCheckoutReceiptView);
        }
        // Reached only through a break. getResourceName turns the int ID into its full resource
        // name, so the message says which view the layout lacks. Example: if the pay button lookup
        // returns null, id still equals R.id.walletSubscriptionCheckoutPayButton, and the message
        // ends with that entry's full name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive an instance with a null
        // field. Any layout variant that lacks even one of these views fails at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
