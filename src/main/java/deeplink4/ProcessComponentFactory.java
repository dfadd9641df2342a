/*
 * Builds the deeplink process component, which creates one DeeplinkViewModel. The builder rejects
 * a null args or view contract. The component wraps args in a constant provider and each view
 * contract getter in an unmemoized provider. These feed ProcessPresenterFactory, whose result is
 * memoized. So the contract getters run only when the first getPresenter call builds the view
 * model, and later calls return that same instance.
 */
package deeplink4;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.deeplink3.SingletonFactory;
import app.identity.ContentUriHandler;
import app.keystore.AppKeyStore;
import app.offline.OfflineSyncSession;
import app.ui.StringResolver;

import deeplink4.ProcessInjection.Args;
import deeplink4.ProcessInjection.Component;
import deeplink4.ProcessInjection.ViewContract;

import com.ixbevex.analytics.Tracker;

public abstract class ProcessComponentFactory {
  public static Component.Builder builder() {
    return new BuilderImpl();
  }

  private static final class ProcessComponent extends Component {
    private final ProcessComponent self = this;

    private Provider argsProvider;

    private Provider trackerProvider;

    /**
     * Field names don't match their content. storeProvider supplies OfflineSyncSession,
     * paymentsProvider ContentUriHandler, repositoryProvider StringResolver, dataProvider
     * AppKeyStore and actionProvider the coordinator.
     */
    private Provider storeProvider;

    private Provider paymentsProvider;

    private Provider repositoryProvider;

    private Provider dataProvider;

    private Provider actionProvider;

    private Provider presenterProvider;

    private ProcessComponent(ViewContract viewContractParam, Args argsParam) {

      initialize(viewContractParam, argsParam);

    }

    private void initialize(final ViewContract viewContractParam, final Args argsParam) {
      // InstanceFactory returns this same args object on every get; args was already null-checked
      // by the builder.
      this.argsProvider = InstanceFactory.create(argsParam);
      this.trackerProvider = new TrackerProvider(viewContractParam);
      this.storeProvider = new OfflineSyncSessionProvider(viewContractParam);
      this.paymentsProvider = new UriHandlerProvider(viewContractParam);
      this.repositoryProvider = new StringResolverProvider(viewContractParam);
      this.dataProvider = new KeyStoreProvider(viewContractParam);
      this.actionProvider = new DeeplinkCoordinatorProvider(viewContractParam);
      // The argument order must match the ProcessPresenterFactory parameters: the mapper goes
      // sixth and comes from a shared singleton. DoubleCheck.d makes the view model one instance per
      // component.
      this.presenterProvider = DoubleCheck.provider(ProcessPresenterFactory.create(argsProvider, trackerProvider, storeProvider, paymentsProvider, repositoryProvider, SingletonFactory.getInstance(), dataProvider, actionProvider));
    }

    @Override
    public DeeplinkViewModel getPresenter() {
      // The first call builds the view model through the providers above; later calls return the
      // cached instance.
      return (DeeplinkViewModel) presenterProvider.get();
    }

    /**
     * Each nested provider re-reads the contract on get and passes the result through Preconditions.d before
     * the cast.
     */
    private static final class TrackerProvider implements Provider {
      private final ViewContract viewContract;

      /**
       * Holds only the contract; the tracker is looked up lazily. A contract getter that returns
       * null fails only when the view model is first built.
       */
      TrackerProvider(ViewContract viewContractParam) {
        this.viewContract = viewContractParam;
      }

      @Override
      public Tracker get() {
        return (Tracker) Preconditions.checkNotNullFromComponent(viewContract.getTracker());
      }
    }

    private static final class OfflineSyncSessionProvider implements Provider {
      private final ViewContract viewContract;

      OfflineSyncSessionProvider(ViewContract viewContractParam) {
        this.viewContract = viewContractParam;
      }

      @Override
      public OfflineSyncSession get() {
        return (OfflineSyncSession) Preconditions.checkNotNullFromComponent(viewContract.getOfflineSyncSession());
      }
    }

    private static final class UriHandlerProvider implements Provider {
      private final ViewContract viewContract;

      UriHandlerProvider(ViewContract viewContractParam) {
        this.viewContract = viewContractParam;
      }

      @Override
      public ContentUriHandler get() {
        return (ContentUriHandler) Preconditions.checkNotNullFromComponent(viewContract.getUriHandler());
      }
    }

    private static final class StringResolverProvider implements Provider {
      private final ViewContract viewContract;

      StringResolverProvider(ViewContract viewContractParam) {
        this.viewContract = viewContractParam;
      }

      @Override
      public StringResolver get() {
        return (StringResolver) Preconditions.checkNotNullFromComponent(viewContract.getStringResolver());
      }
    }

    private static final class KeyStoreProvider implements Provider {
      private final ViewContract viewContract;

      KeyStoreProvider(ViewContract viewContractParam) {
        this.viewContract = viewContractParam;
      }

      @Override
      public AppKeyStore get() {
        return (AppKeyStore) Preconditions.checkNotNullFromComponent(viewContract.getKeyStore());
      }
    }

    private static final class DeeplinkCoordinatorProvider implements Provider {
      private final ViewContract viewContract;

      DeeplinkCoordinatorProvider(ViewContract viewContractParam) {
        this.viewContract = viewContractParam;
      }

      @Override
      public FeatureCoordinator get() {
        // Supplies the coordinator, which ProcessPresenterFactory passes as the last
        // DeeplinkViewModel argument.
        return (FeatureCoordinator) Preconditions.checkNotNullFromComponent(viewContract.getCoordinator());
      }
    }
  }

  private static final class BuilderImpl implements Component.Builder {
    @Override
    public Component create(Args args, ViewContract viewContract) {
      Preconditions.checkNotNull(args);
      Preconditions.checkNotNull(viewContract);
      return new ProcessComponent(viewContract, args);
    }
  }
}
