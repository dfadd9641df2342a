/*
 * Declares the invite screen's view commands for a Moxy presenter: loading, syncing, the contacts
 * permission prompt, the data list, the share link and the empty state.
 */
package app.invites;

import java.util.List;

import moxy.MvpView;

public interface InvitesView extends MvpView {
    void showLoading();

    void showSynchronizing(boolean isSynchronizing);

    void showRequestReadContactsPermission();

    void showData(List data);

    void showShareInvite(String shareUrl);

    void showEmptyState();
}
