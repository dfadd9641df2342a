package com.ixbevex.chat

import androidx.fragment.app.Fragment
import com.ixbevex.chat.entity.damaged.DamagedItemsContent
import com.ixbevex.chat.ui.damageditems.DamagedItemsFlowFragment
import com.ixbevex.chat.ui.damageditems.picker.DamagedNormeLixFeature
import com.ixbevex.core.presentation.StateModel
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.selneza.mediapicker.MediaPickerFeature
import dagger.BindsInstance
import dagger.Provides

/**
 * Base DamagedItemsFeature.
 * Contains all the necessary components, methods and classes for running feature
 */
object DamagedItemsFeature {
    /**
     * Creates DamagedItemsFlowFragment for the given content
     */
    fun createFragment(damagedItemsContent: DamagedItemsContent): Fragment =
        DamagedItemsFlowFragment.create(damagedItemsContent)

    /**
     * Interface for external dependencies required for feature DamagedItemsFeature
     */
    interface Dependencies : DamagedItemsFeatureDependencies

    /**
     * Available navigation [Action] for the [DamagedItemsFeature]
     */
    sealed class Action : FeatureAction {
        /**
         * A class rather than an object, so each exit is a new instance.
         */
        class Exit : Action()
    }

    /**
     * Dagger module for dependencies that don't fit into other components
     */
    @dagger.Module
    internal class Module {

        /**
         * One list instance per feature scope, so the flow fragment and the picker screens that
         * share this component all see the same photo state.
         */
        @FeatureRetainScope
        @Provides
        fun provideDamagedPhotosStateModel(): StateModel<List<String>> {
            // Starts empty; the list is filled as damaged-item photos are chosen.
            return StateModel()
        }
    }


    /**
     * Dagger component for DamagedItemsFeature. Provides [DamagedItemsFlowFragment] to consumers and "injects"
     * dependencies
     */
    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [Module::class, DamagedItemsFeatureCoordinatorModule::class]
    )
    /**
     * Extends the picker and media picker dependency interfaces so the same component can be
     * handed to those nested features as their dependencies.
     */
    internal abstract class Component : HostComponent(), DamagedNormeLixFeature.Dependencies, MediaPickerFeature.Dependencies {
        /**
         * Only the flow fragment is injected here; nested screens get their objects through the
         * dependency interfaces above.
         */
        abstract fun inject(fragment: DamagedItemsFlowFragment)

        /**
         * Component.Factory for DamagedItemsFeature.Component. Used to pass the [DamagedItemsContent] and
         * resolve dependencies for feature [Component]
         */
        @dagger.Component.Factory
        interface Factory {
            // The content is bound as an instance, so anything in this graph can inject
            // DamagedItemsContent without another module.
            fun create(
                @BindsInstance damagedItemsContent: DamagedItemsContent,
                dependencies: Dependencies
            ): Component
        }
    }
}
