/*
 * Exposes settings as a Kotlin Flow and an RxJava Observable; toggles takes FeatureToggles and
 * returns a Completable.
 */
package app.settings;

import kotlinx.coroutines.flow.Flow;
import io.reactivex.Completable;
import io.reactivex.Observable;
import com.ixbevex.coreentity.entity.settings.FeatureToggles;

public interface SettingsComponent {

    Flow  settingsStore();

    Observable  featureFlags();

    Completable  toggles(FeatureToggles flags);


}
