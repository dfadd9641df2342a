/*
 * View contract declaring 24 display callbacks on top of those inherited from RateOrderView,
 * LifecycleCallbacks and CartActionCallback. Implementations receive ready-made data objects and
 * strings. The interface itself defines no order of calls.
 */
package merchantdetails;

import com.ixbevex.coreentity.entity.catalog.action.AddToCartData;
import app.action3.BlockData;
import app.catalog.model.CatalogItemLabel;
import app.charts.model.AddToCartAnimationData;
import app.charts.model.ClickEvent;
import app.charts.model.ProductDetailsAnalytics;
import cartbutton.CartActionCallback;
import app.customizable.NavigationAction.Action;
import app.decoder.AnalyticsData2;
import app.decoder.DecoderHolder;
import app.di.modules.LifecycleCallbacks;
import app.di.modules.RateOrderView;
import ui.error.ErrorAction;
import notifications.NotificationViewState;

import android.graphics.PointF;

/**
 * Extending RateOrderView lets a ScreenView implementation satisfy the RateOrderView argument that
 * ScreenDependencies passes to MerchantDetailsViewModel.
 */
public interface ScreenView extends RateOrderView, LifecycleCallbacks, CartActionCallback {

    void showTitle(String title);

      /**
       * Takes the same NotificationViewState type as showDetails.
       */
      void showItems(NotificationViewState notificationViewState);

      void showError(final Action action);

      void showEmptyView();

      void showEmptyState();

      void showLoading3();

      void hideLoading2();

      void showRetry();

      void showConfirmation(String message, boolean checked, ProductDetailsAnalytics productDetailsAnalytics);

      void hideProgress();

      /**
       * The widest callback, with eight parameters delivered in one call: two strings, cart data,
       * analytics, animation data, a screen point as PointF, product analytics and an animated
       * flag.
       */
      void showCreateForm(String title, String message, AddToCartData addToCartData, AnalyticsData2 analyticsData2, AddToCartAnimationData addToCartAnimationData, PointF pointF, ProductDetailsAnalytics productDetailsAnalytics, boolean animated);

      void showSummary(ClickEvent analyticsViewModel);

      void showDialog(String title, CatalogItemLabel itemLabel);

      void dismiss3();

      void showMessage2(String message);

      void showBanner(DecoderHolder baseViewModel);

      void showLink(String title, String link);

      /**
       * Takes an ErrorAction, whereas showError above takes a NavigationAction.Action.
       */
      void showDeliveryOptions(ErrorAction errorAction);

      void showMap(BlockData mapViewModel);

      void showDetails(NotificationViewState glideViewModel);

      void showNotice(String title, String message, boolean cancelable);

      void clearSelection();

      void hideKeyboard();

      void setEnabled(boolean enabled);
}
