/*
 * Builds the screen-scoped object graph that yields a FiltersViewModel. newFactory returns a
 * factory whose create null-checks the owner screen and dependencies and wraps them in a
 * component. Each getScreen call then assembles a fresh view model from the owner, a new
 * FiltersStateHolder, two chat list mappers built from the dependencies' service provider, and the
 * theme and storage providers cast to the types the constructor expects. Nothing is cached, so two
 * getScreen calls give distinct view models and state holders.
 */
package app.di11;

import dagger.internal.Preconditions;

import app.route.AppScreen;

import catalog.filters.FiltersStateHolder;
import catalog.filters.FiltersViewModel;

import chat.list.ChatListMapper;
import chat.list.SecondaryChatListMapper;

import catalog.store.CatalogFiltersMemoryStore;
import search.SearchInteractor;
import app.callbacks4.ServiceProvider;

public abstract class ComponentFactory {
    public static ScreenFactory.ScreenComponent.Factory newFactory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements ScreenFactory.ScreenComponent.Factory {
        private ComponentFactoryImpl() {
        }

        @Override // app.di11.ScreenFactory.ScreenComponent.Factory
        public ScreenFactory.ScreenComponent create(AppScreen owner, ScreenFactory.Dependencies dependencies) {
            // Checking here makes a null owner or dependencies throw at creation, not later inside
            // getScreen.
            Preconditions.checkNotNull(owner);
            Preconditions.checkNotNull(dependencies);
            return new ComponentImpl(dependencies, owner);
        }
    }

    private static final class ComponentImpl extends ScreenFactory.ScreenComponent {
        private final AppScreen owner;
        private final ScreenFactory.Dependencies dependencies;
        private final ComponentImpl self;

        private ComponentImpl(ScreenFactory.Dependencies dependencies, AppScreen appScreen) {
            this.self = this;
            this.owner = appScreen;
            this.dependencies = dependencies;
        }

        private ChatListMapper provideCache() {
            // Builds a new mapper on every call, and a null service provider throws from
            // checkNotNullFromProvides.
            return new ChatListMapper((ServiceProvider) Preconditions.checkNotNullFromProvides(this.dependencies.getServiceProvider()));
        }

        private SecondaryChatListMapper provideStore() {
            return new SecondaryChatListMapper((ServiceProvider) Preconditions.checkNotNullFromProvides(this.dependencies.getServiceProvider()));
        }

        @Override // app.di11.ScreenFactory.ScreenComponent
        public FiltersViewModel getScreen() {
            return new FiltersViewModel(this.owner, (SearchInteractor) Preconditions.checkNotNullFromProvides(this.dependencies.getThemeProvider()), new FiltersStateHolder(), provideStore(), provideCache(), (CatalogFiltersMemoryStore) Preconditions.checkNotNullFromProvides(this.dependencies.getStorageInfo()));
        }
    }
}
