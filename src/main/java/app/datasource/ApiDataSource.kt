package app.datasource

import io.reactivex.rxjava3.core.Completable

/**
 * The backend call that unregisters Tabby; completes once the backend accepted it.
 */
interface ApiDataSource {

    fun observeResults(): Completable
}
