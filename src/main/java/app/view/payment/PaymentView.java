/*
 * Moxy view contract for the payment screen. It has one content display with order, texts, items
 * and footer, alternative empty, retry, complete and finish states, a media viewer and a support
 * dialog.
 */
package app.view.payment;

import java.util.List;

import app.errors.OrderSummaries;
import app.support.SupportChannels;
import moxy.MvpView;

public interface PaymentView extends MvpView {
    void showComplete();

    /**
     * num is a boxed Integer, so null can be passed here, unlike the primitive visible flag.
     */
    void showContent(OrderSummaries order, String title, String subtitle, List items, String footer, Integer num, boolean visible);

    void showEmptyState();

    void showFinish();

    void showMediaViewer(List mediaItems, boolean canSaveItems);

    void showRetry();

    void showSupportDialog(SupportChannels contactPrimary);
}
