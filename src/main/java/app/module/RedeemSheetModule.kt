package app.module

import app.error.RedeemStateHolder
import app.error.RedeemViewModel
import app.formatting.Formatter
import images.ImageLoader
import app.addcreditcard.Router
import com.ixbevex.analytics.Tracker
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.Component
import dagger.Module
import dagger.Provides

/**
 * Module responsible for assembling all dependencies for Redeem bottom sheet.
 */
object RedeemSheetModule {

    /**
     * Creates the redeem bottom sheet.
     */
    fun createDialog(): BottomSheetDialogFragment {
        // Callers go through this module so the sheet's construction stays next to the component
        // that supplies its view model.
        return RedeemBottomSheetDialogFragment.createDialog()
    }

    // region Component
    // Contains interface which should be provided by hosting parent component and component itself.
    /**
     * Defines dependencies that must be injected from the parent component
     */
    interface ParentComponent {
        /**
         * These getters are the only bindings the sheet component can pull from its host; anything
         * else the sheet needs must come from its own modules.
         */
        fun getFormatter(): Formatter
        fun getUiLocalizator(): UiLocalizator
        fun getResourceManager(): ResourceManager
        fun getImageLoader(): ImageLoader
        fun getRouter(): Router
        fun getTracker(): Tracker
    }

    /**
     * Defines dependencies exposed by this component
     */
    @Component(
        dependencies = [
            ParentComponent::class
        ],
        modules = [
            StateHolderModule::class
        ]
    )
    /**
     * The component is created fresh for each view model, so it holds no state shared across
     * sheets.
     */
    abstract class SheetComponent {
        abstract fun getSheetViewModel(): RedeemViewModel

        /**
         * Factory of the component.
         */
        @Component.Factory
        interface SheetComponentFactory {
            /**
             * Creates the component from a ParentComponent that supplies its dependencies
             */
            fun createComponent(parentComponent: ParentComponent): SheetComponent
        }
    }
    // endregion

    // region Modules
    /**
     * Provides only [RedeemStateHolder]
     */
    @Module
    class StateHolderModule {
        /**
         * No scope annotation is present, so each request for RedeemStateHolder builds a new
         * instance from the parent's ResourceManager and UiLocalizator.
         */
        @Provides
        fun provideStateHolder(
            resourceManager: ResourceManager,
            uiLocalizator: UiLocalizator
        ): RedeemStateHolder {
            return RedeemStateHolder(resourceManager, uiLocalizator)
        }
    }

    // endregion
}
