/*
 * Supplies an app.ui.PaymentPartUiMapper for Dagger, despite the class name. It takes the same two
 * inputs as DateFormatterFactory: a StringResolver and a DateFormatter. Each get() resolves both
 * and constructs a fresh mapper through the static provideNumberFormatter, with no null check.
 */
package app.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NumberFormatterFactory implements Factory<app.ui.PaymentPartUiMapper>
{
    private final Provider<app.ui.StringResolver> first;
    private final Provider<app.ui.DateFormatter> second;
    public NumberFormatterFactory(Provider<app.ui.StringResolver> first,Provider<app.ui.DateFormatter> second)         {
        this.first = first;
        this.second = second;
    }
    @Override
    public PaymentPartUiMapper get()         {
        // Nothing is stored; every call yields a new mapper.
        return provideNumberFormatter(first.get(), second.get());
    }
    public static NumberFormatterFactory create(Provider<app.ui.StringResolver> first, Provider<app.ui.DateFormatter> second)  {
    return new NumberFormatterFactory(first, second);
}
    public static PaymentPartUiMapper provideNumberFormatter(StringResolver resourceManager, DateFormatter numberFormatter)  {
        return new PaymentPartUiMapper(resourceManager, numberFormatter);
    }
}
