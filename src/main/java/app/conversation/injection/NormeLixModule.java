/*
 * Builds NormeLix components. create returns a builder with no state, and that builder's create
 * null-checks the inputs, makes a new FlowFactory and constructs a component. The component's
 * constructor stores the settings and runs initialize, which sets up cached providers for a
 * MutableSharedFlow of events and a MutableStateFlow. bind injects those mutable flows and a
 * DateFormatter into a NormeLixFragment, while getPresenter gives the presenter flows built from
 * the same two objects. Within one component, the fragment and every presenter are therefore
 * linked through one event flow and one state flow.
 */
package app.conversation.injection;

import app.callbacks4.MediaStorage;
import app.chat.autosave.ChatInternalInteractor;
import app.claims.ItemsContent;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.normelix.NormeLixFragment;
import app.normelix.NormeLixFragmentMembersInjector;
import app.offline.OfflineSyncSession;
import app.selection.ItemsLimiter;
import app.selection.ItemsSelector;
import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import com.ixbevex.chat.presentation.items.picker.NormeLixPresenter;

public abstract class NormeLixModule {

    public static NormeLixFactory.NormeLixComponent.Factory create() {
        return new NormeLixComponentBuilder();
    }

    private final static class NormeLixComponentBuilder implements NormeLixFactory.NormeLixComponent.Factory {

        /**
         * A null itemsContent or dependencies throws NullPointerException before anything is
         * built. This method takes maxItems first and dependencies last, while the component
         * constructor takes flowFactory and dependencies first.
         */
        @Override
        public NormeLixFactory.NormeLixComponent create(
            int maxItems,
            boolean cameraEnabled,
            boolean allowMultiple,
            ItemsContent itemsContent,
            NormeLixFactory.NormeLixDependencies dependencies
        ) {
            // Every argument passes through dagger.internal.Preconditions.b before the component is built.
            dagger.internal.Preconditions.checkNotNull(maxItems);
            dagger.internal.Preconditions.checkNotNull(cameraEnabled);
            dagger.internal.Preconditions.checkNotNull(allowMultiple);
            dagger.internal.Preconditions.checkNotNull(itemsContent);
            dagger.internal.Preconditions.checkNotNull(dependencies);
            // Each component gets its own FlowFactory and, through initialize, its own cached
            // providers.
            return new NormeLixComponentImpl(new NormeLixFactory.FlowFactory() , dependencies,  maxItems, cameraEnabled, allowMultiple, itemsContent);
        }
    }

    private final static class NormeLixComponentImpl extends NormeLixFactory.NormeLixComponent {

        private final NormeLixComponentImpl component = this;
        private final NormeLixFactory.NormeLixDependencies dependencies;
        /**
         * Settings are stored boxed. maxItems reaches the presenter, the ItemsLimiter and the
         * ItemsSelector; cameraEnabled reaches only the ItemsSelector; allowMultiple reaches only
         * the presenter.
         */
        private final Integer maxItems;
        private final ItemsContent itemsContent;
        private final Boolean cameraEnabled;
        private final Boolean allowMultiple;
        private final NormeLixFactory.FlowFactory flowFactory;

        /**
         * Both providers are assigned once in initialize. After that each returns the same flow
         * object on every get, to injectFragment and to the flow helpers alike.
         */
        private dagger.internal.Provider eventsProvider;

        private dagger.internal.Provider stateProvider;

        /**
         * cameraEnabled and allowMultiple are both Boolean, so swapping them at a call site still
         * compiles. create passes them in matching order.
         */
        private NormeLixComponentImpl(
            NormeLixFactory.FlowFactory flowFactory,
            NormeLixFactory.NormeLixDependencies dependencies,
            Integer maxItems,
            Boolean cameraEnabled,
            Boolean allowMultiple,
            ItemsContent itemsContent
        ) {
            this.dependencies = dependencies;
            this.maxItems = maxItems;
            this.itemsContent = itemsContent;
            this.flowFactory = flowFactory;
            this.allowMultiple = allowMultiple;
            this.cameraEnabled = cameraEnabled;
            // initialize runs before the constructor returns, so both providers are set before
            // bind or getPresenter can be called.
            this.initialize(flowFactory, dependencies, maxItems, cameraEnabled, allowMultiple, itemsContent);
        }

