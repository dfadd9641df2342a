package app.navigation;

import app.authorization.AuthorizationScreen;
import app.chatannouncement.ChatAnnouncement;
import app.deeplink.DeeplinkCommand;
import app.redeem.RedeemState;
import app.rules.DisplayRule;

import com.ixbevex.coreentity.entity.appinfo.VersionInfo;

import moxy.MvpView;

/**
 * Screen-level navigation contract. Calls normally arrive through AppViewState, which queues them
 * while no view is attached.
 */
public interface AppView extends MvpView {
   void showRedeemSuccessBottomSheetDialog(RedeemState.Result.Success success);

   void showDeeplink(DeeplinkCommand.Open deeplink);

   void showMain();

   void showRedeemFailedBottomSheetDialog(RedeemState.Result.Failure failure);

   void showBannerRule(DisplayRule rule);

   void showAnnouncementRule(DisplayRule rule);

   /**
    * Paired with hideForceUpdate, which takes no arguments and has its own command.
    */
   void showForceUpdate(VersionInfo info);

   /**
    * fromDeeplink is passed through unchanged to the view.
    */
   void showStory(String storyId, boolean fromDeeplink);

   void showChatAnnouncement(ChatAnnouncement announcement, String chatId);

   /**
    * force is passed through unchanged. Its meaning is left to the implementing view.
    */
   void showAuthorizationScreen(AuthorizationScreen.Entry entry, boolean force);

   void showSplash();

   void back();

   void hideForceUpdate();
}
