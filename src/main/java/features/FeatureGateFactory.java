package features;

import aB.b_2;
import aB.o_2;

import com.ixbevex.coreentity.entity.settings.FeatureToggles;

/**
 * Maps a set of feature toggles to a b_2 and exposes the o_2 settings.
 */
public interface FeatureGateFactory {
    b_2 resolve(FeatureToggles toggles);
    o_2 getSettings();
}
