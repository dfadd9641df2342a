/*
 * Stands between a presenter and any attached map views. Each MapView2 call is wrapped in a
 * command object that records its arguments. The command is registered in the viewCommands queue,
 * forwarded to every view currently attached, and then marked applied. Because registration
 * happens before the attached check, calls made while no view is attached are not lost, since Moxy
 * replays the queue to a view when it attaches. Each command class uses AddToEndSingleStrategy, so
 * the queue keeps at most one command of each kind, the latest.
 */
package app.map.view;

import app.map.model.LatLng2;

import com.ixbevex.servicescore.entity.exception.ResolvableApiException;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class MapViewState extends MvpViewState<MapView2> implements MapView2 {
    public void addMarker(LatLng2 latLng) {
        AddMarkerCommand addMarkerCommand = new AddMarkerCommand(latLng);
        // beforeApply must run before the attached check so the command is kept for replay. With
        // AddToEndSingleStrategy it also drops an earlier queued addMarker, so a view attached
        // later sees only the most recent marker.
        this.viewCommands.beforeApply(addMarkerCommand);
        // With no views attached, the call stops after queuing, and the recorded command is what a
        // view receives later.
        if (hasNotView()) {
            return;
        }
        // Forwards to every attached view directly with the original arguments, not through the
        // command object.
        for (MapView2 view : this.views) {
            view.addMarker(latLng);
        }
        // afterApply follows delivery; AddToEndSingleStrategy leaves the command queued, which is
        // why it is replayed to later attachments.
        this.viewCommands.afterApply(addMarkerCommand);
    }

    public void showPinnedPoint() {
        ShowPinnedPointCommand showPinnedPointCommand = new ShowPinnedPointCommand();
        this.viewCommands.beforeApply(showPinnedPointCommand);
        if (hasNotView()) {
            return;
        }
        for (MapView2 view : this.views) {
            view.showPinnedPoint();
        }
        this.viewCommands.afterApply(showPinnedPointCommand);
    }

    public void hideGoToSystemSettings() {
        HideGoToSystemSettingsCommand hideGoToSystemSettingsCommand = new HideGoToSystemSettingsCommand();
        this.viewCommands.beforeApply(hideGoToSystemSettingsCommand);
        if (hasNotView()) {
            return;
        }
        for (MapView2 view : this.views) {
            view.hideGoToSystemSettings();
        }
        this.viewCommands.afterApply(hideGoToSystemSettingsCommand);
    }

    public void showGoToSystemSettingsDialog() {
        ShowGoToSystemSettingsDialogCommand showGoToSystemSettingsDialogCommand = new ShowGoToSystemSettingsDialogCommand();
        this.viewCommands.beforeApply(showGoToSystemSettingsDialogCommand);
        if (hasNotView()) {
            return;
        }
        for (MapView2 view : this.views) {
            view.showGoToSystemSettingsDialog();
        }
        this.viewCommands.afterApply(showGoToSystemSettingsDialogCommand);
    }

    public void moveToLocation(LatLng2 location, float zoom) {
        MoveToLocationCommand moveToLocationCommand = new MoveToLocationCommand(location, zoom);
        // Worked case: moveToLocation(a, 10f) then moveToLocation(b, 15f) with no view attached
        // leaves one queued command holding b and 15f, so the view attached afterwards moves once,
        // straight to b.
        this.viewCommands.beforeApply(moveToLocationCommand);
        if (hasNotView()) {
            return;
        }
        for (MapView2 view : this.views) {
            view.moveToLocation(location, zoom);
        }
        this.viewCommands.afterApply(moveToLocationCommand);
    }

    public void showLocationServiceRequired(ResolvableApiException resolvableApiException) {
        ShowLocationServiceRequiredCommand showLocationServiceRequiredCommand = new ShowLocationServiceRequiredCommand(resolvableApiException);
        this.viewCommands.beforeApply(showLocationServiceRequiredCommand);
        if (hasNotView()) {
            return;
        }
        for (MapView2 view : this.views) {
            view.showLocationServiceRequired(resolvableApiException);
        }
        this.viewCommands.afterApply(showLocationServiceRequiredCommand);
    }

    /**
     * Holds the target and zoom captured at call time; replay reuses them, not the current state.
     */
    public class MoveToLocationCommand extends ViewCommand {
        public final LatLng2 location;
        public final float zoom;

        MoveToLocationCommand(LatLng2 location, float zoom) {
            // The strategy class decides how this command is placed in the queue.
            super("moveToLocation", AddToEndSingleStrategy.class);
            this.location = location;
            this.zoom = zoom;
        }

        public void dispatch(MapView2 mapView) {
            mapView.moveToLocation(this.location, this.zoom);
        }

        /**
         * The entry point used on replay: it casts the generic view to MapView2, which holds
         * because this state serves MapView2 views, then dispatches.
         */
        public void apply(MvpView mvpView) {
            dispatch((MapView2) mvpView);
        }
    }

    public class AddMarkerCommand extends ViewCommand {
        public final LatLng2 marker;

        AddMarkerCommand(LatLng2 latLng) {
            super("addMarker", AddToEndSingleStrategy.class);
            this.marker = latLng;
        }

        public void dispatch(MapView2 mapView) {
            mapView.addMarker(this.marker);
        }

        public void apply(MvpView mvpView) {
            dispatch((MapView2) mvpView);
        }
    }

    public class HideGoToSystemSettingsCommand extends ViewCommand {
        HideGoToSystemSettingsCommand() {
            super("hideGoToSystemSettings", AddToEndSingleStrategy.class);
        }

        public void dispatch(MapView2 mapView) {
            mapView.hideGoToSystemSettings();
        }

        public void apply(MvpView mvpView) {
            dispatch((MapView2) mvpView);
        }
    }

    public class ShowGoToSystemSettingsDialogCommand extends ViewCommand {
        ShowGoToSystemSettingsDialogCommand() {
            super("showGoToSystemSettingsDialog", AddToEndSingleStrategy.class);
        }

        public void dispatch(MapView2 mapView) {
            mapView.showGoToSystemSettingsDialog();
        }

        public void apply(MvpView mvpView) {
            dispatch((MapView2) mvpView);
        }
    }

    public class ShowPinnedPointCommand extends ViewCommand {
        ShowPinnedPointCommand() {
            super("showPinnedPoint", AddToEndSingleStrategy.class);
        }

        public void dispatch(MapView2 mapView) {
            mapView.showPinnedPoint();
        }

        public void apply(MvpView mvpView) {
            dispatch((MapView2) mvpView);
        }
    }

    public class ShowLocationServiceRequiredCommand extends ViewCommand {
        public final ResolvableApiException exception;

        ShowLocationServiceRequiredCommand(ResolvableApiException resolvableApiException) {
            super("showLocationServiceRequired", AddToEndSingleStrategy.class);
            // Keeps the exception object itself, so a view attached later can still act on it.
            this.exception = resolvableApiException;
        }

        public void dispatch(MapView2 mapView) {
            mapView.showLocationServiceRequired(this.exception);
        }

        public void apply(MvpView mvpView) {
            dispatch((MapView2) mvpView);
        }
    }
}
