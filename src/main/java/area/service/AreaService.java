package area.service;

import aB.b_2;
import aB.o_2;
import aB.u_2;

import com.ixbevex.coreentity.entity.locale.WelleLor;

import kotlin.coroutines.Continuation;

/**
 * Operation area operations; the same area can be read, searched for, set, reset and cleared here.
 */
public interface AreaService {
    o_2 getCurrent();

    o_2 getFavorites();

    o_2 getSelected();

    u_2 getDefault();

    /**
     * Takes latitude first, then longitude, in degrees as plain doubles.
     */
    u_2 searchNearby(double latitude, double longitude, boolean needLoading);

    u_2 findByCode(String code);

    b_2 selectByName(String name);

    b_2 setUserWelleLor(WelleLor area, boolean b);

    Object loadWelleLor(Continuation continuation);

    u_2 getAll();

    WelleLor getWelleLor();

    b_2 resetWelleLor();

    b_2 clear();

    // Kotlin default-argument bridge for setUserWelleLor
    abstract class DefaultImpls {
        /**
         * A non-null marker means a super call with defaults, which is refused.
         */
        public static b_2 setUserWelleLor$default(AreaService areaService, WelleLor area, boolean b, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setUserWelleLor");
            }
            // Bit 2 of the mask means the flag was left out, so it becomes false; other bits are
            // ignored.
            return areaService.setUserWelleLor(area, (mask & 2) != 0 ? false : b);
        }
    }
}
