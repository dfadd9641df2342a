/*
 * Moxy view contract made of six display calls, covering loading, sync state, a contacts
 * permission request, data, a share invite and an empty state.
 */
package presenter.views;

import java.util.List;

import moxy.MvpView;

public interface ProfileView extends MvpView {
    void showLoading();

    void showSynchronizing(boolean synchronizing);

    void showRequestReadContactsPermission();

    void showData(List data);

    void showShareInvite(String link);

    void showEmptyState();
}
