/*
 * Builds the host for the unavailable feature. create() returns a factory whose
 * create(parentComponent, args) wraps both inputs in a ComponentImpl. Each getFeatureViewModel
 * call builds a new DebtAlertViewModel from args plus the parent's dependency provider and entry
 * point. It throws NullPointerException if the parent returns null for either of those.
 */
package app.checkout.unavailable;

import dagger.internal.Preconditions;
import app.debt.DebtAlertViewModel;

public abstract class ComponentFactory {
  public static UnavailableFeature.UnavailableHost.Factory create() {
    return new ComponentFactoryImpl();
  }

  private static final class ComponentFactoryImpl implements UnavailableFeature.UnavailableHost.Factory {
    @Override
    public UnavailableFeature.UnavailableHost create(UnavailableFeature.ParentComponent parentComponent, UnavailableFeature.Args args) {
      // A null argument fails here with NullPointerException, at creation time, not later inside
      // getFeatureViewModel.
      Preconditions.checkNotNull(parentComponent);
      Preconditions.checkNotNull(args);
      return new ComponentImpl(parentComponent, args);
    }
  }

  private static final class ComponentImpl extends UnavailableFeature.UnavailableHost {
    private final UnavailableFeature.ParentComponent parentComponent;

    private final UnavailableFeature.Args args;

    private final ComponentImpl componentImpl = this;

    private ComponentImpl(UnavailableFeature.ParentComponent parentComponent, UnavailableFeature.Args args) {
      this.args = args;
      this.parentComponent = parentComponent;
    }

    /**
     * The fragment gets no fields from this component.
     */
    @Override
    public void inject(UnavailableFragment fragment) {
    }

    @Override
    public DebtAlertViewModel getFeatureViewModel() {
      return new DebtAlertViewModel(
          args,
          Preconditions.checkNotNullFromComponent(parentComponent.getDependencyProvider()),
          Preconditions.checkNotNullFromComponent(parentComponent.getEntryPoint()));
    }
  }
}
