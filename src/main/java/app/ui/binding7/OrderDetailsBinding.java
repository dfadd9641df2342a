/*
 * Gives typed access to the order details screen under a LinearLayout root. The screen holds
 * content and header containers, driver, error, progress, statuses, shimmer, map and player views,
 * a scroll view, a toolbar, a logo image, a pay-now widget and one included sub-layout. There is
 * no inflate method, so callers pass bind a view tree they already hold. bind resolves fifteen ids
 * in a fixed order and throws a NullPointerException naming the first one that is absent. The
 * included sub-layout is exposed as a nested ShimmerScrollBinding, not as a raw view.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.views.ShimmerView;
import com.ixbevex.coreui.views.order.OrderDriverView;
import com.ixbevex.orders.ui.views.OrderHistoryStatusesView;
import com.ixbevex.orders.ui.views.ProgressExpandableView;
import com.ixbevex.orders.ui.widget.OrderMapWidget;
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidget;
import com.google.android.exoplayer2.ui.PlayerView;


public final class OrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final OrderDriverView driverView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressExpandableView progressView;

  @NonNull
  public final OrderHistoryStatusesView statusesView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ShimmerView shimmerView;

  @NonNull
  public final OrderMapWidget mapWidget;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A binding for the included sub-layout rather than a view; reach its children through it, and
   * use its getRoot for the included view itself.
   */
  @NonNull
  public final ShimmerScrollBinding includedToolbarBinding;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final PayNowWidget payNowWidget;

  /**
   * Private; only bind calls it, and only after every lookup has returned non-null.
   */
  private OrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout headerContainer, @NonNull OrderDriverView driverView,
      @NonNull ErrorView errorView, @NonNull ProgressExpandableView progressView,
      @NonNull OrderHistoryStatusesView statusesView, @NonNull FrameLayout mapContainer,
      @NonNull ShimmerView shimmerView, @NonNull OrderMapWidget mapWidget,
      @NonNull PlayerView playerView, @NonNull NestedScrollView scrollView,
      @NonNull ShimmerScrollBinding includedToolbarBinding, @NonNull Toolbar toolbar,
      @NonNull ImageView logoImage, @NonNull PayNowWidget payNowWidget) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerContainer = headerContainer;
    this.driverView = driverView;
    this.errorView = errorView;
    this.progressView = progressView;
    this.statusesView = statusesView;
    this.mapContainer = mapContainer;
    this.shimmerView = shimmerView;
    this.mapWidget = mapWidget;
    this.playerView = playerView;
    this.scrollView = scrollView;
    this.includedToolbarBinding = includedToolbarBinding;
    this.toolbar = toolbar;
    this.logoImage = logoImage;
    this.payNowWidget = payNowWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run in the order written, so the reported id is the earliest absent one, not
   * necessarily the only one.
   */
  @NonNull
  public static OrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view leaves the block with its id, which is reported below.
    missingId: {
      id = R.id.viewIdContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.viewIdHeaderContainer;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.viewIdDriver;
      OrderDriverView driverView = ViewBindings.findChildViewById(rootView, id);
      if (driverView == null) {
        break missingId;
      }

      id = R.id.viewIdError;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.viewIdProgress;
      ProgressExpandableView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.viewIdStatuses;
      OrderHistoryStatusesView statusesView = ViewBindings.findChildViewById(rootView, id);
      if (statusesView == null) {
        break missingId;
      }

      id = R.id.viewIdMapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.viewIdShimmer;
      ShimmerView shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.viewIdMapWidget;
      OrderMapWidget mapWidget = ViewBindings.findChildViewById(rootView, id);
      if (mapWidget == null) {
        break missingId;
      }

      id = R.id.viewIdPlayer;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.viewIdScroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.viewIdToolbarInclude;
      // Looked up as a plain View because only its own binding, built next, needs its concrete
      // type and children.
      View includedToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbarView == null) {
        break missingId;
      }
      // The nested binding is built before the toolbar, logo and pay-now lookups, and nothing here
      // catches its failures. Any exception it throws leaves this method before those three ids
      // are checked.
      ShimmerScrollBinding includedToolbarBinding = ShimmerScrollBinding.bind(includedToolbarView);

      id = R.id.viewIdToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewIdLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.viewIdPayNow;
      PayNowWidget payNowWidget = ViewBindings.findChildViewById(rootView, id);
      if (payNowWidget == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once every child and the nested binding are ready; a
      // root of another type throws ClassCastException here.
      return new OrderDetailsBinding((LinearLayout) rootView, contentLayout, headerContainer,
          driverView, errorView, progressView, statusesView, mapContainer, shimmerView, mapWidget,
          playerView, scrollView, includedToolbarBinding, toolbar, logoImage, payNowWidget);
    }
    // Example: if the included view is found and bound but the toolbar is missing, id is
    // R.id.viewIdToolbar and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
