/*
 * Moxy view-state proxy for ChooserView. Each call is wrapped in a ViewCommand, recorded in the
 * command queue, forwarded to every attached view, then reported back so the queue can apply the
 * command's strategy. showData uses SingleStateStrategy, so only the latest data is kept and
 * replayed to views that attach later. The three prompt commands use OneExecutionStateStrategy, so
 * each is delivered at most once and waits in the queue if no view is attached.
 */
package app.media.strip;

import java.util.Iterator;

import app.media.strip.LanveViaState;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;

public class MediaChooserViewState extends MvpViewState implements ChooserView {
    /**
     * Holds the state so the command can be replayed onto a view that attaches later.
     */
    public class ShowDataCommand extends ViewCommand<ChooserView> {
        public final LanveViaState data;

        ShowDataCommand(LanveViaState lanveViaState) {
            // The first argument is the command tag; SingleStateStrategy clears every earlier
            // queued command when this one is added.
            super("showData", SingleStateStrategy.class);
            this.data = lanveViaState;
        }

        @Override
        public void apply(ChooserView view) {
            view.showData(this.data);
        }
    }

    public class ShowImageOrVideoChooserCommand extends ViewCommand<ChooserView> {
        ShowImageOrVideoChooserCommand() {
            // OneExecutionStateStrategy removes the command from the queue once it has been
            // applied.
            super("showImageOrVideoChooser", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChooserView view) {
            view.showImageOrVideoChooser();
        }
    }

    public class ShowCameraPermissionDeniedDescriptionCommand extends ViewCommand<ChooserView> {
        ShowCameraPermissionDeniedDescriptionCommand() {
            super("showCameraPermissionDeniedDescription", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChooserView view) {
            view.showCameraPermissionDeniedDescription();
        }
    }

    public class ShowMaxNumberOfItemsExceededWarningCommand extends ViewCommand<ChooserView> {
        ShowMaxNumberOfItemsExceededWarningCommand() {
            super("showMaxNumberOfItemsExceededWarning", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChooserView view) {
            view.showMaxNumberOfItemsExceededWarning();
        }
    }

    @Override
    public void showData(LanveViaState state) {
        ShowDataCommand command = new ShowDataCommand(state);
        // beforeApply runs first so the command is queued even when no view is attached, and is
        // then replayed on attach.
        this.viewCommands.beforeApply(command);
        // With no attached views the method returns before afterApply, which leaves the command
        // queued for the next view.
        if (this.hasNotView()) {
            return;
        }
        // Calls each attached view directly rather than through command.apply; the effect is the
        // same.
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) ((ChooserView) iterator.next()).showData(state);
        // afterApply lets the strategy keep or drop the command now that the views have seen it;
        // SingleStateStrategy keeps it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showImageOrVideoChooser() {
        ShowImageOrVideoChooserCommand command = new ShowImageOrVideoChooserCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) ((ChooserView) iterator.next()).showImageOrVideoChooser();
        // For this one-execution command, afterApply removes it, so a reattached view does not
        // open the chooser again.
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showCameraPermissionDeniedDescription() {
        ShowCameraPermissionDeniedDescriptionCommand command = new ShowCameraPermissionDeniedDescriptionCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) ((ChooserView) iterator.next()).showCameraPermissionDeniedDescription();
        this.viewCommands.afterApply(command);
    }

    @Override
    public void showMaxNumberOfItemsExceededWarning() {
        ShowMaxNumberOfItemsExceededWarningCommand command = new ShowMaxNumberOfItemsExceededWarningCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) ((ChooserView) iterator.next()).showMaxNumberOfItemsExceededWarning();
        this.viewCommands.afterApply(command);
    }
}
