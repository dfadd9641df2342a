/*
 * Abstract component contract that inherits the getters of several component interfaces and adds
 * injection into PayNowFragment plus a nested factory to build it.
 */
package app.paynow4;

import app.core.viewmodel.BaseComponentActivity;
import app.widgets.WidgetDependencies;
import app.di2.OrdersListComponents;
import app.component.PaymentMethodsContract;
import app.inject.component2.PayNowSubscriptionFeature;
import app.sheet.SheetModule;

import com.ixbevex.paynow.ui.PayNowFragment;

public abstract class PayNowComponent extends BaseComponentActivity
    implements WidgetDependencies,
        OrdersListComponents.ParentComponent,
        PaymentMethodsContract.Component,
        PayNowSubscriptionFeature.ParentComponent,
        SheetModule.ParentComponent {

  public abstract void injectFragment(PayNowFragment payNowFragment);

  public interface Factory {

    /**
     * PayNowComponents.factory returns an implementation whose create throws a
     * NullPointerException on a null argument.
     */
    PayNowComponent create(ComponentDependencies dependencies);
  }
}
