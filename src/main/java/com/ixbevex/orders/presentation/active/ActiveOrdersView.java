package com.ixbevex.orders.presentation.active;

import java.util.List;

import moxy.MvpView;

/**
 * Declares what the active orders screen can be told to show: a loading shimmer, retry, error and
 * empty states, progress indicators, the order list and single order updates.
 */
public interface ActiveOrdersView extends MvpView {
  void showShimmer();

  void showRetryState();

  void showErrorState();

  void showEmptyState();

  void showProgressIndicator(boolean status);

  void showFullScreenProgress();

  void hideFullScreenProgress();

  void showOrders(List<OrderItemState.OrderItem> items, long installedLibsHash);

  void onOrderUpdated(OrderItemState.OrderItem entity);
}
