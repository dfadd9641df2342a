/*
 * Two view callbacks: show an avatar by URL, or update after an error.
 */
package app.avatar;

import moxy.MvpView;

public interface AvatarView2 extends MvpView {

    void showAvatar(String avatarUrl);

    void updateAfterError();
}
