/*
 * Declares a reactive address store with a stream to observe, plus completables that set a
 * guest-mode address or clear it.
 */
package address;

import io.reactivex.Completable;
import io.reactivex.Observable;

import com.ixbevex.coreentity.entity.geo.GuestModeAddress;

public interface AddressStore {

    Observable getStream();

    Completable withAddress(GuestModeAddress address);

    Completable clear();
}
