/*
 * Defines the screen arguments, user actions, dependency factories and base fragment contract for
 * the subscriptions payment flow. Each ScreenArgs subtype writes its fields into an Android
 * Parcel, and its CREATOR reads them back in the same order, so a screen can be rebuilt from a
 * passed or saved bundle. createFragment hands any ScreenArgs to
 * WalletSubscriptionsFragment.newInstance. SubscriptionsFlowModule builds a
 * SubscriptionPaymentNotificationHandler and wraps it as a PaymentStatusObserver that reports only
 * pending payment states. SubscriptionsFlowFragment ties a presenter, rendering and many feature
 * dependency interfaces to one host type, built through its Factory.
 */
package subscriptions.flow

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.api2.Lookup
import app.analytics.events.SubscriptionSource
import app.autosave.SupportTopic
import app.callbacks4.ProviderSet
import app.checkout.model2.PaymentMethod2
import app.component8.SubscriptionsFeature
import app.confirmation.FaqNavigation
import app.core.args.PaymentParcelable
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.faq.FaqScreen
import app.offline.OfflineSyncSession
import com.ixbevex.core.model.data.service.PayNowService
import app.payments.PaymentStatusObserver
import app.presenter2.PayLaterInfoBottomSheetFeature
import com.ixbevex.coreentity.entity.faq.FaqSource
import app.subscription.SubscriptionPaymentNotificationHandler
import app.subscription.status.PaymentStatus
import app.subscription2.SubscriptionMerchantsFeature
import app.subscriptions.failed.SubscriptionPaymentFailedFeature
import app.subscriptions.progress.SubscriptionPaymentProgressFeature
import app.wallet.FailedReason
import checkout.subscriptions.CheckoutScreens.CheckoutComponent
import com.ixbevex.wallet.presentation.WalletSubscriptionsFlowPresenter
import payment.PaymentState
import subscriptionsuccess.SubscriptionSuccessFeature
import wallet.subscription.payment.SubscriptionPaymentMethodsFeature
import wallet.subscriptions.WalletSubscriptionsFragment
import com.ixbevex.chat.ui.entity.TextFormatter

object SubscriptionsFlowScreens {

