package app.ui;

import RA.d_2;
import RA.h_2;

/**
 * Builds a new PaymentMethodUiMapper on each call, despite the class name. It is not a
 * DateFormatter.
 */
public final class DateFormatterFactory implements d_2<app.ui.PaymentMethodUiMapper>
{
    private final h_2<app.ui.StringResolver> first;
    private final h_2<app.ui.DateFormatter> second;
    public DateFormatterFactory(h_2<app.ui.StringResolver> first,h_2<app.ui.DateFormatter> second)         {
        this.first = first;
        this.second = second;
    }
    @Override
    public PaymentMethodUiMapper get()         {
        return provideDateFormatter(first.get(), second.get());
    }
    public static DateFormatterFactory create(h_2<app.ui.StringResolver> first, h_2<app.ui.DateFormatter> second)  {
    return new DateFormatterFactory(first, second);
}
    public static PaymentMethodUiMapper provideDateFormatter(StringResolver resourceManager, DateFormatter numberFormatter)  {
        // The DateFormatter is passed as the mapper's number formatter.
        return new PaymentMethodUiMapper(resourceManager, numberFormatter);
    }
}
