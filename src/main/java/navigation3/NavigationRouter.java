/*
 * Binds one or many screens by URL as Completables and exposes navigator and router Observables.
 */
package navigation3;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Set;

public interface NavigationRouter {
    Completable bindScreen(String url);

    Completable bindScreens(Set<String> urls);

    Observable getNavigator();

    Observable getRouter();
}
