package detectlocation;

import RA.g_2;

import app.auth4.AuthMode;

import com.ixbevex.auth.impl.presentation.detectlocation.DetectLocationPresenter;

/**
 * Component that builds DetectLocationHost instances on top of a parent AuthComponent; every
 * dependency comes from the parent.
 */
public abstract class DetectLocationComponent {

  /** Returns a factory for {@code DetectLocationHost}. */
  public static AuthFragmentFactory.DetectLocationHost.Factory create() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements AuthFragmentFactory.DetectLocationHost.Factory {
    @Override
    public AuthFragmentFactory.DetectLocationHost createComponent(AuthMode authMode,
        AuthFragmentFactory.AuthComponent parentComponent) {
      // Both arguments are checked before the component is built, so a missing argument fails here
      // and not later during injection.
      g_2.b(authMode);
      g_2.b(parentComponent);
      return new ComponentImpl(parentComponent, authMode);
    }
  }

  private static final class ComponentImpl extends AuthFragmentFactory.DetectLocationHost {
    private final AuthFragmentFactory.AuthComponent parent;

    private final ComponentImpl self = this;

    private final AuthMode context;

    private ComponentImpl(AuthFragmentFactory.AuthComponent parent, AuthMode context) {
      this.parent = parent;
      this.context = context;
    }

    /**
     * Writes only the flag source into the fragment; the presenter itself comes from getPresenter
     * and not from this injection.
     */
    private DetectLocationFragment injectPresenter(DetectLocationFragment instance) {
      PresenterInjector.setPresenter(instance, g_2.d(parent.getFlagSource()));
      return instance;
    }

    @Override
    public DetectLocationPresenter getPresenter() {
      // Creates a new presenter on every call, so callers holding one will not see state from
      // another. Argument order must match the presenter constructor.
      return new DetectLocationPresenter(context, g_2.d(parent.getAuthStateModel()), g_2.d(parent.getAuthInteractor()), g_2.d(parent.getLocationInteractor()), g_2.d(parent.getAreaService()), g_2.d(parent.getPlacesRepository()), g_2.d(parent.getDeliveryLocationsInteractor()), g_2.d(parent.getErrorHandler()), g_2.d(parent.getFlagSource()), g_2.d(parent.getCoordinator()));
    }

    @Override
    public void navigateTo(DetectLocationFragment fragment) {
      injectPresenter(fragment);
    }
  }
}
