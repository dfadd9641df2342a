package deeplink4;

import RA.c_2;
import RA.e_2;
import RA.g_2;
import RA.h_2;

import app.core.coordinator.Coordinator;
import app.deeplink3.SingletonFactory;
import app.identity.ContentUriHandler;
import app.keystore.AppKeyStore;
import app.offline.OfflineSyncSession;
import app.ui.StringResolver;

import deeplink4.ProcessInjection.Args;
import deeplink4.ProcessInjection.Component;
import deeplink4.ProcessInjection.ViewContract;

import tracking.Tracker;

/**
 * Component that builds the deeplink process view model from the view contract and args.
 */
public abstract class ProcessComponentFactory {
  public static Component.Builder builder() {
    return new BuilderImpl();
  }

  private static final class ProcessComponent extends Component {
    /**
     * Unused self reference.
     */
    private final ProcessComponent self = this;

    private h_2 argsProvider;

    private h_2 trackerProvider;

    private h_2 storeProvider;

    private h_2 paymentsProvider;

    private h_2 repositoryProvider;

    private h_2 dataProvider;

    private h_2 actionProvider;

    private h_2 presenterProvider;

    /**
     * Every dependency except args and the mapper is read lazily from viewContract, each time a
     * provider is asked.
     */
    private ProcessComponent(ViewContract viewContractParam, Args argsParam) {

      initialize(viewContractParam, argsParam);

    }

    private void initialize(final ViewContract viewContractParam, final Args argsParam) {
      // Args are wrapped as a constant provider that returns the same instance every time.
      this.argsProvider = e_2.a(argsParam);
      this.trackerProvider = new TrackerProvider(viewContractParam);
      this.storeProvider = new OfflineSyncSessionProvider(viewContractParam);
      this.paymentsProvider = new UriHandlerProvider(viewContractParam);
      this.repositoryProvider = new StringResolverProvider(viewContractParam);
      this.dataProvider = new KeyStoreProvider(viewContractParam);
      this.actionProvider = new DeeplinkCoordinatorProvider(viewContractParam);
      // The argument order must match the ProcessPresenterFactory parameters: the mapper goes
      // sixth and comes from a shared singleton. c_2.d makes the view model one instance per
      // component.
      this.presenterProvider = c_2.d(ProcessPresenterFactory.create(argsProvider, trackerProvider, storeProvider, paymentsProvider, repositoryProvider, SingletonFactory.getInstance(), dataProvider, actionProvider));
    }

    @Override
    public DeeplinkViewModel getPresenter() {
      // Returns the same view model on every call within this component.
      return (DeeplinkViewModel) presenterProvider.get();
    }

    /**
     * Each nested provider re-reads the contract on get and passes the result through g_2.d before
     * the cast.
     */
    private static final class TrackerProvider implements h_2 {
      private final ViewContract viewContract;

      TrackerProvider(ViewContract viewContractParam) {
        this.viewContract = viewContractParam;
      }

      @Override
      public Tracker get() {
        return (Tracker) g_2.d(viewContract.getTracker());
      }
    }

    private static final class OfflineSyncSessionProvider implements h_2 {
      private final ViewContract viewContract;

      OfflineSyncSessionProvider(ViewContract viewContractParam) {
        this.viewContract = viewContractParam;
      }

      @Override
      public OfflineSyncSession get() {
        return (OfflineSyncSession) g_2.d(viewContract.getOfflineSyncSession());
      }
    }

    private static final class UriHandlerProvider implements h_2 {
      private final ViewContract viewContract;

      UriHandlerProvider(ViewContract viewContractParam) {
        this.viewContract = viewContractParam;
      }

      @Override
      public ContentUriHandler get() {
        return (ContentUriHandler) g_2.d(viewContract.getUriHandler());
      }
    }

    private static final class StringResolverProvider implements h_2 {
      private final ViewContract viewContract;

      StringResolverProvider(ViewContract viewContractParam) {
        this.viewContract = viewContractParam;
      }

      @Override
      public StringResolver get() {
        return (StringResolver) g_2.d(viewContract.getStringResolver());
      }
    }

    private static final class KeyStoreProvider implements h_2 {
      private final ViewContract viewContract;

      KeyStoreProvider(ViewContract viewContractParam) {
        this.viewContract = viewContractParam;
      }

      @Override
      public AppKeyStore get() {
        return (AppKeyStore) g_2.d(viewContract.getKeyStore());
      }
    }

    private static final class DeeplinkCoordinatorProvider implements h_2 {
      private final ViewContract viewContract;

      DeeplinkCoordinatorProvider(ViewContract viewContractParam) {
        this.viewContract = viewContractParam;
      }

      @Override
      public Coordinator get() {
        return (Coordinator) g_2.d(viewContract.getCoordinator());
      }
    }
  }

  private static final class BuilderImpl implements Component.Builder {
    @Override
    public Component create(Args args, ViewContract viewContract) {
      // Both inputs are checked before construction; the constructor takes viewContract first.
      g_2.b(args);
      g_2.b(viewContract);
      return new ProcessComponent(viewContract, args);
    }
  }
}
