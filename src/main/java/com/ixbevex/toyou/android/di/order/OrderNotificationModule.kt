/*
 * Supplies navigation and coordination for the order notification graph. One Cicerone instance
 * provides both the Router and the NavigatorHolder, and the coordinator is built on that Router
 * together with the bound Activity. The module also turns the named 3DS result ObservableValue
 * into a plain Observable binding.
 */
package com.ixbevex.toyou.android.di.order

import android.app.Activity
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.toyou.android.app.model.notification.fullscreen.FullScreenNotificationManager
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationCoordinator
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationCoordinatorImpl
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import javax.inject.Named
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

@Module
@Suppress("unused")
class OrderNotificationModule {

    /**
     * The Router and the NavigatorHolder must come from this same Cicerone, so that commands sent
     * through the router reach the navigator set on the holder.
     */
    private val cicerone: Cicerone<Router> = Cicerone.create()

    @OrderNotificationScope
    @Provides
    fun provideRouter(): Router =
        cicerone.router

    @OrderNotificationScope
    @Provides
    fun provideNavigatorHolder(): NavigatorHolder =
        cicerone.navigatorHolder

    @OrderNotificationScope
    @Provides
    fun provideOrderNotificationCoordinator(
        router: Router,
        activity: Activity,
        fullScreenNotificationManager: FullScreenNotificationManager
    ): OrderNotificationCoordinator =
        OrderNotificationCoordinatorImpl(
            router,
            activity,
            fullScreenNotificationManager
        )

    @OrderNotificationScope
    @Provides
    fun provideAddCheckoutCard3dsResultObservable(
        @Named("AddCreditCard3dsResultObservableValue") observableValue: ObservableValue<AddCreditCard3dsResult>
    ): Observable<AddCreditCard3dsResult> {
        // Only the stream of updates is bound; consumers cannot read or set the current value
        // through it.
        return observableValue.updates
    }
}
