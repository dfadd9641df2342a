/*
 * RxJava Single contract: fetch one item by id, a filtered page, or everything.
 */
package app.api2;

import io.reactivex.Single;

public interface Fetcher {
    Single fetchOne(String id);

    Single fetchPage(String id, int page, int size, String filter);

    Single fetchAll();
}
