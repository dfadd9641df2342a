/*
 * Builds a screen that shows one web page, together with the types that screen needs to be set up.
 * Args carries a single URL through a Parcel. ParentComponent lists what the host must supply.
 * Web3DsViewModel is an abstract ViewModel that acts as the dependency container: it injects the
 * fragment and hands out its DeeplinkViewModel. createFragment is the entry point, and it packs
 * the Args into the new fragment.
 */
package di.component

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.core.args.PaymentParcelable
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.coroutine.SuspendAction
import app.identity.ContentUriHandler
import app.wallet.remote.RemoteTransactionSource
import deeplink.viewmodel.DeeplinkViewModel
import logging.LoggingContext

object Web3DsFeature {

    class Args(private val url: String) : PaymentParcelable {

        fun getUrl(): String = url

        /**
         * Only the URL string is written, so createFromParcel must read back exactly one string.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = WebArgsCreator()
        }

        class WebArgsCreator : Parcelable.Creator<Args> {
            override fun createFromParcel(source: Parcel): Args {
                val url = source.readString()
                // readString yields null if no string was written, and `!!` then throws
                // NullPointerException instead of building Args with a null URL.
                return Args(url!!)
            }

            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }
    }

    sealed class Action : ProductListView {

        class EmptyAction : Action()
    }

    abstract class Web3DsViewModel : ViewModel() {

        internal abstract fun getViewModel(): DeeplinkViewModel

        internal abstract fun inject(fragment: Web3DsFragment)

        interface Web3DsViewModelFactory {

            // Called once from the fragment's viewModels factory with the host's ParentComponent.
            fun create(parent: ParentComponent): Web3DsViewModel
        }
    }

    interface ParentComponent {

        fun getAnalytics2(): SuspendAction

        fun getAnalytics(): FeatureCoordinator<FeatureAction>

        fun getBrowserSettings(): RemoteTransactionSource

        fun getNavigationParams(): ContentUriHandler
    }

    class LoggingModule {

        fun createLoggingContext(): LoggingContext {
            return WebLoggingContext()
        }

        private class WebLoggingContext : LoggingContext {

            override val tag: String = "Web3DS"
        }
    }

    /**
     * The Args are stored under the qualified class name of Args, and the fragment reads them back
     * with the same key.
     */
    fun createFragment(args: Args): Fragment {
        return Web3DsFragment.newInstance(args)
    }
}
