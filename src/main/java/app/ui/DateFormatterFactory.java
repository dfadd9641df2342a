/*
 * Supplies an app.ui.PaymentMethodUiMapper for Dagger, despite the class name. Each get() resolves
 * a StringResolver and a DateFormatter, and the static provideDateFormatter constructs a new
 * mapper from them with no null check and no caching.
 */
package app.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DateFormatterFactory implements Factory<app.ui.PaymentMethodUiMapper>
{
    private final Provider<app.ui.StringResolver> first;
    private final Provider<app.ui.DateFormatter> second;
    public DateFormatterFactory(Provider<app.ui.StringResolver> first,Provider<app.ui.DateFormatter> second)         {
        this.first = first;
        this.second = second;
    }
    @Override
    public PaymentMethodUiMapper get()         {
        // Resolves the StringResolver before the DateFormatter.
        return provideDateFormatter(first.get(), second.get());
    }
    public static DateFormatterFactory create(Provider<app.ui.StringResolver> first, Provider<app.ui.DateFormatter> second)  {
    return new DateFormatterFactory(first, second);
}
    public static PaymentMethodUiMapper provideDateFormatter(StringResolver resourceManager, DateFormatter numberFormatter)  {
        return new PaymentMethodUiMapper(resourceManager, numberFormatter);
    }
}
