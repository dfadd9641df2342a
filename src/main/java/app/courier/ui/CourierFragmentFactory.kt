/*
 * Gathers the pieces the product screen flow is built from: a factory call that builds the host
 * fragment from its three flags, and a holder that creates and exposes a media value stream. It
 * also holds the actions the host sends outward and the abstract view model, whose factory takes
 * the parent component that the host fragment looks up at runtime.
 */
package app.courier.ui

import androidx.fragment.app.Fragment
import app.chat.state.ValueStream
import coordinator.ProductListView
import io.reactivex.Observable
import app.core.viewmodel.BaseComponentActivity
import app.customproduct.CustomProductListFeature.CustomProductListDependencies
import app.soldeto.SelectedProductMedia
import app.di.screen.CropImageScreens.CropImageComponent
import app.order5.CourierKind
import java.math.BigDecimal
import app.conversation.injection.ConversationComponent
import com.ixbevex.courier.entity.product.CustomProduct

object CourierFragmentFactory {
    fun createFragment(courierKind: CourierKind, showPriceError: Boolean, editMode: Boolean): Fragment =
        SoldeToFragment.newInstance(courierKind, showPriceError = showPriceError, editMode = editMode)

    class MediaItemsProvider {
        fun createMediaItemsValue() = ValueStream<SelectedProductMedia>()
        // Returns the stream of the holder passed in, not of one created here, so the caller
        // decides which stream is observed.
        fun observeMediaItems(
            mediaItemsObservableValue: ValueStream<SelectedProductMedia>
        ): Observable<SelectedProductMedia> = mediaItemsObservableValue.stream
    }

    sealed class SoldeToAction : ProductListView {
        class ClearProductsAction : SoldeToAction()
        class ConfirmProductsAction : SoldeToAction()
        /**
         * Carries the edited products and an optional maximum price; a null maxPrice is forwarded
         * as is.
         */
        data class Save(val products: List<CustomProduct>, val maxPrice: BigDecimal?) : SoldeToAction()
    }

    abstract class SoldeToViewModel : BaseComponentActivity(), CustomProductListDependencies, CropImageComponent {
        abstract fun attach(fragment: SoldeToFragment)

        interface SoldeToViewModelFactory {
            fun create(component: SoldeToParentComponent): SoldeToViewModel
        }
    }

    interface SoldeToParentComponent : ConversationComponent
}
