package com.ixbevex.rateorder

import android.content.Context
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import androidx.lifecycle.ViewModel
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.toyou.android.app.model.notification.fullscreen.FullScreenNotificationManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.universalreview.utils.UniversalReviewLibrary
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.messaging.UserTaskInteractor
import kotlinx.parcelize.Parcelize
import rateorder.ui.RateOrderFragment
import com.ixbevex.rateorder.presentation.RateOrderPresenter
import navigation.NavigationHelperInteractor
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.rate.RateInteractor
import com.ixbevex.universalreview.model.ReviewManager

object RateOrderFeature {
    sealed class Action : FeatureAction {
        class Dismiss : Action()
    }

    interface Dependencies {
        val orderInteractor: OrderInteractor

        val rateOrderCoordinator: FeatureCoordinator<Action>

        val rateInteractor: RateInteractor

        val keyboardStatusRelay: KeyboardStatusRelay

        val errorHandler: ErrorHandler

        val fullScreenNotificationManager: FullScreenNotificationManager

        val uiLocalizator: UiLocalizator

        val resourceManager: ResourceManager

        val userTaskInteractor: UserTaskInteractor

        val notificationManager: NotificationManager

        val localeManager: LocaleManager

        val appInfo: AppInfo

        val navigationHelperInteractor: NavigationHelperInteractor
    }

    internal abstract class Component : ViewModel() {
        /**
         * Called with the hosting fragment so the component can inject the fields it reads.
         */
        abstract fun inject(fragment: RateOrderFragment)

        abstract fun createPresenter(): RateOrderPresenter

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
    ) : Parcelable

    class ReviewServiceProvider {
        /**
         * The result is whatever the review library creates for the given context; nothing is
         * cached, so each call creates again.
         */
        fun provideReviewLibrary(
            context: Context,
        ): ReviewManager = UniversalReviewLibrary.createReviewManager(context)
    }

    fun newFragment(args: Args): Fragment = RateOrderFragment.newInstance(args)
}
