/*
 * Declares a store of app.autosave.SaveMode entries. Each change, whether by single entry, by
 * numeric id or in bulk, is handed back as an operation to subscribe to. Three methods hand back
 * untyped streams for reading.
 */
package app.data.cache;

import java.util.List;

/**
 * Cache operations return io.reactivex.Completable values, and observe methods return io.reactivex.Observable values.
 */
public interface CacheStore
{
    io.reactivex.Completable clear() ;

    io.reactivex.Completable remove() ;

    io.reactivex.Completable refresh() ;

    io.reactivex.Completable put(app.autosave.SaveMode key) ;

    io.reactivex.Completable update(app.autosave.SaveMode key) ;

    io.reactivex.Completable removeById(long id) ;

    io.reactivex.Completable addAll(List<app.autosave.SaveMode> items) ;

    io.reactivex.Observable observeItems() ;

    io.reactivex.Observable observeCount() ;

    io.reactivex.Observable observeLatest() ;
}
