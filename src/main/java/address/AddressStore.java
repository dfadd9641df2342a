package address;

import aB.b_2;
import aB.o_2;

import com.ixbevex.coreentity.entity.geo.GuestModeAddress;

/**
 * Holds the guest-mode address and exposes it as a stream.
 */
public interface AddressStore {

    o_2 getStream();

    b_2 withAddress(GuestModeAddress address);

    b_2 clear();
}
