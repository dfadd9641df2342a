/*
 * Binds the card checkout form: billing address, card brand, number, holder, expiry, CVV and email
 * inputs, plus containers and six nested bindings for the header, loading, spinner row, pay
 * button, processing and checkbox row sections. inflate builds the layout, optionally adds it to
 * the parent, and passes its root to bind. bind walks the ids in a fixed order and treats three
 * containers as optional. For each included section, it first checks that the section's root
 * exists and then hands it to that section's own bind, whose missing-view errors propagate
 * unchanged. The first required view not found ends the walk with an exception naming it.
 */
package app.checkout.ui2;

import app.attrs.CheckoutLayoutIds;
import app.attrs.CheckoutViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentero.mobile.connect.checkout.dialog.BillingAddressLayout;
import com.zentero.mobile.connect.checkout.dialog.CardBrandSelectionLayout;
import com.zentero.mobile.connect.checkout.dialog.CardNumberInputLayout;
import com.zentero.mobile.connect.checkout.dialog.DateInputLayout;
import com.zentero.mobile.connect.checkout.dialog.InputLayout;

public final class CheckoutFormBinding implements ViewBinding {
    /**
     * Root of the inflated form. bind casts rootView to RelativeLayout only after every required
     * lookup succeeds.
     */
    private final RelativeLayout rootView;
    public final BillingAddressLayout billingAddressLayout;
    /**
     * May be null: bind stores whatever the lookup returns for this container without checking it.
     */
    public final LinearLayout cardDetailsContainer;
    public final CardBrandSelectionLayout cardBrandSelection;
    /**
     * May be null, like cardDetailsContainer.
     */
    public final LinearLayout cardHolderContainer;
    public final ImageView cardLogo;
    public final LinearLayout expiryContainer;
    public final InputLayout cardHolderInput;
    public final InputLayout cvvInput;
    /**
     * May be null, like cardDetailsContainer.
     */
    public final LinearLayout saveCardContainer;
    public final DateInputLayout expiryInput;
    /**
     * Nested binding over the included header view; its own fields give the close, back and title
     * views.
     */
    public final CardHeaderBinding headerBinding;
    public final InputLayout holderNameInput;
    public final LoadingBinding loadingBinding;
    public final CardNumberInputLayout cardNumberInput;
    public final RelativeLayout contentContainer;
    public final FrameLayout overlayContainer;
    public final SpinnerRowBinding spinnerBinding;
    public final PayButtonBinding payButtonBinding;
    public final ProcessingBinding processingBinding;
    public final ScrollView scrollView;
    public final InputLayout emailInput;
    public final CheckboxRowBinding checkboxBinding;
    public final FrameLayout footerContainer;

    private CheckoutFormBinding(RelativeLayout rootView, BillingAddressLayout billingAddressLayout, LinearLayout cardDetailsContainer, CardBrandSelectionLayout cardBrandSelection, LinearLayout cardHolderContainer, ImageView cardLogo, LinearLayout expiryContainer, InputLayout cardHolderInput, InputLayout cvvInput, LinearLayout saveCardContainer, DateInputLayout expiryInput, CardHeaderBinding headerBinding, InputLayout holderNameInput, LoadingBinding loadingBinding, CardNumberInputLayout cardNumberInput, RelativeLayout contentContainer, FrameLayout overlayContainer, SpinnerRowBinding spinnerBinding, PayButtonBinding payButtonBinding, ProcessingBinding processingBinding, ScrollView scrollView, InputLayout emailInput, CheckboxRowBinding checkboxBinding, FrameLayout footerContainer) {
        this.rootView = rootView;
        this.billingAddressLayout = billingAddressLayout;
        this.cardDetailsContainer = cardDetailsContainer;
        this.cardBrandSelection = cardBrandSelection;
        this.cardHolderContainer = cardHolderContainer;
        this.cardLogo = cardLogo;
        this.expiryContainer = expiryContainer;
        this.cardHolderInput = cardHolderInput;
        this.cvvInput = cvvInput;
        this.saveCardContainer = saveCardContainer;
        this.expiryInput = expiryInput;
        this.headerBinding = headerBinding;
        this.holderNameInput = holderNameInput;
        this.loadingBinding = loadingBinding;
        this.cardNumberInput = cardNumberInput;
        this.contentContainer = contentContainer;
        this.overlayContainer = overlayContainer;
        this.spinnerBinding = spinnerBinding;
        this.payButtonBinding = payButtonBinding;
        this.processingBinding = processingBinding;
        this.scrollView = scrollView;
        this.emailInput = emailInput;
        this.checkboxBinding = checkboxBinding;
        this.footerContainer = footerContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Each required lookup sets id before searching, so the error path after the block can name
     * the view that was missing. Optional lookups pass their id directly and leave id unchanged,
     * so a null optional view never triggers the error. Example: if cvvInput is missing, id equals
     * CheckoutViewIds.cvvInput at the break and the message names it; billingAddressLayout,
     * cardBrandSelection, cardLogo, expiryContainer and cardHolderInput were already found.
     */
    public static CheckoutFormBinding bind(View rootView) {
        int id;
        missingId:
        {
            // billingAddressLayout is checked first, so it is the one named when several required
            // views are absent.
            id = CheckoutViewIds.billingAddressLayout;
            BillingAddressLayout billingAddressLayout = (BillingAddressLayout) ViewBindings.findChildViewById(rootView, id);
            if (billingAddressLayout == null) {
                break missingId;
            }

            // Optional view, may be null
            LinearLayout cardDetailsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, CheckoutViewIds.cardDetailsContainer);

            id = CheckoutViewIds.cardBrandSelection;
            CardBrandSelectionLayout cardBrandSelection = (CardBrandSelectionLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardBrandSelection == null) {
                break missingId;
            }

            // Optional view, may be null
            LinearLayout cardHolderContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, CheckoutViewIds.cardHolderContainer);

            id = CheckoutViewIds.cardLogo;
            ImageView cardLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cardLogo == null) {
                break missingId;
            }

