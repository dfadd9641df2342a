/*
 * Builds the subscription-merchants fragment and defines the parcelable arguments it carries and
 * the component contracts its dependency graph needs. Arguments are written to a Parcel as name,
 * count, then id, and are read back in that order by the creator exposed as CREATOR.
 * SubscriptionMerchantsFragmentBase is a ViewModel-held component. It supplies the presenter and
 * injects the fragment. Its factory needs the arguments plus a ParentComponent that provides the
 * fetcher, localizator, provider set and coordinator.
 */
package app.subscription2

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.api2.Fetcher
import app.callbacks4.ProviderSet
import app.core.args.PaymentParcelable
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.wallet.presentation.subscriptions.SubscriptionMerchantsPresenter

object SubscriptionMerchantsFeature {

    /**
     * Delegates to newInstance, which stores the arguments in the fragment's argument bundle.
     */
    fun create(arguments: Arguments): Fragment =
        SubscriptionMerchantsFragment.newInstance(arguments)

    interface FeatureEntry : ProductListView {
        class Default : FeatureEntry
    }

    class Arguments(
        val subscriptionName: String,
        val merchantCount: Int,
        val subscriptionId: String
    ) : PaymentParcelable {

        override fun describeContents(): Int = 0

        /**
         * The write order here must match the read order in createFromParcel, or the fields will
         * be misread.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(subscriptionName)
            writeInt(merchantCount)
            writeString(subscriptionId)
        }

        class SubscriptionMerchantsArgumentsCreator : Parcelable.Creator<Arguments> {
            /**
             * Reads string, int, string, mirroring writeToParcel. The !! assertions throw if a
             * string slot reads back as null.
             */
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                Arguments(
                    readString()!!,
                    readInt(),
                    readString()!!
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<Arguments>(size)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Arguments> = SubscriptionMerchantsArgumentsCreator()
        }
    }

    /**
     * As a ViewModel, the component lives in the fragment's ViewModelStore, so it survives
     * configuration changes along with what it provides.
     */
    abstract class SubscriptionMerchantsFragmentBase : ViewModel() {
        abstract fun providePresenter(): SubscriptionMerchantsPresenter
        abstract fun inject(fragment: SubscriptionMerchantsFragment)

        interface SubscriptionMerchantsFragmentFactory {
            fun create(
                arguments: Arguments,
                parentComponent: ParentComponent
            ): SubscriptionMerchantsFragmentBase
        }
    }

    interface ParentComponent {
        fun fetcher(): Fetcher
        fun uiLocalizator(): UiLocalizator
        fun providerSet(): ProviderSet
        fun membersInjector(): FeatureCoordinator<FeatureAction>
    }
}