    /**
     * Sealed, so only the subtypes below implement it; each pairs writeToParcel with a CREATOR
     * whose reads must follow the exact write order and types, or later fields shift and restore
     * the wrong values.
     */
    sealed class ScreenArgs : PaymentParcelable {
        class SubscriptionBundleArgs(
                val subscriptionId: String,
                val bundleId: String,
                val subscriptionDetails: PaymentMethod2?,
                val autoRenew: Boolean
        ) : ScreenArgs() {
            override fun describeContents(): Int = 0

            /**
             * Writes four values in order: two strings, the serialized payment details (null
             * allowed), then autoRenew as an int, with true stored as 1.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(subscriptionId)
                dest.writeString(bundleId)
                dest.writeSerializable(subscriptionDetails)
                dest.writeInt(if (autoRenew) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SubscriptionBundleArgs> = object : Parcelable.Creator<SubscriptionBundleArgs> {
                    override fun createFromParcel(dest: Parcel): SubscriptionBundleArgs {
                        // The !! makes restoring throw if either id comes back null, the nullable
                        // cast lets absent details pass through as null, and any nonzero int
                        // restores autoRenew as true.
                        return SubscriptionBundleArgs(
                                subscriptionId = dest.readString()!!,
                                bundleId = dest.readString()!!,
                                subscriptionDetails = dest.readSerializable() as PaymentMethod2?,
                                autoRenew = dest.readInt() != 0
                        )
                    }

                    // Returns an array of the requested size filled with nulls, as the Creator
                    // contract expects.
                    override fun newArray(size: Int) = arrayOfNulls<SubscriptionBundleArgs>(size)
                }
            }
        }

        class SubscriptionArgs(val subscriptionId: String) : ScreenArgs() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(subscriptionId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<SubscriptionArgs> {
                    override fun createFromParcel(dest: Parcel): SubscriptionArgs {
                        // Throws NullPointerException through !! if the parcel holds null at this
                        // position.
                        val subscriptionId = dest.readString()!!
                        return SubscriptionArgs(subscriptionId)
                    }

                    override fun newArray(size: Int) = arrayOfNulls<SubscriptionArgs>(size)
                }
            }
        }

        class PaymentTaskArgs(
                val paymentRequestId: String,
                val taskId: String
        ) : ScreenArgs() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(paymentRequestId)
                dest.writeString(taskId)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<PaymentTaskArgs> {
                    override fun createFromParcel(dest: Parcel): PaymentTaskArgs {
                        // paymentRequestId is read before taskId to match the write order; since
                        // both are strings, swapping the two reads would not fail but would
                        // silently swap the ids.
                        val paymentRequestId = dest.readString()!!
                        val taskId = dest.readString()!!
                        return PaymentTaskArgs(paymentRequestId, taskId)
                    }

                    override fun newArray(size: Int) = arrayOfNulls<PaymentTaskArgs>(size)
                }
            }
        }

        class PaymentRequestArgs(
                val paymentRequestId: String,
                val paymentMethod: FailedReason?
        ) : ScreenArgs() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(paymentRequestId)
                // A leading 0/1 flag marks whether the optional value follows
                if (paymentMethod == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeString(paymentMethod.name)
                }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<PaymentRequestArgs> {
                    override fun createFromParcel(dest: Parcel): PaymentRequestArgs {
                        val paymentRequestId = dest.readString()!!
                        // The flag is read first: 0 yields null without reading another slot,
                        // otherwise the enum is rebuilt by name, so valueOf throws
                        // IllegalArgumentException when a stored name no longer matches a
                        // FailedReason constant.
                        val paymentMethod = if (dest.readInt() == 0) null else FailedReason.valueOf(dest.readString()!!)
                        return PaymentRequestArgs(paymentRequestId, paymentMethod)
                    }

                    override fun newArray(size: Int) = arrayOfNulls<PaymentRequestArgs>(size)
                }
            }
        }

        class SubscriptionSourceArgs(
                val primaryId: String?,
                val secondaryId: String?,
                val source: SubscriptionSource
        ) : ScreenArgs() {

            override fun describeContents(): Int = 0

            /**
             * Unlike PaymentRequestArgs, the nullable ids need no presence flag because
             * writeString accepts null and readString returns it; only source is required and it
             * is stored by enum name.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(primaryId)
                dest.writeString(secondaryId)
                dest.writeString(source.name)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<SubscriptionSourceArgs> {
                    override fun createFromParcel(dest: Parcel): SubscriptionSourceArgs {
                        val primaryId = dest.readString()
                        val secondaryId = dest.readString()
                        // Both the !! and valueOf throw if the stored name is missing or no longer
                        // matches a SubscriptionSource constant.
                        val source = SubscriptionSource.valueOf(dest.readString()!!)
                        return SubscriptionSourceArgs(
                                primaryId = primaryId,
                                secondaryId = secondaryId,
                                source = source
                        )
                    }

                    override fun newArray(size: Int) = arrayOfNulls<SubscriptionSourceArgs>(size)
                }
            }
        }

        class NewSubscriptionArgs(val newSubscriptionId: String) : ScreenArgs() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(newSubscriptionId)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<NewSubscriptionArgs> = object : Parcelable.Creator<NewSubscriptionArgs> {
                    // Single-string round trip; a null in the parcel throws through !!.
                    override fun createFromParcel(dest: Parcel) = NewSubscriptionArgs(dest.readString()!!)
                    override fun newArray(size: Int) = arrayOfNulls<NewSubscriptionArgs>(size)
                }
            }
        }
    }

    /**
     * Adds no members of its own; it gives TextFormatter a flow-specific type that Factory.create
     * takes.
     */
    interface FlowParams : TextFormatter

    /**
     * Each subclass is one action: three carry a value (a nullable SupportTopic, a phone number
     * string, a FaqSource) and three carry nothing.
     */
    sealed class Action : ProductListView {
        class PaymentMethodSelected(val paymentMethod: SupportTopic?) : Action()
        class PhoneNumberEntered(val phoneNumber: String) : Action()
        class SourceSelected(val source: FaqSource) : Action()
        /**
         * These are classes rather than objects and do not override equals, so two instances are
         * never equal; matching on them needs is-checks, not ==.
         */
        class Cancel : Action()
        class Retry : Action()
        class Dismissed : Action()
    }

    /**
     * createStatusManager and createPaymentStatusSource build new objects from their arguments on
     * each call; the class holds no fields.
     */
    class SubscriptionsFlowModule {

        fun createSubject(): com.jakewharton.rxrelay2.PublishRelay {
            return com.jakewharton.rxrelay2.PublishRelay.o1()
        }

        fun createStatusManager(
                notificationManager: OfflineSyncSession,
                schedulerProvider: ProviderSet,
                walletSubscriptionPaymentStatusInteractor: Lookup,
                payNowService: PayNowService
        ): SubscriptionPaymentNotificationHandler {
            // Passes the four dependencies through unchanged, in parameter order.
            return SubscriptionPaymentNotificationHandler(notificationManager, schedulerProvider, walletSubscriptionPaymentStatusInteractor, payNowService)
        }

        /**
         * Callers receive only the PaymentStatusObserver interface; the handler itself stays
         * inside the private wrapper.
         */
        fun createPaymentStatusSource(manager: SubscriptionPaymentNotificationHandler): PaymentStatusObserver {
            return PaymentStatusSource(manager)
        }

        private class PaymentStatusSource(private val manager: SubscriptionPaymentNotificationHandler) : PaymentStatusObserver {
            // Emits Unit for every notification whose state is pending
            override fun observeStatus(): kotlinx.coroutines.flow.Flow {
                return kotlinx.coroutines.rx2.RxConvertKt.b(
                        manager.notifications()
                                .M { it.isPendingStatus }
                                .l0 { }
                )
            }

            /**
             * True only when stateValue is an instance of PaymentStatus.Pending; any other status
             * counts as not pending and is dropped by observeStatus.
             */
            private val PaymentState.isPendingStatus
                get() = stateValue is PaymentStatus.Pending
        }
    }

    /**
     * One concrete subclass instance serves as the parent component or dependency set for every
     * feature interface listed here, and any interface added to this list must be implemented by
     * every concrete subclass.
     */
    abstract class SubscriptionsFlowFragment : BaseComponentActivity(),
            SubscriptionsFeature.ParentComponent,
            FaqScreen.FaqDependencies,
            SubscriptionMerchantsFeature.ParentComponent,
            SubscriptionSuccessFeature.ParentComponent,
            CheckoutComponent,
            FaqNavigation.FaqDependencies,
            SubscriptionPaymentProgressFeature.ParentComponent,
            SubscriptionPaymentFailedFeature.Dependencies,
            SubscriptionPaymentMethodsFeature.ParentComponent,
            PayLaterInfoBottomSheetFeature.Dependencies {

        /**
         * Concrete subclasses supply the presenter and decide how a WalletSubscriptionsFragment is
         * rendered.
         */
        abstract val presenter: WalletSubscriptionsFlowPresenter
        abstract fun render(fragment: WalletSubscriptionsFragment)

        /**
         * Builds a SubscriptionsFlowFragment from FlowParams; this is the only creation path this
         * file declares for the abstract type.
         */
        interface Factory {
            fun create(params: FlowParams): SubscriptionsFlowFragment
        }

    }

    /**
     * Accepts any ScreenArgs subtype and returns the result of
     * WalletSubscriptionsFragment.newInstance unchanged, typed as a plain Fragment.
     */
    fun createFragment(args: ScreenArgs): Fragment {
        return WalletSubscriptionsFragment.newInstance(args)
    }
}
