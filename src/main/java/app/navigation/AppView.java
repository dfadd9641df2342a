/*
 * Lists the screen-level actions a presenter can ask the root view to perform: the splash, main
 * and authorization screens, deeplinks, stories, announcements and banners, loyalty redeem
 * results, the force-update prompt and going back. AppViewState implements the same interface to
 * queue these calls.
 */
package app.navigation;

import com.ixbevex.auth.ui.authflow.AuthFlowFragment;
import app.status.Announcement;
import app.command.DeeplinkModule;
import app.chat.model.ChatEffect;
import announcement3.AnnouncementRule;

import com.ixbevex.coreentity.entity.appinfo.VersionInfo;

import moxy.MvpView;

public interface AppView extends MvpView {
   void showRedeemSuccessBottomSheetDialog(ChatEffect.LoyaltyRedeem.LoyaltyRedeemSuccess success);

   void showDeeplink(DeeplinkModule.DeeplinkArgs deeplink);

   void showMain();

   void showRedeemFailedBottomSheetDialog(ChatEffect.LoyaltyRedeem.LoyaltyRedeemFailed failure);

   void showBannerRule(AnnouncementRule rule);

   void showAnnouncementRule(AnnouncementRule rule);

   void showForceUpdate(VersionInfo info);

   void showStory(String storyId, boolean fromDeeplink);

   void showChatAnnouncement(Announcement announcement, String chatId);

   void showAuthorizationScreen(AuthFlowFragment.FlowStartPoint entry, boolean force);

   void showSplash();

   void back();

   void hideForceUpdate();
}
