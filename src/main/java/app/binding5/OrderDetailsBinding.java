/*
 * Binds the views of an order details screen whose root is a ConstraintLayout, holding thirty
 * typed child references plus the private root. bind walks thirty required ids one after another,
 * each check nested inside the previous one, and builds the binding only when every lookup
 * returned a view. The first absent id ends the walk and is reported through an exception carrying
 * its resource name. bind is the only factory here, so callers inflate the layout themselves and
 * pass its root.
 */
package app.binding5;

import app.component5.ResourceIds;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.views.ReceiptView;
import com.ixbevex.coreui.views.WarningView;
import com.google.android.material.imageview.ShapeableImageView;

public final class OrderDetailsBinding implements androidx.viewbinding.ViewBinding {
    public final TextView addressText;
    public final TextView amountText;
    public final TextView bottomSubtitle;
    public final TextView bottomTitle;
    public final Button cancelButton;
    /**
     * A ConstraintLayout helper rather than a visible widget, yet bind still treats it as
     * required, so the layout must declare it under this id.
     */
    public final Barrier contentBarrier;
    /**
     * Also a ConstraintLayout helper; like contentBarrier, its absence makes bind throw even
     * though it draws nothing itself.
     */
    public final Group contentGroup;
    public final LinearLayout contentLayout;
    public final NestedScrollView contentScroll;
    public final TextView dateText;
    public final CardView detailsCard;
    public final ErrorView errorView;
    public final ShapeableImageView iconImage;
    public final ImageView imageView;
    public final CardView infoCard;
    public final TextView labelText;
    public final ShapeableImageView logoImage;
    public final TextView messageText;
    public final Button primaryButton;
    public final ProgressBar progressBar;
    public final ReceiptView receiptView;
    /**
     * Private and reachable only through getRoot; it is the view passed to bind, not a child found
     * by id.
     */
    private final ConstraintLayout rootLayout;
    public final Button secondaryButton;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final WarningView warningView;
    public final CardView bottomCard;
    public final TextView footerText;
    public final TextView headerText;
    public final Toolbar toolbar;

    /**
     * Parameters follow the lookup order in bind, not the order the fields are declared. Many
     * arguments share a type, such as the three Buttons and the many TextViews, so swapping two of
     * them would still compile and silently mix up the fields.
     */
    private OrderDetailsBinding(ConstraintLayout rootLayout, CardView infoCard, TextView titleText, TextView headerText,
                                Button secondaryButton, LinearLayout contentLayout, NestedScrollView contentScroll,
                                Button primaryButton, TextView subtitleText, TextView dateText, ErrorView errorView,
                                TextView labelText, ShapeableImageView logoImage, ProgressBar progressBar,
                                ShapeableImageView iconImage, TextView messageText, TextView bottomTitle,
                                TextView bottomSubtitle, ImageView imageView, TextView addressText, Barrier contentBarrier,
                                CardView detailsCard, TextView footerText, ReceiptView receiptView, WarningView warningView,
                                Button cancelButton, CardView bottomCard, TextView statusText, TextView amountText,
                                Toolbar toolbar, Group contentGroup) {
        this.rootLayout = rootLayout;
        this.infoCard = infoCard;
        this.titleText = titleText;
        this.headerText = headerText;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.contentScroll = contentScroll;
        this.primaryButton = primaryButton;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.errorView = errorView;
        this.labelText = labelText;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.bottomTitle = bottomTitle;
        this.bottomSubtitle = bottomSubtitle;
        this.imageView = imageView;
        this.addressText = addressText;
        this.contentBarrier = contentBarrier;
        this.detailsCard = detailsCard;
        this.footerText = footerText;
        this.receiptView = receiptView;
        this.warningView = warningView;
        this.cancelButton = cancelButton;
        this.bottomCard = bottomCard;
        this.statusText = statusText;
        this.amountText = amountText;
        this.toolbar = toolbar;
        this.contentGroup = contentGroup;
    }

