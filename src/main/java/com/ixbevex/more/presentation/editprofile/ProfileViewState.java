/*
 * Records each EditProfileView call as a Moxy command, applies it to every attached view, and
 * keeps it so views that attach later get it replayed. Both commands use AddToEndSingleStrategy,
 * so only the latest profile and the latest progress flag are kept for replay.
 */
package com.ixbevex.more.presentation.editprofile;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ProfileViewState extends MvpViewState<EditProfileView> implements EditProfileView {
  @Override
  public void showProfile(EditProfileView.Profile profile, boolean needSaving) {
    ProfileViewState.ShowDataCommand command = new ProfileViewState.ShowDataCommand(profile, needSaving);
    // beforeApply runs before the view check, so the command is queued even with no view attached
    // and reaches a view when it attaches.
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (EditProfileView view : views) {
      view.showProfile(profile, needSaving);
    }

    // afterApply lets the strategy act once the attached views have received the call.
    viewCommands.afterApply(command);
  }

  @Override
  public void showProgress(boolean needShow) {
    ProfileViewState.ShowProgressCommand command = new ProfileViewState.ShowProgressCommand(needShow);
    viewCommands.beforeApply(command);

    if (hasNotView()) return;

    for (EditProfileView view : views) {
      view.showProgress(needShow);
    }

    viewCommands.afterApply(command);
  }

  public class ShowDataCommand extends ViewCommand<EditProfileView> {
    public final EditProfileView.Profile profile;

    /**
     * This holds the needSaving value passed to showProfile, under the name editable.
     */
    public final boolean editable;

    ShowDataCommand(EditProfileView.Profile profile, boolean editable) {
      super("showData", AddToEndSingleStrategy.class);
      this.profile = profile;
      this.editable = editable;
    }

    public void callView(EditProfileView view) {
      view.showProfile(profile, editable);
    }

    @Override
    public void apply(EditProfileView view) {
      callView(view);
    }
  }

  public class ShowProgressCommand extends ViewCommand<EditProfileView> {
    public final boolean enable;

    ShowProgressCommand(boolean enable) {
      super("showProgress", AddToEndSingleStrategy.class);
      this.enable = enable;
    }

    public void callView(EditProfileView view) {
      view.showProgress(enable);
    }

    @Override
    public void apply(EditProfileView view) {
      callView(view);
    }
  }
}
