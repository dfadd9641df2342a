/*
 * Builds the map screen that shows a shared location and declares how that screen is injected.
 * createFragment copies latitude, longitude and zoom from a LocationContent into Serializable Args
 * and passes them to the concrete fragment's newInstance. The abstract component's Factory takes
 * those Args plus MeltaDexDependencies, and bind then injects the concrete fragment.
 * MeltaDexDestination lists the screen's two exits: showing a point or closing.
 */
package app.conversation.injection

import androidx.fragment.app.Fragment
import app.callbacks4.FlagSource
import app.callbacks4.ProviderSet
import app.callbacks4.ResultListener
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import com.ixbevex.core.model.interactor.location.LocationInteractor
import app.map.model.LatLng2
import app.media.content.LocationContent
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.chat.presentation.meltadex.MeltaDexPresenter
import java.io.Serializable

object MeltaDexFactory {

    fun createFragment(
        locationContent: LocationContent,
        isHybridMapTypeAvailable: Boolean
    ): Fragment {
        // The fully qualified name picks the concrete fragment, not the abstract MeltaDexFragment
        // declared below with the same simple name.
        return meltadex.MeltaDexFragment.newInstance(
            Args(
                latitude = locationContent.latitude,
                longitude = locationContent.longitude,
                zoomLevel = locationContent.zoom,
                isHybridMapTypeAvailable = isHybridMapTypeAvailable
            )
        )
    }

    /**
     * Every field is a Kotlin primitive, so the whole object can be serialized as Serializable
     * requires.
     */
    data class Args(
        val latitude: Double,
        val longitude: Double,
        val zoomLevel: Float,
        val isHybridMapTypeAvailable: Boolean
    ) : Serializable

    /**
     * Create is given the same Args the fragment was built with, so component and fragment agree
     * on the location.
     */
    abstract class MeltaDexFragment : ViewModel() {
        abstract fun bind(fragment: meltadex.MeltaDexFragment)
        abstract val presenter: MeltaDexPresenter

        interface Factory {
            fun create(args: Args, dependencies: MeltaDexDependencies): MeltaDexFragment
        }
    }

    sealed class MeltaDexDestination : ProductListView {
        class ShowLocation(val point: LatLng2) : MeltaDexDestination()
        class Close : MeltaDexDestination()
    }

    interface MeltaDexDependencies {
        val locationInteractor: LocationInteractor
        val providerSet: ProviderSet
        val membersInjector: FeatureCoordinator<*>
        val errorHandler: ErrorHandler
        val resultListener: ResultListener
        val flagSource: FlagSource
    }
}
