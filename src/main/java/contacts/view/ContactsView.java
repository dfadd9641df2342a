/*
 * Moxy view for the contacts screen: empty, loading, synchronizing, permission-request and data
 * states.
 */
package contacts.view;

import java.util.List;

import moxy.MvpView;

public interface ContactsView extends MvpView {

    void showNoContacts();
    void showLoading();
    void showSynchronizing(boolean synchronizing);
    void showRequestReadContactsPermission();
    void showData(List data);

}
