/*
 * Builds the sheet component that creates RedeemViewModel instances from services of a parent
 * component. The public factory checks the parent and creates a Component with a fresh
 * StateHolderFactory. initialize then wires two providers, which read a StringResolver and a
 * DateFormatter from the parent, into a cached ControllerProvider. Each getSheetViewModel call
 * builds a new view model from the parent's tracker, image loader and router, a new
 * ExchangeViewModel and the shared ExchangeStateMapper.
 */
package app.module;

import app.error.ExchangeStateMapper;
import app.error.ExchangeViewModel;
import app.error.RedeemViewModel;
import app.ui.DateFormatter;
import app.ui.StringResolver;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public abstract class ModuleFactories {
    public static RedeemSheetModule.SheetComponent.SheetComponentFactory createFactory() {
        return new Factory();
    }

    private static final class Factory implements RedeemSheetModule.SheetComponent.SheetComponentFactory {
        @Override
        public RedeemSheetModule.SheetComponent createComponent(RedeemSheetModule.ParentComponent parentComponent) {
            // A null parent component is rejected here with IllegalStateException, before any
            // wiring happens.
            Preconditions.checkBuilderRequirement(parentComponent);
            return new Component(new RedeemSheetModule.StateHolderFactory(), parentComponent);
        }
    }

    private static final class Component extends RedeemSheetModule.SheetComponent {
        private final Component self = this;

        private final RedeemSheetModule.ParentComponent parentComponent;

        private dagger.internal.Provider stringResolverProvider;

        private dagger.internal.Provider settingsProvider;

        private dagger.internal.Provider controllerProvider;

        private Component(RedeemSheetModule.StateHolderFactory stateHolderFactory, RedeemSheetModule.ParentComponent parentComponentParam) {
            this.parentComponent = parentComponentParam;
            // initialize must run in the constructor, because getSheetViewModel reads
            // controllerProvider and would fail while it is still null.
            initialize(stateHolderFactory, parentComponentParam);
        }

        private void initialize(final RedeemSheetModule.StateHolderFactory stateHolderFactory, final RedeemSheetModule.ParentComponent parentComponentParam) {
            this.stringResolverProvider = new ModelProvider(parentComponentParam);
            this.settingsProvider = new SettingsProvider(parentComponentParam);
            // DoubleCheck.provider caches the first ExchangeStateMapper, so every view model from
            // this component shares one mapper, and the parent lookups behind it run only once.
            this.controllerProvider = DoubleCheck.provider(ControllerProvider.create(stateHolderFactory, stringResolverProvider, settingsProvider));
        }

        @Override
        public RedeemViewModel getSheetViewModel() {
            // A parent accessor that returns null makes checkNotNull throw NullPointerException,
            // so no view model is built with a missing tracker, image loader or router.
            return new RedeemViewModel(Preconditions.checkNotNull(parentComponent.getTracker()), new ExchangeViewModel(), Preconditions.checkNotNull(parentComponent.getImageLoader()), (ExchangeStateMapper) controllerProvider.get(), Preconditions.checkNotNull(parentComponent.getRouter()));
        }

        private static final class ModelProvider implements dagger.internal.Provider {
            private final RedeemSheetModule.ParentComponent parentComponent;

            ModelProvider(RedeemSheetModule.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public StringResolver get() {
                return Preconditions.checkNotNull(parentComponent.getResourceManager());
            }
        }

        private static final class SettingsProvider implements dagger.internal.Provider {
            private final RedeemSheetModule.ParentComponent parentComponent;

            SettingsProvider(RedeemSheetModule.ParentComponent parentComponent) {
                this.parentComponent = parentComponent;
            }

            @Override
            public DateFormatter get() {
                return Preconditions.checkNotNull(parentComponent.getUiLocalizator());
            }
        }
    }
}
