/*
 * Supplies injection bindings for place autocomplete: a source that makes session tokens, and two
 * bindings that expose existing implementations under interface types.
 */
package app.factory5

import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import dagger.Provides
import places.autocomplete.AutocompleteDataSource
import places.autocomplete.ItemPresenter
import places.autocomplete.PlaceDetailsDataSource
import places.autocomplete.ScreenController
import places.autocomplete.SessionToken
import autocomplete.AutocompleteSessionToken2
import autocomplete.DataSource

class PlacesModule {
    @Provides
    internal fun provideTokenProvider(): DataSource = DataSource { createSessionToken() }

    /**
     * Each call makes a new Places SDK token and wraps it in SessionToken, so every invocation of
     * the provided source yields a separate session.
     */
    private fun createSessionToken(): AutocompleteSessionToken2 {
        val token = AutocompleteSessionToken.newInstance()
        return SessionToken(token)
    }

    @Provides
    fun bindRepository(impl: AutocompleteDataSource): ItemPresenter = impl

    @Provides
    fun bindSource(impl: PlaceDetailsDataSource): ScreenController = impl
}
