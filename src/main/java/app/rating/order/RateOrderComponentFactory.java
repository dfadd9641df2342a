/*
 * Implements the rate-order feature component. factory returns a Factory whose create null-checks
 * its three inputs and builds RateOrderComponentImpl with a new ReviewServiceProvider. The
 * component wires a ReviewManager provider once, at construction. After that, createPresenter
 * builds a RateOrderPresenter from the Args and the Dependencies getters, and inject fills a
 * RateOrderFragment's fields. Each value from Dependencies is checked for null when it is used, so
 * a missing dependency fails when the presenter or fragment is built, not when the component is
 * created.
 */
package app.rating.order;

import android.content.Context;

import com.ixbevex.universalreview.model.ReviewManager;

import rateorder.ui.RateOrderFragment;

import com.ixbevex.rateorder.RateOrderFeature;
import com.ixbevex.rateorder.presentation.RateOrderPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public abstract class RateOrderComponentFactory {
  public static RateOrderFeature.Component.Factory factory() {
    return new ComponentFactoryImpl();
  }

  private static final class ComponentFactoryImpl implements RateOrderFeature.Component.Factory {
    @Override
    public RateOrderFeature.Component create(RateOrderFeature.Args args,
        Context contextParam, RateOrderFeature.Dependencies view) {
      // Checking here makes a null argument fail when the component is created, instead of later
      // inside a provider or the presenter.
      Preconditions.checkNotNull(args);
      Preconditions.checkNotNull(contextParam);
      Preconditions.checkNotNull(view);
      return new RateOrderComponentImpl(new RateOrderFeature.ReviewServiceProvider(), view, args, contextParam);
    }
  }

  private static final class RateOrderComponentImpl extends RateOrderFeature.Component {
    private dagger.internal.Provider<Context> contextProvider;

    private dagger.internal.Provider<ReviewManager> resourcesProvider;

    private final RateOrderComponentImpl self = this;

    /**
     * The feature's Dependencies, read again on every createPresenter and inject call rather than
     * copied at construction.
     */
    private final RateOrderFeature.Dependencies view;

    /**
     * The feature Args, stored under the name module and passed as the presenter's first argument.
     */
    private final RateOrderFeature.Args module;

    private RateOrderComponentImpl(RateOrderFeature.ReviewServiceProvider reviewServiceProviderParam,
        RateOrderFeature.Dependencies viewParam, RateOrderFeature.Args moduleParam,
        Context contextParam) {

      this.view = viewParam;
      this.module = moduleParam;
      initialize(reviewServiceProviderParam, viewParam, moduleParam, contextParam);

    }

    /**
     * Order matters: contextProvider must exist before the review-manager provider is built from
     * it.
     */
    private void initialize(final RateOrderFeature.ReviewServiceProvider reviewServiceProviderParam,
        final RateOrderFeature.Dependencies viewParam,
        final RateOrderFeature.Args moduleParam, final Context contextParam) {
      this.contextProvider = InstanceFactory.create(contextParam);
      // DoubleCheck makes the review manager a per-component singleton, so every lazy injected
      // from it shares one instance.
      this.resourcesProvider = DoubleCheck.provider(MarkerPresenterProvider.create(reviewServiceProviderParam, contextProvider));
    }

    @Override
    public RateOrderPresenter createPresenter() {
      // Returns a new presenter on each call. The ten Dependencies values are fetched fresh each
      // time, and any null throws through checkNotNullFromComponent.
      return new RateOrderPresenter(module, Preconditions.checkNotNullFromComponent(view.getErrorHandler()), Preconditions.checkNotNullFromComponent(view.getLocaleManager()), Preconditions.checkNotNullFromComponent(view.getFullScreenNotificationManager()), Preconditions.checkNotNullFromComponent(view.getOrderInteractor()), Preconditions.checkNotNullFromComponent(view.getRateInteractor()), Preconditions.checkNotNullFromComponent(view.getNavigationHelperInteractor()), Preconditions.checkNotNullFromComponent(view.getNotificationManager()), Preconditions.checkNotNullFromComponent(view.getResourceManager()), Preconditions.checkNotNullFromComponent(view.getUserTaskInteractor()), Preconditions.checkNotNullFromComponent(view.getRateOrderCoordinator()));
    }

    @Override
    public void inject(RateOrderFragment fragment) {
      injectMembers(fragment);
    }

    /**
     * Writes directly to the fragment's fields. reviewManager is wrapped as a Lazy, so the
     * ReviewManager is not created until the fragment first calls get on it.
     */
    private RateOrderFragment injectMembers(RateOrderFragment instance) {
      instance.keyboardStatusRelay = Preconditions.checkNotNullFromComponent(view.getKeyboardStatusRelay());
      instance.uiLocalizator = Preconditions.checkNotNullFromComponent(view.getUiLocalizator());
      instance.appInfo = Preconditions.checkNotNullFromComponent(view.getAppInfo());
      instance.reviewManager = DoubleCheck.lazy(resourcesProvider);
      return instance;
    }
  }
}
