/*
 * Moxy view contract for a driver map. Callers use it to move the camera, set or clear driver
 * markers, show a driver location and route, and place pick-up and drop-off markers with an icon
 * URL.
 */
package map;

import app.map.model.LatLng2;
import app.map.model.LatLngBounds2;

import com.ixbevex.coreentity.entity.order.Order;
import com.ixbevex.corestomp.entity.StompDriverLocation;
import com.ixbevex.orders.presentation.history.HistoryListItem;

import java.util.List;

import moxy.MvpView;

public interface DriverMapView extends MvpView {
    void moveCameraToPoint(LatLng2 latLng2, float zoom);

    void setDriversMarkers(List drivers);

    void moveCameraToBounds(LatLngBounds2 bounds);

    void clearDriversMarkers();

    void showDropOffMarker(HistoryListItem.OrderItem dropOffOrder, String iconUrl);

    void showDriverLocation(StompDriverLocation driverDto);

    void showDriverRoute(List history);

    void showPickUpMarker(Order order, String iconUrl);
}
