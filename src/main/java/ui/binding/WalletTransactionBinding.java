/*
 * Binds an existing view tree for a wallet transaction item. Its ConstraintLayout root contains
 * two ImageViews, a constraint Group, seven TextViews, two Buttons and a
 * WalletTransactionHeaderView. bind looks up all fourteen children in a fixed order and returns
 * the binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first ID that was absent. Callers pass an already inflated root, because this class offers only
 * bind.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.ixbevex.wallet.ui.views.WalletTransactionHeaderView;

import rateorder.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WalletTransactionBinding implements ViewBinding {
    /**
     * This is the ConstraintLayout that bind receives and casts, and that getRoot returns.
     */
    private final ConstraintLayout rootView;

    public final Button primaryButton;

    public final TextView amountText;

    public final TextView dateText;

    /**
     * The Group is a ConstraintLayout helper rather than a container. Its visibility setting is
     * applied to the views it references, so toggling detailsGroup shows or hides several views at
     * once.
     */
    public final Group detailsGroup;

    public final TextView feeText;

    /**
     * The header view comes from the layout as a child found by ID, not as the root.
     * WalletHeaderBinding, by contrast, binds a header view as its own root.
     */
    public final WalletTransactionHeaderView headerView;

    public final ImageView iconLeft;

    public final ImageView iconRight;

    public final TextView noteText;

    public final Button secondaryButton;

    public final TextView footerText;

    public final TextView statusText;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Parameters follow the lookup order in bind, not the field declaration order. When adding a
     * view, keep the constructor call in bind, this parameter list and the assignments aligned,
     * because several arguments share a type and a swap would compile without error.
     */
    private WalletTransactionBinding(ConstraintLayout rootView, ImageView iconLeft, ImageView iconRight, Group detailsGroup, TextView titleText, TextView subtitleText, TextView amountText, TextView dateText, TextView statusText, TextView feeText, Button primaryButton, WalletTransactionHeaderView headerView, Button secondaryButton, TextView footerText, TextView noteText) {
        this.rootView = rootView;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.detailsGroup = detailsGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.feeText = feeText;
        this.primaryButton = primaryButton;
        this.headerView = headerView;
        this.secondaryButton = secondaryButton;
        this.footerText = footerText;
        this.noteText = noteText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static WalletTransactionBinding bind(View rootView) {
        // Every lookup first stores its ID in id, so when the nesting stops, id names the child
        // that was not found. For example, if all views exist except secondaryButton, the message
        // names R.id.secondaryButton.
        int id = R.id.iconLeft;
        ImageView iconLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconLeft != null) {
            id = R.id.iconRight;
            ImageView iconRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconRight != null) {
                id = R.id.detailsGroup;
                // The Group is found by ID like any other child view; a null result aborts the
                // chain just as it does for the visible views.
                Group detailsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                if (detailsGroup != null) {
                    id = R.id.titleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.subtitleText;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = R.id.amountText;
                            TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (amountText != null) {
                                id = R.id.dateText;
                                TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (dateText != null) {
                                    id = R.id.statusText;
                                    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (statusText != null) {
                                        id = R.id.feeText;
                                        TextView feeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (feeText != null) {
                                            id = R.id.primaryButton;
                                            Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                            if (primaryButton != null) {
                                                id = R.id.headerView;
                                                // The cast to WalletTransactionHeaderView assumes
                                                // the layout declares that exact type under
                                                // R.id.headerView; any other view type throws
                                                // ClassCastException.
                                                WalletTransactionHeaderView headerView = (WalletTransactionHeaderView) ViewBindings.findChildViewById(rootView, id);
                                                if (headerView != null) {
                                                    id = R.id.secondaryButton;
                                                    Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                    if (secondaryButton != null) {
                                                        id = R.id.footerText;
                                                        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (footerText != null) {
                                                            id = R.id.noteText;
                                                            TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (noteText != null) {
                                                                // The root is cast only after all fourteen children
                                                                // are found, so a root that is not a
                                                                // ConstraintLayout surfaces as ClassCastException
                                                                // here, not as the missing-view exception.
                                                                return new WalletTransactionBinding((ConstraintLayout) rootView, iconLeft, iconRight, detailsGroup, titleText, subtitleText, amountText, dateText, statusText, feeText, primaryButton, headerView, secondaryButton, footerText, noteText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the fourteen lookups returned null. getResourceName
        // turns the int left in id into its resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
