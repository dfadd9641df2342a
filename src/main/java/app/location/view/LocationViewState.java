/*
 * Records each presenter call to the location screen as a queued command and forwards it to every
 * attached view, so a view that attaches later or is recreated gets the screen state replayed from
 * the queue. Each interface method builds a matching nested command, registers it with the command
 * queue before dispatch, calls the same method on all current views, and then reports completion
 * to the queue. Every command uses the add-to-end-single strategy, so the queue holds at most one
 * entry per command kind, placed after the others.
 */
package app.location.view;

import com.ixbevex.servicescore.entity.exception.ResolvableApiException;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Presenters call the LocationView methods on this object instead of on a concrete view; the views
 * list and the viewCommands queue come from MvpViewState.
 */
public class LocationViewState extends MvpViewState<LocationView> implements LocationView {

    @Override
    public void enableContinue() {
        // A fresh command is built on every call, so its place in the queue reflects this latest
        // call.
        EnableContinueCommand enableContinueCommand = new EnableContinueCommand();
        // This must run before the view check so the command is queued even when no view is
        // attached; the strategy drops any earlier EnableContinueCommand and appends this one at
        // the end.
        viewCommands.beforeApply(enableContinueCommand);

        // With no view attached, the command stays queued and is applied once a view attaches;
        // afterApply is skipped on this path.
        if (hasNotView()) {
            return;
        }

        // Each attached view gets the call directly, in list order; the queued command itself is
        // not run here.
        for (LocationView view : views) {
            view.enableContinue();
        }

        // Lets the strategy finish its bookkeeping after delivery; with this strategy the command
        // stays in the queue for later replay.
        viewCommands.afterApply(enableContinueCommand);
    }

    @Override
    public void showRequestLocationPermission() {
        // Same queue-then-dispatch order as enableContinue; when several show commands are queued,
        // a newly attached view receives them in queue order, each kind once.
        ShowRequestLocationPermissionCommand showRequestLocationPermissionCommand = new ShowRequestLocationPermissionCommand();
        viewCommands.beforeApply(showRequestLocationPermissionCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showRequestLocationPermission();
        }

        viewCommands.afterApply(showRequestLocationPermissionCommand);
    }

    @Override
    public void showRetryLocationDetection() {
        ShowRetryLocationDetectionCommand showRetryLocationDetectionCommand = new ShowRetryLocationDetectionCommand();
        viewCommands.beforeApply(showRetryLocationDetectionCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showRetryLocationDetection();
        }

        viewCommands.afterApply(showRetryLocationDetectionCommand);
    }

    @Override
    public void showRetryDefaultWelleLor() {
        ShowRetryDefaultWelleLorCommand showRetryDefaultWelleLorCommand = new ShowRetryDefaultWelleLorCommand();
        viewCommands.beforeApply(showRetryDefaultWelleLorCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showRetryDefaultWelleLor();
        }

        viewCommands.afterApply(showRetryDefaultWelleLorCommand);
    }

    @Override
    public void showRetryLocationSettings() {
        ShowRetryLocationSettingsCommand showRetryLocationSettingsCommand = new ShowRetryLocationSettingsCommand();
        viewCommands.beforeApply(showRetryLocationSettingsCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showRetryLocationSettings();
        }

        viewCommands.afterApply(showRetryLocationSettingsCommand);
    }

    @Override
    public void showUnknownLocation() {
        ShowUnknownLocationCommand showUnknownLocationCommand = new ShowUnknownLocationCommand();
        viewCommands.beforeApply(showUnknownLocationCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showUnknownLocation();
        }

        viewCommands.afterApply(showUnknownLocationCommand);
    }

    @Override
    public void showLocationDetecting() {
        ShowLocationDetectingCommand showLocationDetectingCommand = new ShowLocationDetectingCommand();
        viewCommands.beforeApply(showLocationDetectingCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showLocationDetecting();
        }

        viewCommands.afterApply(showLocationDetectingCommand);
    }

    @Override
    public void showResolutionForResult(ResolvableApiException exception) {
        // The exception is stored in the command so a view attaching later receives the same
        // object on replay; calling this again replaces the earlier queued command with one
        // holding the new exception.
        ShowResolutionForResultCommand showResolutionForResultCommand = new ShowResolutionForResultCommand(exception);
        viewCommands.beforeApply(showResolutionForResultCommand);

        if (hasNotView()) {
            return;
        }

        for (LocationView view : views) {
            view.showResolutionForResult(exception);
        }

        viewCommands.afterApply(showResolutionForResultCommand);
    }

    /**
     * Replays enableContinue on a view; the tag string names the view method and the strategy
     * class decides how the command is kept in the queue.
     */
    public class EnableContinueCommand extends
            ViewCommand<LocationView> {
        EnableContinueCommand() {
            super("enableContinue",
                    AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.enableContinue();
        }
    }

    public class ShowRequestLocationPermissionCommand extends
            ViewCommand<LocationView> {
        ShowRequestLocationPermissionCommand() {
            super("showRequestLocationPermission",
                    AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showRequestLocationPermission();
        }
    }

    public class ShowRetryLocationDetectionCommand extends
            ViewCommand<LocationView> {
        ShowRetryLocationDetectionCommand() {
            super("showRetryLocationDetection",
                    AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showRetryLocationDetection();
        }
    }

    public class ShowRetryLocationSettingsCommand extends
            ViewCommand<LocationView> {
        ShowRetryLocationSettingsCommand() {
            super("showRetryLocationSettings",
                    AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showRetryLocationSettings();
        }
    }

    public class ShowRetryDefaultWelleLorCommand extends
            ViewCommand<LocationView> {
        ShowRetryDefaultWelleLorCommand() {
            super("showRetryDefaultWelleLor",
                    AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showRetryDefaultWelleLor();
        }
    }

    public class ShowUnknownLocationCommand extends
            ViewCommand<LocationView> {
        ShowUnknownLocationCommand() {
            super("showUnknownLocation",
                    AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showUnknownLocation();
        }
    }

    public class ShowLocationDetectingCommand extends
            ViewCommand<LocationView> {
        ShowLocationDetectingCommand() {
            super("showLocationDetecting",
                    AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showLocationDetecting();
        }
    }

    /**
     * The only command that carries data: it holds the exception passed to
     * showResolutionForResult.
     */
    public class ShowResolutionForResultCommand extends
            ViewCommand<LocationView> {

        /**
         * Public and final, so the same exception is handed to each view this command is replayed
         * on.
         */
        public final ResolvableApiException exception;

        ShowResolutionForResultCommand(ResolvableApiException exception) {
            super("showResolutionForResult",
                    AddToEndSingleStrategy.class);
            this.exception = exception;
        }

        @Override
        public void apply(LocationView mvpView) {
            mvpView.showResolutionForResult(exception);
        }
    }
}
