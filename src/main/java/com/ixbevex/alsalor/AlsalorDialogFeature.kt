/*
 * Sets up dependency injection for the bottom-sheet dialog. The Dagger component needs only a
 * UiLocalizator and can inject the dialog fragment, and createDialogFragment builds that fragment
 * from widget data.
 */
package com.ixbevex.alsalor

import androidx.fragment.app.DialogFragment
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.alsalor.entity.AlsalorWidgetData
import com.ixbevex.alsalor.ui.AlsalorBarBottomSheetDialog

object AlsalorDialogFeature {

	interface Dependencies {
		val uiLocalizator: UiLocalizator
	}

	@dagger.Component(dependencies = [Dependencies::class])
	@FeatureRetainScope
	abstract class Component : ScopedComponent() {

		abstract fun inject(fragment: AlsalorBarBottomSheetDialog)

		@dagger.Component.Factory
		interface Factory {

			fun create(dependencies: Dependencies): Component
		}
	}

	/**
	 * Only calls the dialog's own create factory. It does not build or touch the component above.
	 */
	fun createDialogFragment(data: AlsalorWidgetData): DialogFragment =
		AlsalorBarBottomSheetDialog.create(data)
}
