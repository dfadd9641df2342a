package app.data.cache;

import java.util.List;

/**
 * Cache operations return aB.b_2 values, and observe methods return aB.o_2 values.
 */
public interface CacheStore
{
    aB.b_2 clear() ;

    aB.b_2 remove() ;

    aB.b_2 refresh() ;

    aB.b_2 put(app.autosave.SaveMode key) ;

    aB.b_2 update(app.autosave.SaveMode key) ;

    /**
     * Removes an entry by its numeric id rather than by SaveMode value.
     */
    aB.b_2 removeById(long id) ;

    aB.b_2 addAll(List<app.autosave.SaveMode> items) ;

    aB.o_2 observeItems() ;

    aB.o_2 observeCount() ;

    aB.o_2 observeLatest() ;
}
