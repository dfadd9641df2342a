package app.ui;

import RA.d_2;
import RA.h_2;
import app.locale.LocaleSettings;

/**
 * Builds a new LocaleContextProvider from a Context and LocaleSettings on each call, despite the
 * class name.
 */
public final class ViewModelFactory implements d_2<app.ui.LocaleContextProvider>
{
    private final h_2<android.content.Context> first;
    private final h_2<app.locale.LocaleSettings> second;
    public ViewModelFactory(h_2<android.content.Context> first,h_2<app.locale.LocaleSettings> second)         {
        this.first = first;
        this.second = second;
    }
    @Override
    public LocaleContextProvider get()         {
        return provideViewModel(first.get(), second.get());
    }
    public static ViewModelFactory create(h_2<android.content.Context> first, h_2<app.locale.LocaleSettings> second)  {
    return new ViewModelFactory(first, second);
}
    public static LocaleContextProvider provideViewModel(android.content.Context context, LocaleSettings appLocale)  {
        // Each call reads the current bindings, so no provider is reused between calls.
        return new LocaleContextProvider(context, appLocale);
    }
}
