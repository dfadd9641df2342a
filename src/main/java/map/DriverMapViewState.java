/*
 * Moxy view state for DriverMapView. Each method wraps its arguments in a ViewCommand, lets the
 * command queue apply that command's strategy, then forwards the call to every attached view. The
 * queue is replayed to views attached later, so what a new view sees depends on each command's tag
 * and strategy. Pick-up, drop-off and route keep only their latest call. The three driver-marker
 * commands share one tag, and camera moves are not kept.
 */
package map;

import app.map.model.LatLng2;
import app.map.model.LatLngBounds2;

import com.ixbevex.coreentity.entity.order.Order;
import com.ixbevex.corestomp.entity.StompDriverLocation;
import com.ixbevex.orders.presentation.history.HistoryListItem;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class DriverMapViewState extends MvpViewState<DriverMapView> implements DriverMapView {


    @Override
    public void moveCameraToPoint(LatLng2 latLng, float zoom) {
        MoveCameraToPointCommand command = new MoveCameraToPointCommand(latLng, zoom);
        // The command is queued before the view check, but SkipStrategy stores nothing, so a move
        // made while no view is attached reaches no view, now or later.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DriverMapView view : views) {
            view.moveCameraToPoint(latLng, zoom);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setDriversMarkers(List drivers) {
        SetDriversMarkersCommand command = new SetDriversMarkersCommand(drivers);
        // beforeApply runs first so the command is queued even with no view attached.
        // AddToEndSingleTagStrategy first drops any queued command tagged driversMarkers,
        // including location and clear commands.
        viewCommands.beforeApply(command);

        // With no attached view the method stops here and afterApply is not reached; the queued
        // command is applied when a view attaches.
        if (hasNotView()) {
            return;
        }

        // Each attached view receives the same list reference.
        for (DriverMapView view : views) {
            view.setDriversMarkers(drivers);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void moveCameraToBounds(LatLngBounds2 bounds) {
        MoveCameraToBoundsCommand command = new MoveCameraToBoundsCommand(bounds);
        // SkipStrategy means the bounds are pushed only to views attached right now and are never
        // replayed.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DriverMapView view : views) {
            view.moveCameraToBounds(bounds);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void clearDriversMarkers() {
        ClearDriversMarkersCommand command = new ClearDriversMarkersCommand();
        // Clearing replaces any queued set-markers or location command because all three share the
        // driversMarkers tag; e.g. set, location, clear leaves only the clear for replay.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DriverMapView view : views) {
            view.clearDriversMarkers();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDropOffMarker(HistoryListItem.OrderItem dropOffOrder, String iconUrl) {
        ShowDropOffMarkerCommand command = new ShowDropOffMarkerCommand(dropOffOrder, iconUrl);
        // AddToEndSingleStrategy drops any earlier queued ShowDropOffMarkerCommand, so a newly
        // attached view sees only the latest drop-off marker and icon.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DriverMapView view : views) {
            view.showDropOffMarker(dropOffOrder, iconUrl);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDriverLocation(StompDriverLocation driverDto) {
        ShowDriverLocationCommand command = new ShowDriverLocationCommand(driverDto);
        // This uses the same tag as set and clear markers, so a location update evicts a queued
        // marker list; e.g. setDriversMarkers then showDriverLocation replays only the location.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DriverMapView view : views) {
            view.showDriverLocation(driverDto);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showDriverRoute(List history) {
        ShowDriverRouteCommand command = new ShowDriverRouteCommand(history);
        // Only the latest route command is kept for replay.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DriverMapView view : views) {
            view.showDriverRoute(history);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showPickUpMarker(Order order, String iconUrl) {
        ShowPickUpMarkerCommand command = new ShowPickUpMarkerCommand(order, iconUrl);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (DriverMapView view : views) {
            view.showPickUpMarker(order, iconUrl);
        }

        viewCommands.afterApply(command);
    }


    /**
     * Replayable pick-up call whose tag equals the method name; label holds the iconUrl argument.
     */
    public class ShowPickUpMarkerCommand extends ViewCommand<DriverMapView> {
        public final Order order;
        public final String label;


        ShowPickUpMarkerCommand(Order order, String label) {
            super("showPickUpMarker", AddToEndSingleStrategy.class);
            this.order = order;
            this.label = label;
        }


        @Override
        public void apply(DriverMapView mvpView) {
            mvpView.showPickUpMarker(order, label);
        }
    }

    /**
     * label holds the iconUrl argument passed to showDropOffMarker.
     */
    public class ShowDropOffMarkerCommand extends ViewCommand<DriverMapView> {
        public final HistoryListItem.OrderItem dropOff;
        public final String label;


        ShowDropOffMarkerCommand(HistoryListItem.OrderItem dropOff, String label) {
            super("showDropOffMarker", AddToEndSingleStrategy.class);
            this.dropOff = dropOff;
            this.label = label;
        }


        @Override
        public void apply(DriverMapView mvpView) {
            mvpView.showDropOffMarker(dropOff, label);
        }
    }

    public class ShowDriverRouteCommand extends ViewCommand<DriverMapView> {
        public final List history;


        ShowDriverRouteCommand(List history) {
            super("showDriverRoute", AddToEndSingleStrategy.class);
            this.history = history;
        }


        @Override
        public void apply(DriverMapView mvpView) {
            mvpView.showDriverRoute(history);
        }
    }

    public class SetDriversMarkersCommand extends ViewCommand<DriverMapView> {
        public final List drivers;


        SetDriversMarkersCommand(List drivers) {
            // The driversMarkers tag, rather than the method name, is what ties this command to
            // ShowDriverLocationCommand and ClearDriversMarkersCommand for eviction.
            super("driversMarkers", AddToEndSingleTagStrategy.class);
            this.drivers = drivers;
        }


        @Override
        public void apply(DriverMapView mvpView) {
            mvpView.setDriversMarkers(drivers);
        }
    }

    public class ShowDriverLocationCommand extends ViewCommand<DriverMapView> {
        public final StompDriverLocation driverLocation;


        ShowDriverLocationCommand(StompDriverLocation driverLocation) {
            // It shares the driversMarkers tag, so it evicts, and is evicted by, queued marker set
            // and clear commands.
            super("driversMarkers", AddToEndSingleTagStrategy.class);
            this.driverLocation = driverLocation;
        }


        @Override
        public void apply(DriverMapView mvpView) {
            mvpView.showDriverLocation(driverLocation);
        }
    }

    public class ClearDriversMarkersCommand extends ViewCommand<DriverMapView> {
        /**
         * It carries no data; replaying it only clears markers on the newly attached view.
         */
        ClearDriversMarkersCommand() {
            super("driversMarkers", AddToEndSingleTagStrategy.class);
        }


        @Override
        public void apply(DriverMapView mvpView) {
            mvpView.clearDriversMarkers();
        }
    }

    public class MoveCameraToBoundsCommand extends ViewCommand<DriverMapView> {
        public final LatLngBounds2 bounds;

        MoveCameraToBoundsCommand(LatLngBounds2 bounds) {
            super("moveCameraToBounds", SkipStrategy.class);
            this.bounds = bounds;
        }

        @Override
        public void apply(DriverMapView mvpView) {
            mvpView.moveCameraToBounds(bounds);
        }
    }

    /**
     * Holds the point and zoom for one camera move; under SkipStrategy it is not kept in the
     * queue.
     */
    public class MoveCameraToPointCommand extends ViewCommand<DriverMapView> {
        public final LatLng2 point;
        public final float zoom;

        MoveCameraToPointCommand(LatLng2 point, float zoom) {
            super("moveCameraToPoint", SkipStrategy.class);
            this.point = point;
            this.zoom = zoom;
        }

        @Override
        public void apply(DriverMapView mvpView) {
            mvpView.moveCameraToPoint(point, zoom);
        }
    }
}
