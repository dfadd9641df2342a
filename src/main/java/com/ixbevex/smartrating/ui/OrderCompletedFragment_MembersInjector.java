package com.ixbevex.smartrating.ui;

import com.ixbevex.coreentity.entity.appinfo.AppInfo;
import com.ixbevex.coreui.ui.UiLocalizator;
import com.ixbevex.coreui.utils.KeyboardStatusRelay;
import com.ixbevex.universalreview.model.ReviewManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderCompletedFragment_MembersInjector implements MembersInjector<OrderCompletedFragment> {
  private final Provider<AppInfo> appInfoProvider;

  private final Provider<UiLocalizator> uiLocalizatorProvider;

  private final Provider<ReviewManager> reviewManagerProvider;

  private final Provider<KeyboardStatusRelay> keyboardStatusRelayProvider;

  public OrderCompletedFragment_MembersInjector(Provider<AppInfo> appInfoProvider,
      Provider<UiLocalizator> uiLocalizatorProvider, Provider<ReviewManager> reviewManagerProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider) {
    this.appInfoProvider = appInfoProvider;
    this.uiLocalizatorProvider = uiLocalizatorProvider;
    this.reviewManagerProvider = reviewManagerProvider;
    this.keyboardStatusRelayProvider = keyboardStatusRelayProvider;
  }

  public static MembersInjector<OrderCompletedFragment> create(Provider<AppInfo> appInfoProvider,
      Provider<UiLocalizator> uiLocalizatorProvider, Provider<ReviewManager> reviewManagerProvider,
      Provider<KeyboardStatusRelay> keyboardStatusRelayProvider) {
    return new OrderCompletedFragment_MembersInjector(appInfoProvider, uiLocalizatorProvider, reviewManagerProvider, keyboardStatusRelayProvider);
  }

  @Override
  public void injectMembers(OrderCompletedFragment instance) {
    injectAppInfo(instance, appInfoProvider.get());
    injectUiLocalizator(instance, uiLocalizatorProvider.get());
    injectReviewManager(instance, DoubleCheck.lazy(reviewManagerProvider));
    injectKeyboardStatusRelay(instance, keyboardStatusRelayProvider.get());
  }

  public static void injectAppInfo(OrderCompletedFragment instance, AppInfo appInfo) {
    instance.appInfo = appInfo;
  }

  public static void injectUiLocalizator(OrderCompletedFragment instance,
      UiLocalizator uiLocalizator) {
    instance.uiLocalizator = uiLocalizator;
  }

  public static void injectReviewManager(OrderCompletedFragment instance,
      Lazy<ReviewManager> reviewManager) {
    instance.reviewManager = reviewManager;
  }

  public static void injectKeyboardStatusRelay(OrderCompletedFragment instance,
      KeyboardStatusRelay keyboardStatusRelay) {
    instance.keyboardStatusRelay = keyboardStatusRelay;
  }
}
