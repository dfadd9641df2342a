/*
 * Gathers the wiring of the courier flow: the entry fragment, the actions the flow can receive,
 * providers for a presenter, a product store and value streams, the dependency contract, and the
 * abstract flow fragment. Each provide…Value call makes a new ValueStream. Its matching
 * provide…Observable call only exposes that object's stream. So a consumer sees the values only if
 * both calls are handed the same ValueStream instance.
 */
package app.resources4

import androidx.fragment.app.Fragment
import app.autosave.SupportTopic
import app.chat.state.ValueStream
import app.checkout.CourierCheckoutModule.CourierCheckoutDependencies
import com.ixbevex.coreui.presentation.FeatureAction
import app.core.viewmodel.BaseComponentActivity
import app.injection3.CourierTypeFragment
import app.custom.CustomProductManager
import app.courier.ui.CourierFragmentFactory.SoldeToParentComponent
import app.faq.FaqModule.FaqDependencies
import app.renritor.MediaImageLoader
import com.ixbevex.core.model.interactor.courier.CourierInteractor
import app.di.builder.PickUpFlow.SelectMerchantComponent
import app.component3.Navigator.Navigable
import app.order5.OrderKind3
import app.courier.pickup.Screens.ChangeProductListListener
import io.reactivex.Observable
import app.di15.FragmentLauncher.FragmentRoute
import app.addcreditcard.Router
import app.callbacks4.ProviderSet
import app.privotra.SelectDropOffListener
import app.thumbnail.ThumbnailGenerator
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.courier.presentation.mainflow.CourierFlowPresenter

object CourierFlowModule {
    /**
     * Delegates entirely to CourierTypeFragment and returns whatever fragment it creates.
     */
    fun createFragment(): Fragment = CourierTypeFragment.createFragment()
    
    /**
     * Because the type is sealed, a when over actions can be exhaustive without an else. The
     * classes without data are plain classes, not objects, so two Back() instances are never
     * equal. OpenMerchant is the only data class and compares by merchant.
     */
    sealed class CourierFlowAction : FeatureAction {
        class Start : CourierFlowAction()
        class PhoneNumberEntered(val phoneNumber: String) : CourierFlowAction()
        class Back : CourierFlowAction()
        data class OpenMerchant(val merchant: Merchant) : CourierFlowAction()
        class CancelOrder(val orderId: String) : CourierFlowAction()
        class ViewOrder(val orderId: String) : CourierFlowAction()
        class OrderProgress(val orderProgressInfo: OrderKind3) : CourierFlowAction()
        class Dismiss : CourierFlowAction()
        class Refresh : CourierFlowAction()
        // The null default lets ProductSelected() stand for a selection with no topic.
        class ProductSelected(val selection: SupportTopic? = null) : CourierFlowAction()
     }


     class CourierFlowProviders {
        /**
         * Returns a MediaImageLoader, not a presenter type. The three arguments are passed to its
         * constructor in the order received.
         */
        fun provideCourierPresenter(
            courierInteractor: CourierInteractor,
            schedulerProvider: ProviderSet,
            galleryDataSource: ThumbnailGenerator
        ): MediaImageLoader = MediaImageLoader(
            courierInteractor,
            schedulerProvider,
            galleryDataSource
        )
        
        /**
         * No provider in this class exposes a stream for the parcel value.
         */
        fun provideParcelValue(): ValueStream = ValueStream()
        
        fun providePickUpValue(): ValueStream = ValueStream()
        
        /**
         * Works only when paired with the ValueStream from providePickUpValue. A second call to
         * that provider would give a different stream.
         */
        fun providePickUpObservable(pickUpObservableValue: ValueStream): Observable<*> = pickUpObservableValue.stream
        
        fun provideDropOffValue(): ValueStream = ValueStream()
        
        fun provideDropOffObservable(dropOffObservableValue: ValueStream): Observable<*> = dropOffObservableValue.stream
        
        fun provideSoldeToValue(): ValueStream = ValueStream()
        
        fun provideSoldeToObservable(soldeToObservableValue: ValueStream): Observable<*> = soldeToObservableValue.stream
        
        /**
         * Each call creates a new CustomProductManager, so sharing one depends on how the caller
         * scopes it.
         */
        fun provideCourierStore(): CustomProductManager = CustomProductManager()
     }
    
    /**
     * Adds the router and the ThumbnailGenerator to the base courier dependencies. The
     * ThumbnailGenerator is the same type that provideCourierPresenter takes as galleryDataSource.
     */
    open interface CourierFlowDependencies : CourierBaseDependencies {
        val router: Router
        val galleryDataSource: ThumbnailGenerator
     }
    
    /**
     * Subclasses must supply the presenter and setFeature. The listed interfaces let one instance
     * be passed wherever any of those listeners or dependency sets is expected.
     */
    abstract class CourierFlowFragment : BaseComponentActivity(), ChangeProductListListener, SelectMerchantComponent, Navigable, CourierCheckoutDependencies, FragmentRoute, SoldeToParentComponent, FaqDependencies, SelectDropOffListener {
        abstract val presenter: CourierFlowPresenter
        
        abstract fun setFeature(feature: CourierTypeFragment)

        open interface Factory {
            // Builds a flow fragment from a CourierFlowDependencies set.
            fun create(dependencies: CourierFlowDependencies): CourierFlowFragment
         }
     }
}
