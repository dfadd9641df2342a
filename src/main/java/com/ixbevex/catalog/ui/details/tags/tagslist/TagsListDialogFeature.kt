/*
 * Sets up the tags-list dialog for Dagger and defines what it exposes. The Component is built
 * through its Factory from Dependencies supplied by the host and injects the bottom-sheet
 * fragment. The fragment reports a choice back as an Action.
 */
package com.ixbevex.catalog.ui.details.tags.tagslist

import androidx.fragment.app.DialogFragment
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.catalog.Tag
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator

object TagsListDialogFeature {

    @FeatureRetainScope
    @dagger.Component(dependencies = [Dependencies::class])
    abstract class Component: ScopedComponent() {
        abstract fun inject(fragment: TagsListBottomSheetDialogFragment)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    /**
     * The host must provide these, and they are what the fragment injects.
     */
    interface Dependencies {
        val coordinator: FeatureCoordinator<Action>
        val tagsListStore: TagsListStore

        val uiLocalizator: UiLocalizator
    }

    /**
     * SelectTag is the only action, and it carries the tag the user tapped.
     */
    sealed class Action : FeatureAction {
        class SelectTag(val tag: Tag) : Action()
    }

    fun createDialogFragment(): DialogFragment {
        return TagsListBottomSheetDialogFragment.create()
    }
}
