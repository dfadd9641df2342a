package app.rating.order;

import android.content.Context;

import app.inject.binding.ContextBinder;
import app.launch.ExternalIntentHandler;

import rateorder.ui.CategoryDetails;
import rateorder.ui.RateOrderFragment;

import com.ixbevex.rateorder.presentation.RateOrderPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public abstract class RateOrderComponentFactory {
  public static RateOrderFragmentFactory.Component.Factory factory() {
    return new ComponentFactoryImpl();
  }

  private static final class ComponentFactoryImpl implements RateOrderFragmentFactory.Component.Factory {
    @Override
    public RateOrderFragmentFactory.Component create(RateOrderFragmentFactory.Args args,
        Context contextParam, RateOrderFragmentFactory.Dependencies view) {
      // All three inputs are checked up front so a null fails here rather than later inside the
      // component graph.
      Preconditions.checkNotNull(args);
      Preconditions.checkNotNull(contextParam);
      Preconditions.checkNotNull(view);
      // A new ReviewServiceProvider module is created per component, so each component gets its
      // own module instance.
      return new RateOrderComponentImpl(new RateOrderFragmentFactory.ReviewServiceProvider(), view, args, contextParam);
    }
  }

  /**
   * One component per create() call; holds the external dependencies and the args and wires
   * providers once in initialize().
   */
  private static final class RateOrderComponentImpl extends RateOrderFragmentFactory.Component {
    private dagger.internal.Provider<ContextBinder> presenterProvider;

    private dagger.internal.Provider<Context> contextProvider;

    private dagger.internal.Provider<ExternalIntentHandler> resourcesProvider;

    /**
     * Self reference kept alongside the other fields; not read anywhere in the shown code.
     */
    private final RateOrderComponentImpl self = this;

    private final RateOrderFragmentFactory.Dependencies view;

    private final RateOrderFragmentFactory.Args module;

    private RateOrderComponentImpl(RateOrderFragmentFactory.ReviewServiceProvider reviewServiceProviderParam,
        RateOrderFragmentFactory.Dependencies viewParam, RateOrderFragmentFactory.Args moduleParam,
        Context contextParam) {

      this.view = viewParam;
      this.module = moduleParam;
      initialize(reviewServiceProviderParam, viewParam, moduleParam, contextParam);

    }

    /**
     * Order matters: presenterProvider and contextProvider must exist before the intent-handler
     * provider is built from them.
     */
    private void initialize(final RateOrderFragmentFactory.ReviewServiceProvider reviewServiceProviderParam,
        final RateOrderFragmentFactory.Dependencies viewParam,
        final RateOrderFragmentFactory.Args moduleParam, final Context contextParam) {
      this.presenterProvider = new ProgressProvider(viewParam);
      this.contextProvider = InstanceFactory.create(contextParam);
      // DoubleCheck makes the intent handler a per-component singleton, so every lazy injected
      // from it shares one instance.
      this.resourcesProvider = DoubleCheck.provider(MarkerPresenterProvider.create(reviewServiceProviderParam, presenterProvider, contextProvider));
    }

    @Override
    public RateOrderPresenter createPresenter() {
      // Each dependency is fetched from the Dependencies interface on every call, so each
      // createPresenter() builds a new presenter; a null from the dependencies fails the check.
      return new RateOrderPresenter(module, Preconditions.checkNotNullFromComponent(view.errorHandler()), Preconditions.checkNotNullFromComponent(view.localeSettings()), Preconditions.checkNotNullFromComponent(view.resourceResolver()), Preconditions.checkNotNullFromComponent(view.orderInteractor()), Preconditions.checkNotNullFromComponent(view.rateInteractor()), Preconditions.checkNotNullFromComponent(view.navigationHelperInteractor()), Preconditions.checkNotNullFromComponent(view.offlineSyncSession()), Preconditions.checkNotNullFromComponent(view.dateFormatter()), Preconditions.checkNotNullFromComponent(view.keyboardStatusRelay()), Preconditions.checkNotNullFromComponent(view.mutableSharedFlow()), Preconditions.checkNotNullFromComponent(view.fullScreenNotificationShower()));
    }

    @Override
    public void inject(RateOrderFragment fragment) {
      injectMembers(fragment);
    }

    /**
     * Field injection for the fragment; the intent handler is injected lazily so it is only built
     * when first used.
     */
    private RateOrderFragment injectMembers(RateOrderFragment instance) {
      CategoryDetails.injectCoordinator(instance, Preconditions.checkNotNullFromComponent(view.coordinator()));
      CategoryDetails.injectStringResolver(instance, Preconditions.checkNotNullFromComponent(view.stringResolver()));
      CategoryDetails.injectAppInfo(instance, Preconditions.checkNotNullFromComponent(view.appInfo()));
      CategoryDetails.injectIntentHandler(instance, DoubleCheck.lazy(resourcesProvider));
      return instance;
    }

    /**
     * Adapts Dependencies.contextBinder() to a provider, re-querying the dependencies on every
     * get().
     */
    private static final class ProgressProvider implements dagger.internal.Provider<ContextBinder> {
      private final RateOrderFragmentFactory.Dependencies component;

      ProgressProvider(RateOrderFragmentFactory.Dependencies component) {
        this.component = component;
      }

      @Override
      public ContextBinder get() {
        return Preconditions.checkNotNullFromComponent(component.contextBinder());
      }
    }
  }
}
