/*
 * Moxy view for a sync screen. It shows loading, empty and data states, sharing and synchronizing
 * progress, and a read-contacts permission request.
 */
package app.sync.view;

import java.util.List;

import moxy.MvpView;

public interface SyncView extends MvpView {
    void hideSharingProgress();

    void showData(List blocks, List counts);

    void showLoading();

    void showNoData();

    void showRequestReadContactsPermission();

    void showSharingProgress();

    void showSynchronizing(boolean state);
}
