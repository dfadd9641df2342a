/*
 * Moxy view contract for the order-history screen. Each method is one UI effect that
 * OrderHistoryViewState records and replays, so callers can invoke it whether or not a screen is
 * attached.
 */
package app.orders.view;

import com.ixbevex.coreentity.entity.geo.Location;

import com.ixbevex.orders.presentation.history.HistoryListItem;

import java.util.List;

import moxy.MvpView;

public interface OrderView extends MvpView {

    void showMap(List items, Location origin, Location destination);

    void setIsOrderAgainButtonEnabled(boolean enabled);

    void showOrderDetails(HistoryListItem.OrderItem item);

    void showMediaViewer(List mediaList, boolean animate);

    void showReceipt(String uri);

    void setOrderAgainButtonVisibility(boolean visible);

    void setReceiptButtonVisibility(boolean visible);
}
