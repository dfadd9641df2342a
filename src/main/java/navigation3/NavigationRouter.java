package navigation3;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Set;

public interface NavigationRouter {
    Completable bindScreen(String str);

    Completable bindScreens(Set<String> set);

    Observable getNavigator();

    Observable getRouter();
}
