/*
 * Implements every AppView call by wrapping its arguments in a ViewCommand, giving it to the Moxy
 * command queue, and then forwarding the call to each attached view. The queue's strategy decides
 * what is kept for views that attach later. Every command except showStory uses
 * OneExecutionStateStrategy, and showStory uses AddToEndStrategy. Each command class keeps its
 * arguments in final fields, and its apply casts the generic MvpView back to AppView and repeats
 * the same call. That is how queued calls reach a view after it attaches.
 */
package app.navigation;

import com.ixbevex.auth.ui.authflow.AuthFlowFragment;
import app.status.Announcement;
import app.command.DeeplinkModule;
import app.chat.model.ChatEffect;
import announcement3.AnnouncementRule;

import com.ixbevex.coreentity.entity.appinfo.VersionInfo;

import java.util.Iterator;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

// Records view commands and replays them to every attached AppView.
public class AppViewState extends MvpViewState implements AppView {
   /**
    * Every method in this class follows the same steps: record the command, stop if no view is
    * attached, otherwise call each view and then report the command as applied.
    */
   @Override
   public void showRedeemSuccessBottomSheetDialog(ChatEffect.LoyaltyRedeem.LoyaltyRedeemSuccess success) {
      ShowRedeemSuccessBottomSheetDialogCommand command = new ShowRedeemSuccessBottomSheetDialogCommand(success);
      // Recording happens before the attached-view check, so a call made while no view is attached
      // is not lost. The queue can apply it once a view attaches.
      viewCommands.beforeApply(command);
      // Returning here skips afterApply, so a one-execution command stays queued until a view
      // attaches and runs it.
      if (hasNotView()) {
         return;
      }
      // Iterates over every attached view. With two attached views, the dialog is requested twice,
      // once on each.
      for (Iterator iterator = views.iterator(); iterator.hasNext();) {
         AppView view = (AppView) iterator.next();
         view.showRedeemSuccessBottomSheetDialog(success);
      }
      // Lets the command's strategy update the queue now that the call has run. For a
      // one-execution command, this means it is not replayed on a later attach.
      viewCommands.afterApply(command);
   }

   /**
    * The deeplink arguments stay inside the command until it runs, so a deeplink that arrives with
    * no view attached is delivered when one attaches.
    */
   @Override
   public void showDeeplink(DeeplinkModule.DeeplinkArgs deeplink) {
      ShowDeeplinkCommand command = new ShowDeeplinkCommand(deeplink);
      viewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (Iterator iterator = views.iterator(); iterator.hasNext();) {
         AppView view = (AppView) iterator.next();
         view.showDeeplink(deeplink);
      }
      viewCommands.afterApply(command);
   }

   /**
    * showMain carries no arguments, so its command only repeats the bare call.
    */
   @Override
   public void showMain() {
      ShowMainCommand command = new ShowMainCommand();
      viewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (Iterator iterator = views.iterator(); iterator.hasNext();) {
         AppView view = (AppView) iterator.next();
         view.showMain();
      }
      viewCommands.afterApply(command);
   }

   /**
    * Follows the same path as the success dialog. Success and failure each have their own command
    * class and view method.
    */
   @Override
   public void showRedeemFailedBottomSheetDialog(ChatEffect.LoyaltyRedeem.LoyaltyRedeemFailed failure) {
      ShowRedeemFailedBottomSheetDialogCommand command = new ShowRedeemFailedBottomSheetDialogCommand(failure);
      viewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (Iterator iterator = views.iterator(); iterator.hasNext();) {
         AppView view = (AppView) iterator.next();
         view.showRedeemFailedBottomSheetDialog(failure);
      }
      viewCommands.afterApply(command);
   }

   /**
    * Takes the same AnnouncementRule type as showAnnouncementRule but records a different command
    * and calls a different view method.
    */
   @Override
   public void showBannerRule(AnnouncementRule rule) {
      ShowBannerRuleCommand command = new ShowBannerRuleCommand(rule);
      viewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (Iterator iterator = views.iterator(); iterator.hasNext();) {
         AppView view = (AppView) iterator.next();
         view.showBannerRule(rule);
      }
      viewCommands.afterApply(command);
   }

   @Override
   public void showAnnouncementRule(AnnouncementRule rule) {
      ShowAnnouncementRuleCommand command = new ShowAnnouncementRuleCommand(rule);
      viewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (Iterator iterator = views.iterator(); iterator.hasNext();) {
         AppView view = (AppView) iterator.next();
         view.showAnnouncementRule(rule);
      }
      viewCommands.afterApply(command);
   }

   /**
    * Paired with hideForceUpdate. Both are one-execution, so once a view has run them neither is
    * replayed to a view that attaches afterwards.
    */
   @Override
   public void showForceUpdate(VersionInfo info) {
      ShowForceUpdateCommand command = new ShowForceUpdateCommand(info);
      viewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (Iterator iterator = views.iterator(); iterator.hasNext();) {
         AppView view = (AppView) iterator.next();
         view.showForceUpdate(info);
      }
      viewCommands.afterApply(command);
   }

