/*
 * Static setter that stores the given FeatureCoordinator in a FaqTopicFragment's coordinator
 * field.
 */
package Ak;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import faq.FaqTopicFragment;

public abstract class DependencyInjector {
    public static void setDependency(FaqTopicFragment receiver, FeatureCoordinator delegate) {
        receiver.coordinator = delegate;
    }
}
