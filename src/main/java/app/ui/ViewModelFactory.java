package app.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.locale.LocaleSettings;

/**
 * Builds a new LocaleContextProvider from a Context and LocaleSettings on each call, despite the
 * class name.
 */
public final class ViewModelFactory implements Factory<app.ui.LocaleContextProvider>
{
    private final Provider<android.content.Context> first;
    private final Provider<app.locale.LocaleSettings> second;
    public ViewModelFactory(Provider<android.content.Context> first,Provider<app.locale.LocaleSettings> second)         {
        this.first = first;
        this.second = second;
    }
    @Override
    public LocaleContextProvider get()         {
        return provideViewModel(first.get(), second.get());
    }
    public static ViewModelFactory create(Provider<android.content.Context> first, Provider<app.locale.LocaleSettings> second)  {
    return new ViewModelFactory(first, second);
}
    public static LocaleContextProvider provideViewModel(android.content.Context context, LocaleSettings appLocale)  {
        // Each call reads the current bindings, so no provider is reused between calls.
        return new LocaleContextProvider(context, appLocale);
    }
}
