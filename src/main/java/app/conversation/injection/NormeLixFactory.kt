/*
 * Creates the item-picker fragment and declares what its component needs. createFragment wraps an
 * ItemsContent in Parcelize Args and stores it in the fragment's argument Bundle under the
 * qualified name of Args, so the reading side must use that same key. The abstract component's
 * Factory combines the picking limits with the content and NormeLixDependencies, and bind injects
 * the concrete fragment. FlowFactory makes boolean state flows that start false and event flows,
 * and exposes read-only views of them.
 */
package app.conversation.injection

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.callbacks4.MediaStorage
import app.chat.autosave.ChatInternalInteractor
import app.claims.ItemsContent
import app.core.args.PaymentParcelable
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.offline.OfflineSyncSession
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import com.ixbevex.chat.presentation.items.picker.NormeLixPresenter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.parcelize.Parcelize

object NormeLixFactory {

    fun createFragment(itemsContent: ItemsContent): Fragment {
        // This is the concrete fragment class, not the abstract NormeLixFragment nested below,
        // which shares the simple name.
        val fragment: Fragment = app.normelix.NormeLixFragment()
        val args = Args(itemsContent)
        // The arguments are stored under the name of the Args class.
        val bundle = Bundle(1)
        // qualifiedName is null only for local or anonymous classes, so here the key is the full
        // class name.
        bundle.putParcelable(Args::class.qualifiedName, args)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Parcelize requires a Parcelable class, so PaymentParcelable must extend it, and ItemsContent
     * must be a type Parcelize can write.
     */
    @Parcelize
    data class Args(
        val itemsContent: ItemsContent
    ) : PaymentParcelable

    abstract class NormeLixFragment : ViewModel() {
        abstract fun bind(fragment: app.normelix.NormeLixFragment)
        abstract val presenter: NormeLixPresenter

        /**
         * maxItems, allowMultiple and selectEnabled are given on each creation, apart from the
         * shared dependencies.
         */
        interface Factory {
            fun create(
                maxItems: Int,
                allowMultiple: Boolean,
                selectEnabled: Boolean,
                itemsContent: ItemsContent,
                dependencies: NormeLixDependencies
            ): NormeLixFragment
        }
    }

    /**
     * Default is the only destination and carries no data.
     */
    sealed class NormeLixDestination : ProductListView {
        class Default : NormeLixDestination()
    }

    interface NormeLixDependencies {
        val membersInjector: FeatureCoordinator<*>
        val errorHandler: ErrorHandler
        val dateFormatter: DateFormatter
        val stringResolver: StringResolver
        val offlineSyncSession: OfflineSyncSession
        val mediaStorage: MediaStorage
        val conversationId: String
        val chatInternalInteractor: ChatInternalInteractor
    }

    /**
     * Each create call returns a new, independent flow. The event flow uses default settings with
     * no replay and no buffer. An emit suspends until every subscriber takes the value, and a
     * value emitted with no subscribers is lost.
     */
    class FlowFactory {
        fun createBooleanState(): MutableStateFlow<Boolean> = MutableStateFlow(false)
        fun asStateFlow(mutableFlow: MutableStateFlow<Boolean>): StateFlow<Boolean> = mutableFlow.asStateFlow()
        fun createEventFlow(): MutableSharedFlow<Any> = MutableSharedFlow()
        fun asSharedFlow(mutableFlow: MutableSharedFlow<Any>): SharedFlow<Any> = mutableFlow.asSharedFlow()
    }
}
