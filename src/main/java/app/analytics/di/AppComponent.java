/*
 * Exposes a Repository, a Navigator, and an analytics5 AnalyticsEvent built for a given
 * ContextProvider.
 */
package app.analytics.di;

import analytics5.AnalyticsEvent;
import app.callbacks3.ContextProvider;
import chatsdk.domain.Repository;
import ru.terrakok.cicerone.Navigator;

public interface AppComponent {
    Repository repository();
    Navigator navigator();
    AnalyticsEvent viewModelFor(ContextProvider context);
}
