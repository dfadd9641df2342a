/*
 * Holds the latest search query and content in separate nullable fields. Both read null until they
 * are set, and the setters take only non-null values.
 */
package app.search3

import app.cart.flow.SearchContent

class SearchState {

    private var query: String? = null

    private var content: SearchContent? = null

    fun getQuery(): String? {
        return query
    }

    fun getContent(): SearchContent? {
        return content
    }

    fun setQuery(query: String) {
        this.query = query
    }

    fun setContent(content: SearchContent) {
        this.content = content
    }


}
