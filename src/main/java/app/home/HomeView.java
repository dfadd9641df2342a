/*
 * Home screen view contract: show data and signal first-page load completion.
 */
package app.home;

import java.util.List;
import java.util.Map;

import moxy.MvpView;

public interface HomeView extends MvpView {
    void showData(List list, Map days, boolean spacers);

    void showFirstPageLoadingFinished();
}
