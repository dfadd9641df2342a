/*
 * Moxy view with one callback announcing that a chat update is required.
 */
package chat.update;

import com.ixbevex.coreentity.entity.appinfo.VersionInfo;

import moxy.MvpView;

public interface ChatUpdateView extends MvpView {

    void showChatUpdateRequired(VersionInfo versionInfo);

}
