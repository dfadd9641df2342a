package Ak;

import app.core.coordinator.MembersInjector;
import faq.FaqTopicFragment;

public abstract class DependencyInjector {
    /**
     * Assigns the field directly after construction, so FaqTopicFragment.coordinator must stay
     * visible to this package.
     */
    public static void setDependency(FaqTopicFragment receiver, MembersInjector delegate) {
        receiver.coordinator = delegate;
    }
}
