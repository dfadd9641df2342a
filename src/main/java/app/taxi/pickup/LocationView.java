package app.taxi.pickup;

import app.presenters2.ListPresenterView;

import com.ixbevex.coreentity.entity.geo.Location;

import app.availability.WelleLorState;

import app.errors.ErrorKind;

import java.util.List;

/**
 * Declares display operations for a screen built on a list of Location values, on top of
 * ListPresenterView: filling, clearing and refreshing the list, progress, empty, message and
 * dialog states, and navigation such as showing a map or finishing.
 */
public interface LocationView extends ListPresenterView {
    void showItems(List<Location> list);

    void showProgress();

    void setRefreshing(boolean z);

    void clearItems();

    void showFilter(ErrorKind errorKind);

    void showNoResults();

    void showMessage(String str, boolean z);

    void showDialog(WelleLorState.Authorized authorized);

    void hideKeyboard2();

    void showMap2();

    void finishView();

    void showLocation(Location location);
}