            id = CheckoutViewIds.expiryContainer;
            LinearLayout expiryContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (expiryContainer == null) {
                break missingId;
            }

            id = CheckoutViewIds.cardHolderInput;
            InputLayout cardHolderInput = (InputLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardHolderInput == null) {
                break missingId;
            }

            id = CheckoutViewIds.cvvInput;
            InputLayout cvvInput = (InputLayout) ViewBindings.findChildViewById(rootView, id);
            if (cvvInput == null) {
                break missingId;
            }

            // Optional view, may be null
            LinearLayout saveCardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, CheckoutViewIds.saveCardContainer);

            // expiryInput is checked after the optional saveCardContainer, whose absence does not
            // stop the walk.
            id = CheckoutViewIds.expiryInput;
            DateInputLayout expiryInput = (DateInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (expiryInput == null) {
                break missingId;
            }

            // The header's root view must exist here. Its children are then checked by
            // CardHeaderBinding.bind, which throws its own message naming a header child if one is
            // missing.
            id = CheckoutViewIds.cardHeader;
            View cardHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (cardHeaderView == null) {
                break missingId;
            }

            // Binding the section immediately means a fault inside the header is reported before
            // any later top-level view is checked.
            CardHeaderBinding headerBinding = CardHeaderBinding.bind(cardHeaderView);
            id = CheckoutViewIds.holderNameInput;
            InputLayout holderNameInput = (InputLayout) ViewBindings.findChildViewById(rootView, id);
            if (holderNameInput == null) {
                break missingId;
            }

            // Same two-step pattern as the header: presence of the section root first, then
            // LoadingBinding checks its container, logo, icon and progress bar.
            id = CheckoutViewIds.loading;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            LoadingBinding loadingBinding = LoadingBinding.bind(loadingView);
            id = CheckoutViewIds.cardNumberInput;
            CardNumberInputLayout cardNumberInput = (CardNumberInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardNumberInput == null) {
                break missingId;
            }

            id = CheckoutViewIds.contentContainer;
            RelativeLayout contentContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = CheckoutViewIds.overlayContainer;
            FrameLayout overlayContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (overlayContainer == null) {
                break missingId;
            }

            // The spinner row section must contain a spinner and a label, which
            // SpinnerRowBinding.bind checks.
            id = CheckoutViewIds.spinnerRow;
            View spinnerView = ViewBindings.findChildViewById(rootView, id);
            if (spinnerView == null) {
                break missingId;
            }

            SpinnerRowBinding spinnerBinding = SpinnerRowBinding.bind(spinnerView);
            // PayButtonBinding.bind casts this view to FrameLayout, so the view found under this
            // id must be one.
            id = CheckoutViewIds.payButtonContainer;
            View payButtonView = ViewBindings.findChildViewById(rootView, id);
            if (payButtonView == null) {
                break missingId;
            }

            PayButtonBinding payButtonBinding = PayButtonBinding.bind(payButtonView);
            // ProcessingBinding.bind casts this view to RelativeLayout before looking for its
            // progress bar, status icon and message.
            id = CheckoutViewIds.processing;
            View processingView = ViewBindings.findChildViewById(rootView, id);
            if (processingView == null) {
                break missingId;
            }

            ProcessingBinding processingBinding = ProcessingBinding.bind(processingView);
            id = CheckoutViewIds.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = CheckoutViewIds.emailInput;
            InputLayout emailInput = (InputLayout) ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            // CheckboxRowBinding.bind requires this section's root to be a LinearLayout holding a
            // checkbox and a label.
            id = CheckoutViewIds.checkboxRow;
            View checkboxView = ViewBindings.findChildViewById(rootView, id);
            if (checkboxView == null) {
                break missingId;
            }

            CheckboxRowBinding checkboxBinding = CheckboxRowBinding.bind(checkboxView);
            id = CheckoutViewIds.footerContainer;
            FrameLayout footerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            // Reached only after all required lookups and all six nested binds have succeeded; the
            // three optional containers may still be null here.
            return new CheckoutFormBinding((RelativeLayout) rootView, billingAddressLayout, cardDetailsContainer, cardBrandSelection, cardHolderContainer, cardLogo, expiryContainer, cardHolderInput, cvvInput, saveCardContainer, expiryInput, headerBinding, holderNameInput, loadingBinding, cardNumberInput, contentContainer, overlayContainer, spinnerBinding, payButtonBinding, processingBinding, scrollView, emailInput, checkboxBinding, footerContainer);
        }
        // id holds the id of the top-level lookup that returned null. Failures inside nested binds
        // throw earlier, from those binds.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflating with attachToRoot false still uses parent to build layout params for the root, and
     * the view is added only when attachToParent is true. In that case parent must be non-null, or
     * addView throws.
     */
    public static CheckoutFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(CheckoutLayoutIds.checkoutFormLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root itself, not parent, so getRoot returns the form's
        // RelativeLayout.
        return bind(root);
    }
}
