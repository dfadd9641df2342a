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

/**
 * Typed view references for the wallet transaction layout; every child listed here is required.
 */
public final class WalletTransactionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button primaryButton;

    public final TextView amountText;

    public final TextView dateText;

    public final Group detailsGroup;

    public final TextView feeText;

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
     * Argument order must match the call in bind, since several parameters share a type and a swap
     * would compile silently.
     */
    private WalletTransactionBinding(ConstraintLayout rootView, ImageView imageView, ImageView imageView2, Group group, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, Button button, WalletTransactionHeaderView walletTransactionHeaderView, Button button2, TextView textView7, TextView textView8) {
        this.rootView = rootView;
        this.iconLeft = imageView;
        this.iconRight = imageView2;
        this.detailsGroup = group;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.amountText = textView3;
        this.dateText = textView4;
        this.statusText = textView5;
        this.feeText = textView6;
        this.primaryButton = button;
        this.headerView = walletTransactionHeaderView;
        this.secondaryButton = button2;
        this.footerText = textView7;
        this.noteText = textView8;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Looks up each required child in turn; the first one absent stops the search and is named in
     * the exception.
     */
    public static WalletTransactionBinding bind(View rootView) {
        // id always holds the most recently attempted lookup, so after a failed check it names the
        // missing view.
        int id = R.id.iconLeft;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.iconRight;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
                id = R.id.detailsGroup;
                Group group = (Group) ViewBindings.findChildViewById(rootView, id);
                if (group != null) {
                    id = R.id.titleText;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        id = R.id.subtitleText;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView2 != null) {
                            id = R.id.amountText;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView3 != null) {
                                id = R.id.dateText;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView4 != null) {
                                    id = R.id.statusText;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView5 != null) {
                                        id = R.id.feeText;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView6 != null) {
                                            id = R.id.primaryButton;
                                            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
                                            if (button != null) {
                                                id = R.id.headerView;
                                                WalletTransactionHeaderView walletTransactionHeaderView = (WalletTransactionHeaderView) ViewBindings.findChildViewById(rootView, id);
                                                if (walletTransactionHeaderView != null) {
                                                    id = R.id.secondaryButton;
                                                    Button button2 = (Button) ViewBindings.findChildViewById(rootView, id);
                                                    if (button2 != null) {
                                                        id = R.id.footerText;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textView7 != null) {
                                                            id = R.id.noteText;
                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (textView8 != null) {
                                                                // Casting the root assumes the layout's top element
                                                                // is a ConstraintLayout; any other root throws
                                                                // ClassCastException.
                                                                return new WalletTransactionBinding((ConstraintLayout) rootView, imageView, imageView2, group, textView, textView2, textView3, textView4, textView5, textView6, button, walletTransactionHeaderView, button2, textView7, textView8);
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
        // Reached only when a lookup returned null, so id is the first missing view's ID.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
