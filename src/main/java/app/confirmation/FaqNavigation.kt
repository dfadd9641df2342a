/*
 * Defines the entry point, arguments, actions and dependency contracts for a payment confirmation
 * screen. createFragment passes a FaqArgs variant to PaymentConfirmationFragment. Each variant
 * writes its fields to a Parcel, and its CREATOR rebuilds it by reading those fields in the same
 * order. A FaqComponent is built by its Factory from those args plus FaqDependencies. FaqModule
 * derives an OrderKind and the source id from the args and binds concrete implementations to the
 * interfaces the screen consumes.
 */
package app.confirmation

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.core.args.PaymentParcelable
import app.core.args.RingtonePlayer
import app.checkout.model2.OrderKind
import app.di.components.FaqNavigator
import app.core.viewmodel.BaseComponentActivity
import app.coroutine.SuspendAction
import dagger.Module
import dagger.Provides
import factory.SuspendActionImpl
import factory.SuspendProviderImpl
import app.factory.PaymentDeeplinkFlow
import chat.media.mapper.PaymentConfirmationFragment
import app.tracking2.FullScreenNotificationShower
import app.offline.OfflineSyncSession
import app.more.fragment.PayLaterFragments
import payment.confirmation.ui.PaymentFragmentFactory
import coordinator.ProductListView
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.screens.SuspendProvider
import app.autosave.SupportTopic
import app.time.SystemTimeInteractor
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import payment.confirmation.viewmodel.PaymentConfirmationViewModel
import app.wallet.remote.RemoteTransactionSource
import di.component.Web3DsFeature
import app.di5.AppDependencies

object FaqNavigation {

    /**
     * The args reach the fragment factory unchanged; no variant is chosen or checked here.
     */
    fun createFragment(args: FaqArgs): Fragment {
        return PaymentConfirmationFragment.newInstance(args)
    }

    /**
     * Arguments passed to [createFragment].
     */
    sealed interface FaqArgs : PaymentParcelable {

        /**
         * Every variant has this id. FaqModule exposes it as a plain String binding, and
         * DeliveryOrderArgs derives it from orderId instead of taking it as a parameter.
         */
        val sourceId: String

