package app.ui;

import RA.d_2;
import RA.h_2;

/**
 * Builds a new PaymentPartUiMapper on each call, despite the class name. It takes the same two
 * inputs as DateFormatterFactory.
 */
public final class NumberFormatterFactory implements d_2<app.ui.PaymentPartUiMapper>
{
    private final h_2<app.ui.StringResolver> first;
    private final h_2<app.ui.DateFormatter> second;
    public NumberFormatterFactory(h_2<app.ui.StringResolver> first,h_2<app.ui.DateFormatter> second)         {
        this.first = first;
        this.second = second;
    }
    @Override
    public PaymentPartUiMapper get()         {
        return provideNumberFormatter(first.get(), second.get());
    }
    public static NumberFormatterFactory create(h_2<app.ui.StringResolver> first, h_2<app.ui.DateFormatter> second)  {
    return new NumberFormatterFactory(first, second);
}
    public static PaymentPartUiMapper provideNumberFormatter(StringResolver resourceManager, DateFormatter numberFormatter)  {
        // The DateFormatter serves as the mapper's number formatter, as in DateFormatterFactory.
        return new PaymentPartUiMapper(resourceManager, numberFormatter);
    }
}