        /**
         * Calls ChatStoreProvider on each call, always over the MutableStateFlow cached in
         * stateProvider, which is the same object injectFragment gives the fragment.
         * provideEventFlow does the same with the event flow.
         */
        private kotlinx.coroutines.flow.StateFlow provideStateFlow() {
            return ChatStoreProvider.provide(flowFactory,
                (kotlinx.coroutines.flow.MutableStateFlow) this.stateProvider.get());
        }

        private kotlinx.coroutines.flow.SharedFlow provideEventFlow() {
            return ChatInteractorProvider.provide(flowFactory,
                (kotlinx.coroutines.flow.MutableSharedFlow) this.eventsProvider.get());
        }

        /**
         * DoubleCheck.provider runs each wrapped factory at most once, under a lock, and returns
         * the cached result afterwards.
         */
        private void initialize(
            NormeLixFactory.FlowFactory flowFactory,
            NormeLixFactory.NormeLixDependencies dependencies,
            Integer maxItems,
            Boolean cameraEnabled,
            Boolean allowMultiple,
            ItemsContent itemsContent
        ) {
            // One event flow and one state flow are shared for the lifetime of this component.
            this.eventsProvider = dagger.internal.DoubleCheck.provider(ChatRepositoryFactory.create(flowFactory));
            // dagger.internal.DoubleCheck.d wraps each factory so that get returns the same instance on every call.
            this.stateProvider = dagger.internal.DoubleCheck.provider(DataSourceFactory.create(flowFactory));

        }

        /**
         * A second bind, even with another fragment, hands it the same two flow objects as the
         * first.
         */
        private NormeLixFragment injectFragment(NormeLixFragment instance) {
            NormeLixFragmentMembersInjector.injectDateFormatter(instance, (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(this.dependencies.getDateFormatter()));
            NormeLixFragmentMembersInjector.injectEvents(instance, (kotlinx.coroutines.flow.MutableSharedFlow) this.eventsProvider.get());
            NormeLixFragmentMembersInjector.injectState(instance, (kotlinx.coroutines.flow.MutableStateFlow) this.stateProvider.get());
            return instance;
        }

        private ItemsLimiter provideItemsLimiter() {
            return new ItemsLimiter(this.maxItems);
        }

        /**
         * Builds a new selector on each call from maxItems, cameraEnabled and a DateFormatter
         * fetched at that moment.
         */
        private ItemsSelector provideItemsSelector() {
            return new ItemsSelector(this.maxItems, this.cameraEnabled, (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(this.dependencies.getDateFormatter()));
        }

        /**
         * Each call builds a new presenter, limiter and selector over the component's shared
         * flows. For example, two calls give two presenters whose state flows both derive from one
         * MutableStateFlow. A null from getConversationId, getChatInternalInteractor,
         * getOfflineSyncSession, getStringResolver, getDateFormatter, getErrorHandler,
         * getMediaStorage or getMembersInjector throws NullPointerException here. The coordinator
         * comes from getMembersInjector.
         */
        @Override
        public NormeLixPresenter getPresenter() {
            return new NormeLixPresenter((String) dagger.internal.Preconditions.checkNotNullFromComponent(this.dependencies.getConversationId()),
                this.maxItems,
                this.itemsContent,
                provideStateFlow(),
                provideEventFlow(),
                (ChatInternalInteractor) dagger.internal.Preconditions.checkNotNullFromComponent(this.dependencies.getChatInternalInteractor()),
                (OfflineSyncSession) dagger.internal.Preconditions.checkNotNullFromComponent(this.dependencies.getOfflineSyncSession()),
                (StringResolver) dagger.internal.Preconditions.checkNotNullFromComponent(this.dependencies.getStringResolver()),
                (DateFormatter) dagger.internal.Preconditions.checkNotNullFromComponent(this.dependencies.getDateFormatter()),
                (ErrorHandler) dagger.internal.Preconditions.checkNotNullFromComponent(this.dependencies.getErrorHandler()),
                this.allowMultiple,
                provideItemsSelector(),
                provideItemsLimiter(),
                (MediaStorage) dagger.internal.Preconditions.checkNotNullFromComponent(this.dependencies.getMediaStorage()),
                (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromComponent(this.dependencies.getMembersInjector()));
        }

        @Override
        public void bind(NormeLixFragment instance) {
            injectFragment(instance);
        }
    }
}