        class DpOrderArgs(
            override val sourceId: String,
            val taskId: String,
            val orderId: String,
        ) : FaqArgs {

            /**
             * The write order is the parcel layout: createFromParcel must read sourceId, taskId
             * and orderId in exactly this sequence, or values land in the wrong properties.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(sourceId)
                dest.writeString(taskId)
                dest.writeString(orderId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<DpOrderArgs> {
                    override fun createFromParcel(parcel: Parcel): DpOrderArgs {
                        // Each !! turns a null string read into a NullPointerException, so all
                        // three fields must have been written non-null.
                        return DpOrderArgs(
                            sourceId = parcel.readString()!!,
                            taskId = parcel.readString()!!,
                            orderId = parcel.readString()!!,
                        )
                    }

                    override fun newArray(size: Int): Array<DpOrderArgs?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        class DeliveryOrderArgs(
            val taskId: String,
            val orderId: String,
        ) : FaqArgs {

            /**
             * Not stored in the parcel but recomputed from orderId. DeliveryOrderArgs(taskId =
             * "t1", orderId = "o9") has sourceId "o9" both before and after a round trip.
             */
            override val sourceId: String = orderId

            /**
             * Only two strings are written, matching the two reads in createFromParcel; writing
             * sourceId as well would shift every read by one.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(taskId)
                dest.writeString(orderId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<DeliveryOrderArgs> {
                    override fun createFromParcel(parcel: Parcel): DeliveryOrderArgs {
                        return DeliveryOrderArgs(
                            taskId = parcel.readString()!!,
                            orderId = parcel.readString()!!,
                        )
                    }

                    override fun newArray(size: Int): Array<DeliveryOrderArgs?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        class SubscriptionArgs(
            override val sourceId: String,
            val taskId: String?,
        ) : FaqArgs {

            /**
             * taskId may be null; Parcel.writeString accepts null and readString returns it, so a
             * missing task id round-trips as null.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(sourceId)
                dest.writeString(taskId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<SubscriptionArgs> {
                    // Only sourceId is asserted non-null; taskId is read without !! so that a null
                    // value survives the restore.
                    override fun createFromParcel(parcel: Parcel): SubscriptionArgs {
                        return SubscriptionArgs(
                            sourceId = parcel.readString()!!,
                            taskId = parcel.readString(),
                        )
                    }

                    override fun newArray(size: Int): Array<SubscriptionArgs?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Same two-field layout and nullability as SubscriptionArgs; only the class differs, and
         * with it the OrderKind that FaqModule picks.
         */
        class TopUpArgs(
            override val sourceId: String,
            val taskId: String?,
        ) : FaqArgs {

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(sourceId)
                dest.writeString(taskId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<TopUpArgs> {
                    override fun createFromParcel(parcel: Parcel): TopUpArgs {
                        return TopUpArgs(
                            sourceId = parcel.readString()!!,
                            taskId = parcel.readString(),
                        )
                    }

                    override fun newArray(size: Int): Array<TopUpArgs?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * CloseAction, BackAction and DoneAction carry no data and are plain classes, so two instances
     * never compare equal.
     */
    sealed interface FaqAction : ProductListView {

        class FaqTopicAction(val topic: SupportTopic?) : FaqAction

        class PhoneNumberAction(val phoneNumber: String) : FaqAction

        class SourceIdAction(val sourceId: String) : FaqAction

        class CloseAction : FaqAction

        class BackAction : FaqAction

        class DoneAction : FaqAction

    }

    /**
     * Also implements the dependency interfaces of the navigator, pay-later fragments, Web 3DS
     * feature and payment fragment factory, so one instance can be passed wherever any of those
     * types is required.
     */
    abstract class FaqComponent : BaseComponentActivity(),
        FaqNavigator.FaqDependencies,
        PayLaterFragments.PayLaterDependencies,
        Web3DsFeature.ParentComponent,
        PaymentFragmentFactory.Dependencies {

        abstract val fragmentComponent: PaymentConfirmationViewModel

        abstract fun setRouter(fragment: PaymentConfirmationFragment)


        /**
         * A single abstract method, so a lambda can build a component from the screen args and the
         * app-level dependencies.
         */
        fun interface Factory {

            fun create(
                args: FaqArgs,
                dependencies: FaqDependencies,
            ): FaqComponent
        }
    }

    /**
     * Adds to AppDependencies the six services the screen reads; an implementation must supply all
     * of them.
     */
    interface FaqDependencies : AppDependencies {

        val stringResolver: StringResolver

        val errorHandler: ErrorHandler

        val offlineSyncSession: OfflineSyncSession

        val fullScreenNotificationShower: FullScreenNotificationShower

        val ringtonePlayer: RingtonePlayer

        val systemTimeInteractor: SystemTimeInteractor
    }

    @Module
    internal class FaqModule {

        /**
         * The when over sealed FaqArgs is exhaustive, so a new variant breaks compilation here
         * until it is mapped; for example, TopUpArgs yields OrderKind.TOP_UP.
         */
        @Provides
        fun provideOrderType(args: FaqArgs): OrderKind {
            return when (args) {
                is FaqArgs.DpOrderArgs -> OrderKind.DP_ORDER
                is FaqArgs.DeliveryOrderArgs -> OrderKind.DELIVERY_ORDER
                is FaqArgs.SubscriptionArgs -> OrderKind.SUBSCRIPTION
                is FaqArgs.TopUpArgs -> OrderKind.TOP_UP
            }
        }

        @Provides
        fun provideSourceId(args: FaqArgs): String {
            return args.sourceId
        }

        /**
         * PaymentDeeplinkFlow is bound as ComponentProvider here and as RemoteTransactionSource
         * below; whether both bindings share one instance depends on how it is scoped.
         */
        @Provides
        fun provideViewModelFactory(impl: PaymentDeeplinkFlow): ComponentProvider = impl

        @Provides
        fun provideStateStore(impl: SuspendProviderImpl): SuspendProvider = impl

        @Provides
        fun provideCoordinatorRef(impl: SuspendActionImpl): SuspendAction = impl

        @Provides
        fun provideEffects(impl: PaymentDeeplinkFlow): RemoteTransactionSource = impl

    }
}
