/*
 * Moxy view state for AvatarView2 that forwards each call to the attached views and also records
 * it as a command for later replay. Each method builds a command and passes it to
 * viewCommands.beforeApply. It then stops if no view is attached; otherwise it calls every
 * attached view and reports afterApply. Both commands use AddToEndSingleStrategy, so the queue
 * keeps only the latest call of each kind.
 */
package app.avatar;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AvatarViewState extends MvpViewState<AvatarView2> implements
        AvatarView2 {

    public class ShowAvatarCommand extends ViewCommand<AvatarView2> {
        public final String avatarUrl;

        ShowAvatarCommand(String avatarUrl) {
            super("showAvatar", AddToEndSingleStrategy.class);
            this.avatarUrl = avatarUrl;
        }

        @Override
        public void apply(AvatarView2 mvpView) {
            mvpView.showAvatar(avatarUrl);
        }
    }

    @Override
    public void showAvatar(String avatarUrl) {
        // beforeApply runs before the no-view check, so a URL sent while no view is attached is
        // still queued and replayed to a view that attaches later.
        ShowAvatarCommand command = new ShowAvatarCommand(avatarUrl);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AvatarView2 view : this.views) {
            view.showAvatar(avatarUrl);
        }
        this.viewCommands.afterApply(command);
    }

    public class UpdateAfterErrorCommand extends ViewCommand<AvatarView2> {
        UpdateAfterErrorCommand() {
            super("updateAfterError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AvatarView2 mvpView) {
            mvpView.updateAfterError();
        }
    }

    @Override
    public void updateAfterError() {
        UpdateAfterErrorCommand command = new UpdateAfterErrorCommand();
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (AvatarView2 view : this.views) {
            view.updateAfterError();
        }
        this.viewCommands.afterApply(command);
    }
}
