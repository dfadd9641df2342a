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

/**
 * View binding for the order details layout. Every child view listed here is required.
 */
public final class OrderDetailsBinding implements androidx.viewbinding.ViewBinding {
    public final TextView addressText;
    public final TextView amountText;
    public final TextView bottomSubtitle;
    public final TextView bottomTitle;
    public final Button cancelButton;
    public final Barrier contentBarrier;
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

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Looks up each child by ID in a fixed order and stops at the first one that is missing.
     * Variable i always holds the ID of the last lookup, so the exception names the view that was
     * absent. The root view must be a ConstraintLayout or the cast fails.
     */
    public static OrderDetailsBinding bind(View view) {
        int i = ResourceIds.infoCard;
        CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (cardView != null) {
            i = ResourceIds.titleText;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = ResourceIds.headerText;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    i = ResourceIds.secondaryButton;
                    Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (button != null) {
                        i = ResourceIds.contentLayout;
                        LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (linearLayout != null) {
                            i = ResourceIds.contentScroll;
                            NestedScrollView nestedScrollView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (nestedScrollView != null) {
                                i = ResourceIds.primaryButton;
                                Button button2 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (button2 != null) {
                                    i = ResourceIds.subtitleText;
                                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        i = ResourceIds.dateText;
                                        TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                        if (textView4 != null) {
                                            i = ResourceIds.errorView;
                                            ErrorView errorView = (ErrorView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                            if (errorView != null) {
                                                i = ResourceIds.labelText;
                                                TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                if (textView5 != null) {
                                                    i = ResourceIds.logoImage;
                                                    ShapeableImageView shapeableImageView = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                    if (shapeableImageView != null) {
                                                        i = ResourceIds.progressBar;
                                                        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                        if (progressBar != null) {
                                                            i = ResourceIds.iconImage;
                                                            ShapeableImageView shapeableImageView2 = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                            if (shapeableImageView2 != null) {
                                                                i = ResourceIds.messageText;
                                                                TextView textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                if (textView6 != null) {
                                                                    i = ResourceIds.bottomTitle;
                                                                    TextView textView7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                    if (textView7 != null) {
                                                                        i = ResourceIds.bottomSubtitle;
                                                                        TextView textView8 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                        if (textView8 != null) {
                                                                            i = ResourceIds.imageView;
                                                                            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                            if (imageView != null) {
                                                                                i = ResourceIds.addressText;
                                                                                TextView textView9 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                if (textView9 != null) {
                                                                                    i = ResourceIds.contentBarrier;
                                                                                    Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                    if (barrier != null) {
                                                                                        i = ResourceIds.detailsCard;
                                                                                        CardView cardView2 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                        if (cardView2 != null) {
                                                                                            i = ResourceIds.footerText;
                                                                                            TextView textView10 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                            if (textView10 != null) {
                                                                                                i = ResourceIds.receiptView;
                                                                                                ReceiptView receiptView = (ReceiptView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                if (receiptView != null) {
                                                                                                    i = ResourceIds.warningView;
                                                                                                    WarningView warningView = (WarningView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                    if (warningView != null) {
                                                                                                        i = ResourceIds.cancelButton;
                                                                                                        Button button3 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                        if (button3 != null) {
                                                                                                            i = ResourceIds.bottomCard;
                                                                                                            CardView cardView3 = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                            if (cardView3 != null) {
                                                                                                                i = ResourceIds.statusText;
                                                                                                                TextView textView11 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                if (textView11 != null) {
                                                                                                                    i = ResourceIds.amountText;
                                                                                                                    TextView textView12 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                    if (textView12 != null) {
                                                                                                                        i = ResourceIds.toolbar;
                                                                                                                        Toolbar toolbar2 = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                        if (toolbar2 != null) {
                                                                                                                            i = ResourceIds.contentGroup;
                                                                                                                            Group group = (Group) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                            if (group != null) {
                                                                                                                                return new OrderDetailsBinding((ConstraintLayout) view, cardView, textView, textView2, button, linearLayout, nestedScrollView, button2, textView3, textView4, errorView, textView5, shapeableImageView, progressBar, shapeableImageView2, textView6, textView7, textView8, imageView, textView9, barrier, cardView2, textView10, receiptView, warningView, button3, cardView3, textView11, textView12, toolbar2, group);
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
        // Reached only when a lookup returned null, and i then still holds that view's ID.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
