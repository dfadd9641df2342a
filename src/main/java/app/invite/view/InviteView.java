/*
 * Operations an invite presenter drives on its screen, from loading and permissions to contacts
 * and sharing.
 */
package app.invite.view;

import java.util.List;

import moxy.MvpView;

public interface InviteView extends MvpView {

    void showSynchronizing(boolean ok);
    void showLoading();
    void showRequestReadContactsPermission();
    void showData(List contacts);
    void showShareInvite(String code);
    void showEmptyState();
}
