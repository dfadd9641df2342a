/*
 * Implements StringResource by delegating number-to-text formatting to the injected UiLocalizator.
 */
package app.data

import com.ixbevex.coreui.ui.UiLocalizator

class LocalizedStringProvider(
	private val uiLocalizator: UiLocalizator
) : StringResource {

	override fun getString(number: Int): String {
		return uiLocalizator.formatNumber(number)
	}
}
