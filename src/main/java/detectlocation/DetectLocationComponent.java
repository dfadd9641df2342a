/*
 * Wires the detect-location auth screen from a parent AuthComponent and an AuthMode. create hands
 * out a factory that rejects null arguments and builds a ComponentImpl. getPresenter then builds a
 * new DetectLocationPresenter on every call, while navigateTo only fills the fragment's FlagSource
 * field. The two paths are independent, so injecting a fragment does not create a presenter.
 */
package detectlocation;

import dagger.internal.Preconditions;

import com.ixbevex.auth.entity.AuthMode;

import com.ixbevex.auth.impl.presentation.detectlocation.DetectLocationPresenter;

public abstract class DetectLocationComponent {

  /** Returns a factory for {@code DetectLocationHost}. */
  public static AuthFragmentFactory.DetectLocationHost.Factory create() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements AuthFragmentFactory.DetectLocationHost.Factory {
    @Override
    public AuthFragmentFactory.DetectLocationHost create(AuthMode authMode,
        AuthFragmentFactory.AuthComponent parentComponent) {
      Preconditions.checkNotNull(authMode);
      Preconditions.checkNotNull(parentComponent);
      // The parent comes first here, although the factory receives authMode first.
      return new ComponentImpl(parentComponent, authMode);
    }
  }

  private static final class ComponentImpl extends AuthFragmentFactory.DetectLocationHost {
    private final AuthFragmentFactory.AuthComponent parent;

    private final ComponentImpl self = this;

    /**
     * The AuthMode given to the factory; it becomes the first argument of every
     * DetectLocationPresenter.
     */
    private final AuthMode context;

    private ComponentImpl(AuthFragmentFactory.AuthComponent parent, AuthMode context) {
      this.parent = parent;
      this.context = context;
    }

    private DetectLocationFragment injectPresenter(DetectLocationFragment instance) {
      // Reads the parent's FlagSource again on each injection, the same source that getPresenter
      // passes to the presenter.
      PresenterInjector.setPresenter(instance, Preconditions.checkNotNullFromComponent(parent.getFlagSource()));
      return instance;
    }

    @Override
    public DetectLocationPresenter getPresenter() {
      // The nine collaborators after the AuthMode come from the parent and are each null-checked,
      // so a parent getter that returns null throws here.
      return new DetectLocationPresenter(context, Preconditions.checkNotNullFromComponent(parent.getAuthStateModel()), Preconditions.checkNotNullFromComponent(parent.getAuthInteractor()), Preconditions.checkNotNullFromComponent(parent.getLocationInteractor()), Preconditions.checkNotNullFromComponent(parent.getAreaService()), Preconditions.checkNotNullFromComponent(parent.getPlacesRepository()), Preconditions.checkNotNullFromComponent(parent.getDeliveryLocationsInteractor()), Preconditions.checkNotNullFromComponent(parent.getErrorHandler()), Preconditions.checkNotNullFromComponent(parent.getFlagSource()), Preconditions.checkNotNullFromComponent(parent.getCoordinator()));
    }

    @Override
    public void navigateTo(DetectLocationFragment fragment) {
      injectPresenter(fragment);
    }
  }
}
