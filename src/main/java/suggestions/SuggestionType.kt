/*
 * Tags a suggestion list with its kind, each carrying the string resource for the list heading;
 * both commerce kinds share one.
 */
package suggestions

import app.resources.ResourceIds

sealed class SuggestionType(val labelRes: Int) {
    data object History : SuggestionType(ResourceIds.suggestionsHistoryTitle)

    data object Related : SuggestionType(ResourceIds.suggestionsRelatedTitle)

    sealed class Commerce : SuggestionType(ResourceIds.suggestionsCommerceTitle) {
        data object Product : Commerce()

        data object Merchant : Commerce()
    }
}
