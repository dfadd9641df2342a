package features;

import io.reactivex.Completable;
import io.reactivex.Observable;

import com.ixbevex.coreentity.entity.settings.FeatureToggles;

/**
 * Maps a set of feature toggles to a Completable and exposes the Observable settings.
 */
public interface FeatureGateFactory {
    Completable resolve(FeatureToggles toggles);
    Observable getSettings();
}
