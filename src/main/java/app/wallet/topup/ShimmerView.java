/*
 * Declares four view calls: shimmer, error, no top-ups, and items with a flag that enables the
 * top-up button.
 */
package app.wallet.topup;

import java.util.List;

import moxy.MvpView;

import com.ixbevex.wallet.utils.ErrorViewBinder;

public interface ShimmerView extends MvpView {

    void showShimmer();

    void showError(ErrorViewBinder error);

    void showNoTopUps();

    void showItems(List items, boolean isTopUpButtonEnabled);
}
