/*
 * Supplies the app component's dependencies: each call builds a new AnalyticsViewModelImpl around
 * the given context provider, a new NavigatorImpl or a new RepositoryImpl, and nothing is cached
 * between calls.
 */
package app.analytics.di

import viewmodels.AnalyticsViewModel
import viewmodels.AnalyticsViewModelImpl
import app.callbacks3.ContextProvider
import app.callbacks3.RepositoryImpl
import chatsdk.domain.Repository
import ru.terrakok.cicerone.Navigator
import navigation.NavigatorImpl

object AnalyticsModule : AppComponent {
    override fun viewModelFor(contextProvider: ContextProvider): AnalyticsViewModel {
        return AnalyticsViewModelImpl(contextProvider)
    }

    override fun navigator(): Navigator {
        return NavigatorImpl()
    }

    override fun repository(): Repository {
        return RepositoryImpl()
    }
}
