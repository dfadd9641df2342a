package app.analytics.di;

import tracking.AnalyticsEvent;
import app.callbacks3.ContextProvider;
import data.Repository;
import navigation.Navigator;

/**
 * Entry point exposing the shared repository, navigator and a per-context analytics event.
 */
public interface AppComponent {
    Repository repository();
    Navigator navigator();
    AnalyticsEvent viewModelFor(ContextProvider context);
}
