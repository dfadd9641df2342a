/*
 * Static setters that assign a coordinator, a payment-method value stream and a ringtone player
 * directly to a PaymentFailedFlowFragment's fields, with no null checks and no required order.
 */
package app.inject.members2;

import app.chat.state.ValueStream;
import app.core.args.RingtonePlayer;
import app.core.coordinator.LoadingStateCoordinator;

public abstract class PaymentFailedFlowInjector
{
    public static void injectCoordinator(PaymentFailedFlowFragment instance, LoadingStateCoordinator param)
    {
        instance.coordinator = param;
    }

    public static void injectPaymentMethodObservableValue(PaymentFailedFlowFragment instance, ValueStream param)
    {
        instance.paymentMethodObservableValue = param;
    }

    public static void injectSoundPlayer(PaymentFailedFlowFragment instance, RingtonePlayer param)
    {
        instance.soundPlayer = param;
    }
}
