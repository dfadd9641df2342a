package com.ixbevex.toyou.android.di.deeplinkprocess

import androidx.appcompat.app.AppCompatActivity
import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinkProcessPresenter
import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinksProcessNavigator
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Navigator
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

/**
 * Navigation of the deep link screen: its own Cicerone, whose router the presenter drives and
 * whose holder the activity attaches the navigator to.
 */
@Module
@Suppress("unused")
class DeepLinkProcessModule {

    @Provides
    fun provideCicerone(): Cicerone<Router> = Cicerone.create()

    @Provides
    fun provideNavigatorHolder(cicerone: Cicerone<Router>): NavigatorHolder = cicerone.navigatorHolder

    @Provides
    fun provideRouter(cicerone: Cicerone<Router>): Router = cicerone.router

    /**
     * The screen shows no fragments of its own, so the navigator works on the activity's content
     * view.
     */
    @Provides
    fun provideNavigator(activity: AppCompatActivity): Navigator =
        DeepLinksProcessNavigator(activity, android.R.id.content)

    @Provides
    fun provideTaskStateManager(activity: AppCompatActivity): DeepLinkProcessPresenter.TaskStateManager =
        object : DeepLinkProcessPresenter.TaskStateManager {
            override fun isRootTask(): Boolean = activity.isTaskRoot
        }
}
