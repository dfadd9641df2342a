/*
 * Groups the referral screen's component contracts under one stateless holder. INSTANCE exposes
 * getFragment, FragmentComponentBase is what FragmentModuleFactory implements, and
 * FragmentDependencies is what that component must be given.
 */
package app.coordinator2;

import androidx.fragment.app.Fragment;

import app.core.viewmodel.BaseComponentActivity;
import coordinator.ProductListView;
import app.autosave.SupportTopic;
import app.faq.FaqScreen;
import app.di.components.FaqNavigator;
import app.guestmode.GuestModeViewModel;
import referral.ui.main.ScreenModule;
import interactor.SessionRevampInteractor;

public final class FragmentSingleton {
    public static final FragmentSingleton INSTANCE = new FragmentSingleton();

    /**
     * The private constructor keeps INSTANCE the only object; it holds no fields, so sharing it
     * carries no state.
     */
    private FragmentSingleton() {
    }

    public final Fragment getFragment() {
        // Creates a new fragment on every call rather than reusing one.
        return ReferralFragment.Companion.newInstance();
    }

    /**
     * Its three nested classes are implicitly public and static as interface members. Only
     * FragmentComponentHolder carries data, a SupportTopic fixed at construction.
     */
    public interface FragmentComponentFactory extends ProductListView {

        public final class FragmentComponentStub implements FragmentComponentFactory {
        }

        public final class FragmentComponentAlt implements FragmentComponentFactory {
        }

        public final class FragmentComponentHolder implements FragmentComponentFactory {
            private final SupportTopic topic;

            public FragmentComponentHolder(SupportTopic supportTopic) {
                this.topic = supportTopic;
            }

            public final SupportTopic getHolderEntry() {
                return this.topic;
            }
        }
    }

    public static abstract class FragmentComponentBase extends BaseComponentActivity implements ScreenModule.ScreenDependencies, FaqScreen.FaqDependencies, FaqNavigator.FaqDependencies {
        public interface FragmentBaseFactory {
            FragmentComponentBase create(FragmentDependencies fragmentDependencies);
        }

        public abstract GuestModeViewModel buildFragmentHolder();

        public abstract void injectMembers(ReferralFragment referralFragment);
    }

    public interface FragmentDependencies extends FragmentDependencyGraph {
        /**
         * The only addition over FragmentDependencyGraph; FragmentModuleFactory uses it to build
         * the SessionModeCollector.
         */
        SessionRevampInteractor getClock();
    }
}
