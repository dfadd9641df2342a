/*
 * Moxy view contract for the order history screen. It declares what a presenter can ask the screen
 * to show or hide: content and empty state, messages, order options and details, cancel
 * confirmation, media, and map or video playback.
 */
package app.orderhistory.view;

import android.net.Uri;

import com.ixbevex.coreentity.entity.order.Order;
import com.ixbevex.orders.presentation.history.HistoryListItem;

import java.util.List;

import moxy.MvpView;

public interface OrderHistoryView extends MvpView {

    void showOrderOptions(List options);

    void showMessage(String message);

    void showCancelOrderConfirmation(Order order);

    void showOrderDetails(HistoryListItem.OrderItem order, long currentTime);

    void showMediaViewer(List mediaItems, boolean showFullscreen);

    void showContent();

    void hideContent();

    void showEmptyState();

    void showVideo(Uri path);

    void showMapVideo(HistoryListItem.OrderItem item);

    void hideMapVideo();
}