    /**
     * Returns ConstraintLayout instead of a plain View, which covariant overriding allows, so
     * callers can use constraint-specific methods without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Lookups search the descendants of view. Because the walk stops at the first failure, only
     * one id is reported even when several are absent. For example, if both dateText and toolbar
     * are missing, dateText is named, since it is checked earlier in the chain.
     */
    public static OrderDetailsBinding bind(View view) {
        // i always holds the id of the current lookup. The reporting code after the nested ifs
        // relies on it to name whichever id failed, so every new lookup must assign i first.
        int i = ResourceIds.infoCard;
        // findChildViewById returns null when nothing matches, and casting null succeeds, so the
        // null check below is what detects absence. A view of an unrelated class under this id
        // throws ClassCastException at the cast instead.
        CardView infoCard = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (infoCard != null) {
            i = ResourceIds.titleText;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (titleText != null) {
                i = ResourceIds.headerText;
                TextView headerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (headerText != null) {
                    i = ResourceIds.secondaryButton;
                    // secondaryButton, primaryButton and cancelButton share the Button type, so
                    // only their ids tell them apart; a layout that swapped two of these ids would
                    // bind without any error.
                    Button secondaryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (secondaryButton != null) {
                        i = ResourceIds.contentLayout;
                        LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (contentLayout != null) {
                            i = ResourceIds.contentScroll;
                            // The scroll container must be a NestedScrollView or a subclass; a
                            // plain ScrollView under this id would fail the cast.
                            NestedScrollView contentScroll = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (contentScroll != null) {
                                i = ResourceIds.primaryButton;
                                Button primaryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (primaryButton != null) {
                                    i = ResourceIds.subtitleText;
                                    TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (subtitleText != null) {
                                        i = ResourceIds.dateText;
                                        TextView dateText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if (dateText != null) {
                                            i = ResourceIds.errorView;
                                            // ErrorView comes from the shared views package, and
                                            // the inflated layout must use that class or a
                                            // subclass under this id.
                                            ErrorView errorView = (ErrorView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                            if (errorView != null) {
                                                i = ResourceIds.labelText;
                                                TextView labelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                if (labelText != null) {
                                                    i = ResourceIds.logoImage;
                                                    // logoImage and iconImage must be
                                                    // ShapeableImageView. The later imageView lookup
                                                    // only asks for ImageView, which ShapeableImageView
                                                    // extends, so that lookup accepts either class and
                                                    // these two do not.
                                                    ShapeableImageView logoImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                    if (logoImage != null) {
                                                        i = ResourceIds.progressBar;
                                                        // The layout must contain this ProgressBar even if a
                                                        // screen never shows it, because bind has no
                                                        // optional lookups.
                                                        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                        if (progressBar != null) {
                                                            i = ResourceIds.iconImage;
                                                            ShapeableImageView iconImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                            if (iconImage != null) {
                                                                i = ResourceIds.messageText;
                                                                TextView messageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                if (messageText != null) {
                                                                    i = ResourceIds.bottomTitle;
                                                                    TextView bottomTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                    if (bottomTitle != null) {
                                                                        i = ResourceIds.bottomSubtitle;
                                                                        TextView bottomSubtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                        if (bottomSubtitle != null) {
                                                                            i = ResourceIds.imageView;
                                                                            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                            if (imageView != null) {
                                                                                i = ResourceIds.addressText;
                                                                                TextView addressText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                if (addressText != null) {
                                                                                    i = ResourceIds.contentBarrier;
                                                                                    // As with the field, a Barrier missing from the
                                                                                    // layout ends binding here, though it is only a
                                                                                    // layout helper.
                                                                                    Barrier contentBarrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                    if (contentBarrier != null) {
                                                                                        i = ResourceIds.detailsCard;
                                                                                        // detailsCard is one of three CardView lookups along
                                                                                        // with infoCard and bottomCard; like the Buttons,
                                                                                        // they are told apart only by id.
                                                                                        CardView detailsCard = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                        if (detailsCard != null) {
                                                                                            i = ResourceIds.footerText;
                                                                                            TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                            if (footerText != null) {
                                                                                                i = ResourceIds.receiptView;
                                                                                                // ReceiptView and WarningView are custom classes, so
                                                                                                // these casts need the layout to inflate exactly
                                                                                                // those classes or their subclasses.
                                                                                                ReceiptView receiptView = (ReceiptView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                if (receiptView != null) {
                                                                                                    i = ResourceIds.warningView;
                                                                                                    WarningView warningView = (WarningView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                    if (warningView != null) {
                                                                                                        i = ResourceIds.cancelButton;
                                                                                                        Button cancelButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                        if (cancelButton != null) {
                                                                                                            i = ResourceIds.bottomCard;
                                                                                                            CardView bottomCard = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                            if (bottomCard != null) {
                                                                                                                i = ResourceIds.statusText;
                                                                                                                TextView statusText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                if (statusText != null) {
                                                                                                                    i = ResourceIds.amountText;
                                                                                                                    TextView amountText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                    if (amountText != null) {
                                                                                                                        i = ResourceIds.toolbar;
                                                                                                                        // The cast targets the AppCompat Toolbar, so a
                                                                                                                        // platform android.widget.Toolbar under this id
                                                                                                                        // would throw ClassCastException, since it is not a
                                                                                                                        // subclass.
                                                                                                                        Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                        if (toolbar != null) {
                                                                                                                            i = ResourceIds.contentGroup;
                                                                                                                            Group contentGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                            if (contentGroup != null) {
                                                                                                                                // Reached only after all thirty lookups succeed; the
                                                                                                                                // root is cast to ConstraintLayout here, so another
                                                                                                                                // root type fails at this point.
                                                                                                                                return new OrderDetailsBinding((ConstraintLayout) view, infoCard, titleText, headerText, secondaryButton, contentLayout, contentScroll, primaryButton, subtitleText, dateText, errorView, labelText, logoImage, progressBar, iconImage, messageText, bottomTitle, bottomSubtitle, imageView, addressText, contentBarrier, detailsCard, footerText, receiptView, warningView, cancelButton, bottomCard, statusText, amountText, toolbar, contentGroup);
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
            }
        }
        // Reached whenever any check fails. getResourceName turns the failed id into its full
        // package, type and entry name for the message, and it throws its own exception if the id
        // is unknown to the resources.
        String resourceName = view.getResources().getResourceName(i);
        // Throwing instead of returning null means a caller never receives a binding with some
        // fields unset.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
