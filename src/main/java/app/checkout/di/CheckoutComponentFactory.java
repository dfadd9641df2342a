/*
 * Creates the checkout component for the alsalor screen. The factory checks its single dependency
 * provider and wraps it. createView then assembles an AlsalorViewModel from the provider's store
 * and a delivery use case built from three more provided services. Each call builds new objects.
 */
package app.checkout.di;

import app.alsalor.AlsalorViewModel;

import dagger.internal.Preconditions;

import ui.alsalor.AlsalorDeliveryUseCase;

public abstract class CheckoutComponentFactory {
  public static CheckoutFeature.CheckoutComponent.Factory factory() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements CheckoutFeature.CheckoutComponent.Factory {
    @Override
    public CheckoutFeature.CheckoutComponent create(
        CheckoutFeature.ComponentDependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      return new ComponentImpl(dependencies);
    }
  }

  private static final class ComponentImpl extends CheckoutFeature.CheckoutComponent {
    private final ComponentImpl self = this;

    private final CheckoutFeature.ComponentDependencies parentComponent;

    private ComponentImpl(CheckoutFeature.ComponentDependencies parentComponent) {
      this.parentComponent = parentComponent;
    }

    private AlsalorDeliveryUseCase createRequest() {
      // checkNotNullFromComponent throws NullPointerException if the provider returns null for any
      // of the three services. A new use case is made for each view model.
      return new AlsalorDeliveryUseCase(Preconditions.checkNotNullFromComponent(this.parentComponent.resourceProvider()), Preconditions.checkNotNullFromComponent(this.parentComponent.dateFormatter()), Preconditions.checkNotNullFromComponent(this.parentComponent.serviceProvider()));
    }

    @Override
    public AlsalorViewModel createView() {
      return new AlsalorViewModel(Preconditions.checkNotNullFromComponent(this.parentComponent.alsalorStore()),
              createRequest());
    }
  }
}
