/*
 * Groups what the highest-plan sheet needs: the args it opens with, the parent component a host
 * must expose, and the sheet component that supplies its view model. createScreen is the entry
 * point and hands off to the sheet's own factory.
 */
package app.presenter4

import androidx.fragment.app.DialogFragment
import dialog.DialogViewModel
import subscriptions.EventsInteractor
import feature.FeatureArgs
import kotlinx.parcelize.Parcelize

object HighestPlanFeature {

    abstract class SheetComponent {
        abstract fun viewModel(): DialogViewModel

        fun interface SheetComponentFactory {
            fun create(
                args: Args,
                parentComponent: ParentComponent,
            ): SheetComponent
        }
    }

    sealed interface Destination {
        class SubscriptionDestination(
            val subscriptionId: String
        ) : Destination
    }

    fun createScreen(args: Args): DialogFragment {
        return HighestPlanBottomSheet.create(args)
    }

    @Parcelize
    data class Args(
        val subscriptionId: String
    ) : FeatureArgs

    interface ParentComponent {
        val component: EventsInteractor
    }
}
