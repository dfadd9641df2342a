package app.inject.component2;

import app.core.coordinator.Coordinator;

/**
 * Writes the coordinator field directly, so the fragment must expose it with non-private access.
 */
public abstract class TargetInjector {

    public static void setBinding(PayNowSubscriptionFragment subject,
            Coordinator support) {
        subject.coordinator = support;
    }

}