   /**
    * Unlike every other method here, the command uses AddToEndStrategy and stays in the queue
    * after afterApply. For example, calling showStory(storyId, true) and later attaching a
    * recreated view makes that view receive showStory(storyId, true) again.
    */
   @Override
   public void showStory(String storyId, boolean fromDeeplink) {
      ShowStoryCommand command = new ShowStoryCommand(storyId, fromDeeplink);
      viewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (Iterator iterator = views.iterator(); iterator.hasNext();) {
         AppView view = (AppView) iterator.next();
         view.showStory(storyId, fromDeeplink);
      }
      viewCommands.afterApply(command);
   }

   /**
    * Both the announcement and the chatId travel together in one command, so a delayed delivery
    * keeps them paired.
    */
   @Override
   public void showChatAnnouncement(Announcement announcement, String chatId) {
      ShowChatAnnouncementCommand command = new ShowChatAnnouncementCommand(announcement, chatId);
      viewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (Iterator iterator = views.iterator(); iterator.hasNext();) {
         AppView view = (AppView) iterator.next();
         view.showChatAnnouncement(announcement, chatId);
      }
      viewCommands.afterApply(command);
   }

   /**
    * entry and force are forwarded unchanged. The queue keeps them only until a view has run the
    * call.
    */
   @Override
   public void showAuthorizationScreen(AuthFlowFragment.FlowStartPoint entry, boolean force) {
      ShowAuthorizationScreenCommand command = new ShowAuthorizationScreenCommand(entry, force);
      viewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (Iterator iterator = views.iterator(); iterator.hasNext();) {
         AppView view = (AppView) iterator.next();
         view.showAuthorizationScreen(entry, force);
      }
      viewCommands.afterApply(command);
   }

   @Override
   public void showSplash() {
      ShowSplashCommand command = new ShowSplashCommand();
      viewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (Iterator iterator = views.iterator(); iterator.hasNext();) {
         AppView view = (AppView) iterator.next();
         view.showSplash();
      }
      viewCommands.afterApply(command);
   }

   /**
    * As a one-execution command, a back step issued with no view attached runs once on the next
    * attach and is not repeated on later attaches.
    */
   @Override
   public void back() {
      BackCommand command = new BackCommand();
      viewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (Iterator iterator = views.iterator(); iterator.hasNext();) {
         AppView view = (AppView) iterator.next();
         view.back();
      }
      viewCommands.afterApply(command);
   }

   /**
    * Carries no arguments and does not remove a queued showForceUpdate. It is simply another call
    * recorded after it.
    */
   @Override
   public void hideForceUpdate() {
      HideForceUpdateCommand command = new HideForceUpdateCommand();
      viewCommands.beforeApply(command);
      if (hasNotView()) {
         return;
      }
      for (Iterator iterator = views.iterator(); iterator.hasNext();) {
         AppView view = (AppView) iterator.next();
         view.hideForceUpdate();
      }
      viewCommands.afterApply(command);
   }

   /**
    * Command classes are non-static inner classes whose constructors have no access modifier, so
    * only code in app.navigation can create them.
    */
   public class ShowSplashCommand extends ViewCommand {
      ShowSplashCommand() {
         // The first argument is the method name, used as the command's tag. The second argument
         // picks the queue strategy.
         super("showSplash", OneExecutionStateStrategy.class);
      }

      public void applyTo(AppView view) {
         view.showSplash();
      }

      /**
       * The queue passes an untyped MvpView, so it must hand this command only AppView instances,
       * or the cast throws ClassCastException.
       */
      @Override
      public void apply(MvpView view) {
         applyTo((AppView) view);
      }
   }

   /**
    * entry and force are final and fixed at creation, so a delayed run uses the values from the
    * original call.
    */
   public class ShowAuthorizationScreenCommand extends ViewCommand {
      public final AuthFlowFragment.FlowStartPoint entry;
      public final boolean force;

      ShowAuthorizationScreenCommand(AuthFlowFragment.FlowStartPoint entry, boolean force) {
         super("showAuthorizationScreen", OneExecutionStateStrategy.class);
         this.entry = entry;
         this.force = force;
      }

      public void applyTo(AppView view) {
         view.showAuthorizationScreen(entry, force);
      }

      @Override
      public void apply(MvpView view) {
         applyTo((AppView) view);
      }
   }

   public class ShowMainCommand extends ViewCommand {
      ShowMainCommand() {
         super("showMain", OneExecutionStateStrategy.class);
      }

      public void applyTo(AppView view) {
         view.showMain();
      }

      @Override
      public void apply(MvpView view) {
         applyTo((AppView) view);
      }
   }

   public class BackCommand extends ViewCommand {
      BackCommand() {
         super("back", OneExecutionStateStrategy.class);
      }

