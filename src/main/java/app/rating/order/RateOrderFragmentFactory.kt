package app.rating.order

import android.content.Context
import androidx.fragment.app.Fragment
import app.core.args.KeyboardStatusRelay
import app.core.args.PaymentParcelable
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.meta.AppInfo
import com.ixbevex.core.model.data.locale.LocaleManager
import app.tracking2.FullScreenNotificationShower
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import app.inject.binding.ContextBinder
import app.offline.OfflineSyncSession
import app.lookup.ResourceResolver
import kotlinx.parcelize.Parcelize
import rateorder.ui.RateOrderFragment
import com.ixbevex.rateorder.presentation.RateOrderPresenter
import navigation.NavigationHelperInteractor
import com.ixbevex.core.model.interactor.order.OrderInteractor
import events.MutableSharedFlow2
import app.launch.ExternalIntentHandler
import reviews.ReviewRepository

object RateOrderFragmentFactory {
    sealed class Action : ProductListView {
        class Dismiss : Action()
    }

    interface Dependencies {
        fun orderInteractor(): OrderInteractor

        fun membersInjector(): FeatureCoordinator<FeatureAction>

        fun contextBinder(): ContextBinder

        fun keyboardStatusRelay(): KeyboardStatusRelay

        fun errorHandler(): ErrorHandler

        fun fullScreenNotificationShower(): FullScreenNotificationShower

        fun dateFormatter(): DateFormatter

        fun resourceManager(): ResourceManager

        fun reviewRepository(): ReviewRepository

        fun offlineSyncSession(): OfflineSyncSession

        fun localeSettings(): LocaleManager

        fun appInfo(): AppInfo

        fun navigationHelperInteractor(): NavigationHelperInteractor

        fun mutableSharedFlow(): MutableSharedFlow2

        fun resourceResolver(): ResourceResolver
    }

    abstract class Component : ViewModel() {
        /**
         * Called with the hosting fragment so the component can attach the args it was created
         * with.
         */
        abstract fun bindArgs(fragment: RateOrderFragment)

        abstract val presenter: RateOrderPresenter

        /**
         * Unlike the payment factory, creation also takes a Context, which the review provider
         * below needs for binding.
         */
        interface Factory {
            fun create(
                args: Args,
                context: Context,
                deps: Dependencies,
            ): Component
        }
    }

    @Parcelize
    data class Args(
        val taskId: String?,
        val orderId: String,
        val titleRes: Int,
    ) : PaymentParcelable

    class ReviewServiceProvider {
        /**
         * The result is whatever ContextBinder.bind returns for the given context; nothing is
         * cached, so each call binds again.
         */
        fun provideReviewLibrary(
            serviceReviewLibrary: ContextBinder,
            context: Context,
        ): ExternalIntentHandler = serviceReviewLibrary.bind(context)
    }

    fun newFragment(args: Args): Fragment = RateOrderFragment.newInstance(args)
}
