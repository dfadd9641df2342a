/*
 * Builds a promo label view state by passing the background through BackgroundMapper and
 * converting the text attributes.
 */
package app.catalog.mapper

import app.ui.labels.PromoLabelViewState
import app.ui.labels.PromoLabel
import styling.toTextViewState

object SummaryMapper {

    fun PromoLabel.toSummary(): PromoLabelViewState {
        return PromoLabelViewState(
            background = BackgroundMapper.toBackground(background),
            textState = textAttributes.toTextViewState()
        )
    }
}
