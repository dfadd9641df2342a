package com.ixbevex.toyou.android.di.deeplinkprocess

import androidx.appcompat.app.AppCompatActivity
import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinkProcessActivity
import com.ixbevex.toyou.android.ui.screens.deeplinks.DeepLinkProcessPresenter
import dagger.BindsInstance
import dagger.Component

/**
 * Graph of one deep link screen, built from its activity and the application's
 * DeepLinkProcessDependencies.
 */
@Component(
    modules = [DeepLinkProcessModule::class],
    dependencies = [DeepLinkProcessDependencies::class]
)
interface DeepLinkProcessComponent {

    fun inject(activity: DeepLinkProcessActivity)

    val presenter: DeepLinkProcessPresenter

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance activity: AppCompatActivity,
            dependencies: DeepLinkProcessDependencies
        ): DeepLinkProcessComponent
    }
}
