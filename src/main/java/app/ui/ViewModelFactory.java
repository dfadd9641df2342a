/*
 * A Dagger Factory whose get() resolves an Android Context and a LocaleManager from its providers.
 * It passes them, in that order, to the static provideViewModel, and no null check is applied to
 * the result.
 */
package app.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;
import com.ixbevex.core.model.data.locale.LocaleManager;

/**
 * Builds a new LocaleContextProvider from a Context and LocaleManager on each call, despite the
 * class name.
 */
public final class ViewModelFactory implements Factory<app.ui.LocaleContextProvider>
{
    /**
     * A plain android.content.Context here, unlike the ContextHolder wrapper the AppModule-backed
     * factories take.
     */
    private final Provider<android.content.Context> first;
    private final Provider<com.ixbevex.core.model.data.locale.LocaleManager> second;
    public ViewModelFactory(Provider<android.content.Context> first,Provider<com.ixbevex.core.model.data.locale.LocaleManager> second)         {
        this.first = first;
        this.second = second;
    }
    @Override
    public LocaleContextProvider get()         {
        return provideViewModel(first.get(), second.get());
    }
    public static ViewModelFactory create(Provider<android.content.Context> first, Provider<com.ixbevex.core.model.data.locale.LocaleManager> second)  {
    return new ViewModelFactory(first, second);
}
    /**
     * Static, so the same construction is reachable without a factory object; create() only wraps
     * the constructor.
     */
    public static LocaleContextProvider provideViewModel(android.content.Context context, LocaleManager appLocale)  {
        return new LocaleContextProvider(context, appLocale);
    }
}