      public void applyTo(AppView view) {
         view.back();
      }

      @Override
      public void apply(MvpView view) {
         applyTo((AppView) view);
      }
   }

   public class ShowDeeplinkCommand extends ViewCommand {
      public final DeeplinkModule.DeeplinkArgs deeplink;

      ShowDeeplinkCommand(DeeplinkModule.DeeplinkArgs deeplink) {
         super("showDeeplink", OneExecutionStateStrategy.class);
         this.deeplink = deeplink;
      }

      public void applyTo(AppView view) {
         view.showDeeplink(deeplink);
      }

      @Override
      public void apply(MvpView view) {
         applyTo((AppView) view);
      }
   }

   public class ShowForceUpdateCommand extends ViewCommand {
      public final VersionInfo info;

      ShowForceUpdateCommand(VersionInfo info) {
         super("showForceUpdate", OneExecutionStateStrategy.class);
         this.info = info;
      }

      public void applyTo(AppView view) {
         view.showForceUpdate(info);
      }

      @Override
      public void apply(MvpView view) {
         applyTo((AppView) view);
      }
   }

   public class HideForceUpdateCommand extends ViewCommand {
      HideForceUpdateCommand() {
         super("hideForceUpdate", OneExecutionStateStrategy.class);
      }

      public void applyTo(AppView view) {
         view.hideForceUpdate();
      }

      @Override
      public void apply(MvpView view) {
         applyTo((AppView) view);
      }
   }

   public class ShowAnnouncementRuleCommand extends ViewCommand {
      public final AnnouncementRule rule;

      ShowAnnouncementRuleCommand(AnnouncementRule rule) {
         super("showAnnouncementRule", OneExecutionStateStrategy.class);
         this.rule = rule;
      }

      public void applyTo(AppView view) {
         view.showAnnouncementRule(rule);
      }

      @Override
      public void apply(MvpView view) {
         applyTo((AppView) view);
      }
   }

   public class ShowBannerRuleCommand extends ViewCommand {
      public final AnnouncementRule rule;

      ShowBannerRuleCommand(AnnouncementRule rule) {
         super("showBannerRule", OneExecutionStateStrategy.class);
         this.rule = rule;
      }

      public void applyTo(AppView view) {
         view.showBannerRule(rule);
      }

      @Override
      public void apply(MvpView view) {
         applyTo((AppView) view);
      }
   }

   public class ShowChatAnnouncementCommand extends ViewCommand {
      public final Announcement announcement;
      public final String chatId;

      ShowChatAnnouncementCommand(Announcement announcement, String chatId) {
         super("showChatAnnouncement", OneExecutionStateStrategy.class);
         this.announcement = announcement;
         this.chatId = chatId;
      }

      public void applyTo(AppView view) {
         view.showChatAnnouncement(announcement, chatId);
      }

      @Override
      public void apply(MvpView view) {
         applyTo((AppView) view);
      }
   }

   public class ShowRedeemSuccessBottomSheetDialogCommand extends ViewCommand {
      public final ChatEffect.LoyaltyRedeem.LoyaltyRedeemSuccess success;

      ShowRedeemSuccessBottomSheetDialogCommand(ChatEffect.LoyaltyRedeem.LoyaltyRedeemSuccess success) {
         super("showRedeemSuccessBottomSheetDialog", OneExecutionStateStrategy.class);
         this.success = success;
      }

      public void applyTo(AppView view) {
         view.showRedeemSuccessBottomSheetDialog(success);
      }

      @Override
      public void apply(MvpView view) {
         applyTo((AppView) view);
      }
   }

   public class ShowRedeemFailedBottomSheetDialogCommand extends ViewCommand {
      public final ChatEffect.LoyaltyRedeem.LoyaltyRedeemFailed failure;

      ShowRedeemFailedBottomSheetDialogCommand(ChatEffect.LoyaltyRedeem.LoyaltyRedeemFailed failure) {
         super("showRedeemFailedBottomSheetDialog", OneExecutionStateStrategy.class);
         this.failure = failure;
      }

      public void applyTo(AppView view) {
         view.showRedeemFailedBottomSheetDialog(failure);
      }

      @Override
      public void apply(MvpView view) {
         applyTo((AppView) view);
      }
   }

   public class ShowStoryCommand extends ViewCommand {
      public final String storyId;
      public final boolean fromDeeplink;

      ShowStoryCommand(String storyId, boolean fromDeeplink) {
         // AddToEndStrategy appends this command and leaves it in the queue after it runs. It is
         // the only command in this class kept for replay.
         super("showStory", AddToEndStrategy.class);
         this.storyId = storyId;
         this.fromDeeplink = fromDeeplink;
      }

      public void applyTo(AppView view) {
         view.showStory(storyId, fromDeeplink);
      }

      @Override
      public void apply(MvpView view) {
         applyTo((AppView) view);
      }
   }
}
