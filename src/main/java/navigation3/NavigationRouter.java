package navigation3;

import aB.b_2;
import aB.o_2;

import java.util.Set;

public interface NavigationRouter {
    b_2 bindScreen(String str);

    b_2 bindScreens(Set<String> set);

    o_2 getNavigator();

    o_2 getRouter();
}
