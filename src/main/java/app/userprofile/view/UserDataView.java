/*
 * Screen contract for the user profile: loading, a sync toggle, and the profile with an untyped
 * list.
 */
package app.userprofile.view;

import com.ixbevex.coreentity.entity.user.UserProfile;

import java.util.List;

import moxy.MvpView;

public interface UserDataView extends MvpView {

    void showLoading();

    void showSynchronizing(boolean synchronizing);

    void showData(UserProfile userProfile, List documents);

}
