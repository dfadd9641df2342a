/*
 * Builds the create favorite address screen, either empty or for an existing favorite, and defines
 * its Dagger component. The component takes its services from Dependencies. It also implements the
 * map picker and edit address info dependency interfaces, so those nested features can be created
 * from it.
 */
package com.ixbevex.addresspicker

import androidx.fragment.app.Fragment
import com.ixbevex.addresspicker.ui.CreateFavoriteAddressFragment
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction

object CreateFavoriteAddressFeature {

    fun createNewFavoriteAddressFragment(
            uiParams: EditAddressInfoFeature.UIParams
    ): Fragment {
        // Neither entry point passes an address place; a null favId marks a new favorite.
        return CreateFavoriteAddressFragment.create(
                addressPlace = null,
                favId = null,
                uiParams = uiParams
        )
    }

    fun createEditFavoriteAddressFragment(
            id: String,
            uiParams: EditAddressInfoFeature.UIParams
    ): Fragment {
        // Differs from the new-favorite case only in favId, which names the favorite to edit.
        return CreateFavoriteAddressFragment.create(
                addressPlace = null,
                favId = id,
                uiParams = uiParams
        )
    }

    interface Dependencies : CreateFavoriteAddressFeatureDependencies


    sealed class Action : FeatureAction {
        class Exit : Action()
    }

    @FeatureRetainScope
    @dagger.Component(
            modules = [CreateFavoriteAddressFeatureCoordinatorModule::class],
            dependencies = [Dependencies::class]
    )
    abstract class Component : HostComponent(), MapPickerFeature.Dependencies, EditAddressInfoFeature.Dependencies {

        abstract fun inject(fragment: CreateFavoriteAddressFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(
                    dependencies: Dependencies
            ): Component
        }
    }

}
