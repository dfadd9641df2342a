/*
 * Declares area operations as RxJava streams, plus one synchronous getter and one coroutine-style
 * loader.
 */
package area.service;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import com.ixbevex.coreentity.entity.locale.WelleLor;

import kotlin.coroutines.Continuation;

public interface AreaService {
    Observable getCurrent();

    Observable getFavorites();

    Observable getSelected();

    Single getDefault();

    Single searchNearby(double latitude, double longitude, boolean needLoading);

    Single findByCode(String code);

    Completable selectByName(String name);

    Completable setUserWelleLor(WelleLor area, boolean b);

    /**
     * A Continuation parameter with an Object result is the JVM form of a Kotlin suspend function;
     * the result is either the value or a suspension marker.
     */
    Object loadWelleLor(Continuation continuation);

    Single getAll();

    WelleLor getWelleLor();

    Completable resetWelleLor();

    Completable clear();

    // Kotlin default-argument bridge for setUserWelleLor
    abstract class DefaultImpls {
        /**
         * Bit 2 of mask means b was omitted and becomes false: mask 2 with b true passes false,
         * while mask 0 passes b unchanged. A non-null marker signals a super call, which is
         * rejected.
         */
        public static Completable setUserWelleLor$default(AreaService areaService, WelleLor area, boolean b, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setUserWelleLor");
            }
            return areaService.setUserWelleLor(area, (mask & 2) != 0 ? false : b);
        }
    }
}
