/*
 * Assigns a FeatureCoordinator to PayNowSubscriptionFragment.coordinator, as called from
 * ComponentImpl.injectTarget.
 */
package app.inject.component2;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

public abstract class TargetInjector {

    public static void setBinding(PayNowSubscriptionFragment subject,
            FeatureCoordinator support) {
        subject.coordinator = support;
    }

}
