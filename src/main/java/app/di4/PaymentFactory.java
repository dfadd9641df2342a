package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.zentero.mobile.connect.provider.t_2;

/**
 * Builds a LormeRixPayment from four inputs through provideThreeDsWorkflow. The four inputs are
 * context, Environment2, NamedValue and t_2.
 */
public final class PaymentFactory implements Factory<app.lormerix.LormeRixPayment>
{
    private final AppModule component;
    private final Provider<app.core.ContextHolder> first;
    private final Provider<app.meta.Environment2> second;
    private final Provider<app.identity.NamedValue> third;
    private final Provider<t_2> fourth;
    public PaymentFactory(AppModule component,Provider<app.core.ContextHolder> first,Provider<app.meta.Environment2> second,Provider<app.identity.NamedValue> third,Provider<t_2> fourth)         {
        this.component = component;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    @Override
    public app.lormerix.LormeRixPayment get()         {
        // All four inputs are read in declared order on each call, so a changed binding takes
        // effect on the next get().
        return providePayment(component, first.get(), second.get(), third.get(), fourth.get());
    }
    public static PaymentFactory create(AppModule component, Provider<app.core.ContextHolder> first, Provider<app.meta.Environment2> second, Provider<app.identity.NamedValue> third, Provider<t_2> fourth)  {
    return new PaymentFactory(component, first, second, third, fourth);
}
    public static app.lormerix.LormeRixPayment providePayment(AppModule instance, app.core.ContextHolder context, app.meta.Environment2 environment, app.identity.NamedValue storageKeys, t_2 secureChannel)  {
        // Argument order must match provideThreeDsWorkflow exactly. Swapping the two middle inputs
        // would not compile, since their types differ. The module result goes through Preconditions.e.
        return Preconditions.checkNotNullFromProvides(instance.provideThreeDsWorkflow(context, environment, storageKeys, secureChannel));
    }
}
