/*
 * Binds the wallet_header layout, whose root is itself a WalletTransactionHeaderView, so no child
 * lookups are needed. inflate creates the view and hands it to bind. bind rejects null and casts
 * the root, then exposes it both through getRoot and as headerView.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbevex.transactions.ui.views.WalletTransactionHeaderView;

import rateorder.R;
import androidx.viewbinding.ViewBinding;

public final class WalletHeaderBinding implements ViewBinding {
    private final WalletTransactionHeaderView rootView;

    /**
     * This is the same object as rootView; bind passes one reference for both fields.
     */
    public final WalletTransactionHeaderView headerView;

    private WalletHeaderBinding(WalletTransactionHeaderView rootView, WalletTransactionHeaderView walletTransactionHeaderView) {
        this.rootView = rootView;
        this.headerView = walletTransactionHeaderView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public WalletTransactionHeaderView getRoot() {
        return this.rootView;
    }

    public static WalletHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added to parent only when attachToParent is true, so
        // parent may be null otherwise.
        View rootView = inflater.inflate(R.layout.wallet_header, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static WalletHeaderBinding bind(View rootView) {
        if (rootView == null) {
            // A null root is reported here with the message "rootView" before any cast is
            // attempted.
            throw new NullPointerException("rootView");
        }
        // A root of any other view type throws ClassCastException at this cast.
        WalletTransactionHeaderView walletTransactionHeaderView = (WalletTransactionHeaderView) rootView;
        return new WalletHeaderBinding(walletTransactionHeaderView, walletTransactionHeaderView);
    }
}
