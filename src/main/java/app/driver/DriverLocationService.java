/*
 * Declares RxJava Completable and Observable operations for driver data, taking order and driver
 * ids, plus a free-driver request near a position. DefaultArgs fills omitted trailing arguments of
 * that request before delegating to the interface method.
 */
package app.driver;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface DriverLocationService {
    Completable getFreeDrivers();

    Observable getDriverDetails(String orderUuid);

    Observable getLocation();

    Observable getStatus();

    Completable disconnect();

    Observable getDriverById(String driverId);

    Completable requestFreeDriversLocationByCurrentUserPosition(double lat, double lon, String orderType, boolean unassignedOnly, double street);

    public abstract class DefaultArgs {
        // Bit 8 marks unassignedOnly as defaulted, bit 16 marks street as defaulted
        public static Completable requestFreeDriversLocationByCurrentUserPosition$default(DriverLocationService driverLocationService, double lat, double lon, String orderType, boolean unassignedOnly, double street, int defaultsMask, Object superCall) {
            // A non-null superCall is rejected outright. For example, mask 24 sets both bits, so
            // the call goes out with unassignedOnly false and street 100.0, while lat, lon and
            // orderType pass through as given.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestFreeDriversLocationByCurrentUserPosition");
            }
            if ((defaultsMask & 8) != 0) {
                unassignedOnly = false;
            }
            if ((defaultsMask & 16) != 0) {
                street = 100.0;
            }
            return driverLocationService.requestFreeDriversLocationByCurrentUserPosition(lat, lon, orderType, unassignedOnly, street);
        }
    }
}
