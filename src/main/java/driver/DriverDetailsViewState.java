/*
 * Moxy view-state proxy for DriverDetailsView2: showContent records a command, forwards the driver
 * to every attached view, then reports the command as applied.
 */
package driver;

import com.ixbevex.coreentity.entity.driver.Driver;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class DriverDetailsViewState extends MvpViewState<DriverDetailsView2> implements DriverDetailsView2 {
    @Override
    public void showContent(Driver driver) {
        ShowContentCommand showContentCommand = new ShowContentCommand(driver);
        viewCommands.beforeApply(showContentCommand);

        // With no view attached the command stays recorded, so a view that attaches later still
        // gets the driver through apply().
        if (hasNotView()) return;

        for(DriverDetailsView2 view : views) {
            view.showContent(driver);
        }

        viewCommands.afterApply(showContentCommand);
    }

    public class ShowContentCommand extends ViewCommand<DriverDetailsView2> {
        public final Driver driver;

        ShowContentCommand(Driver driver) {
            // AddToEndSingleStrategy keeps only the newest showContent command queued.
            super("showContent", AddToEndSingleStrategy.class);
            this.driver = driver;
        }

        @Override
        public void apply(DriverDetailsView2 mvpView) {
            mvpView.showContent(driver);
        }
    }
}
