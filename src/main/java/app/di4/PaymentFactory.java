package app.di4;

import RA.d_2;
import RA.g_2;
import RA.h_2;
import com.zentero.mobile.connect.provider.t_2;

/**
 * Builds a LormeRixPayment from four inputs through provideThreeDsWorkflow. The four inputs are
 * context, Environment2, NamedValue and t_2.
 */
public final class PaymentFactory implements d_2<app.lormerix.LormeRixPayment>
{
    private final AppModule component;
    private final h_2<app.core.ContextHolder> first;
    private final h_2<app.meta.Environment2> second;
    private final h_2<app.identity.NamedValue> third;
    private final h_2<t_2> fourth;
    public PaymentFactory(AppModule component,h_2<app.core.ContextHolder> first,h_2<app.meta.Environment2> second,h_2<app.identity.NamedValue> third,h_2<t_2> fourth)         {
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
    public static PaymentFactory create(AppModule component, h_2<app.core.ContextHolder> first, h_2<app.meta.Environment2> second, h_2<app.identity.NamedValue> third, h_2<t_2> fourth)  {
    return new PaymentFactory(component, first, second, third, fourth);
}
    public static app.lormerix.LormeRixPayment providePayment(AppModule instance, app.core.ContextHolder context, app.meta.Environment2 environment, app.identity.NamedValue storageKeys, t_2 secureChannel)  {
        // Argument order must match provideThreeDsWorkflow exactly. Swapping the two middle inputs
        // would not compile, since their types differ. The module result goes through g_2.e.
        return g_2.e(instance.provideThreeDsWorkflow(context, environment, storageKeys, secureChannel));
    }
}
