/*
 * Builds the Dagger component for the image-crop screen. The factory null-checks the
 * CropImageComponent and pairs it with a new CropImageCoordinatorProvider. Inside the component, a
 * DoubleCheck-wrapped provider creates a Cicerone on its first use, and both coordinator() and
 * consumerHandle() read that same instance. The remaining accessors forward to the parent
 * component with null checks, and showMode writes a router, session and store into a
 * MediaCaptureFragment.
 */
package app.di.screen;

import app.core.viewmodel.ClientProvider;

import com.ixbevex.coreui.ui.ErrorHandler;

import seldeto.ActivityModule;

import app.forms.FormInjector;
import app.forms.MediaCaptureFragment;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import ru.terrakok.cicerone.Cicerone;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public abstract class ScreenComponentFactory {
    public static CropImageScreens.CropImageFragment.Factory create() {
        return new ScreenComponentFactoryImpl();
    }

    private static final class ScreenComponentFactoryImpl implements CropImageScreens.CropImageFragment.Factory {
        @Override
        public CropImageScreens.CropImageFragment create(CropImageScreens.CropImageComponent cropImageComponent) {
            Preconditions.checkNotNull(cropImageComponent);
            return new ScreenComponentImpl(new CropImageCoordinatorProvider(), cropImageComponent);
        }
    }

    /**
     * Holds one Cicerone per component, shared by coordinator and consumerHandle.
     */
    private static final class ScreenComponentImpl extends CropImageScreens.CropImageFragment {
        /**
         * Not final because initSubscriptions assigns it after the field initialisers have run.
         * The constructor always sets it before coordinator() or consumerHandle() can be reached.
         */
        private dagger.internal.Provider subscriptionProvider;
        private final ScreenComponentImpl component = this;
        private final CropImageScreens.CropImageComponent dependencies;
        private final CropImageCoordinatorProvider module;

        private ScreenComponentImpl(CropImageCoordinatorProvider coordinatorProvider, CropImageScreens.CropImageComponent cropImageComponent) {
            this.dependencies = cropImageComponent;
            this.module = coordinatorProvider;
            initSubscriptions(coordinatorProvider, cropImageComponent);
        }

        private void initSubscriptions(CropImageCoordinatorProvider coordinatorProvider, CropImageScreens.CropImageComponent cropImageComponent) {
            // DoubleCheck keeps the first result and returns it from every later get(). Without
            // the wrapper, each get() would call through to ClientProvider again.
            subscriptionProvider = DoubleCheck.provider(ClientProvider.of(coordinatorProvider));
        }

        private MediaCaptureFragment injectFields(MediaCaptureFragment mediaCaptureFragment) {
            // Each value passes through checkNotNullFromComponent, so a parent getter that returns
            // null throws here instead of leaving a null field. getUserProfile supplies the router
            // as a FeatureCoordinator.
            FormInjector.setRouter(mediaCaptureFragment, (FeatureCoordinator) Preconditions.checkNotNullFromComponent(dependencies.getUserProfile()));
            FormInjector.setSession(mediaCaptureFragment, (ActivityModule) Preconditions.checkNotNullFromComponent(dependencies.getTracer()));
            FormInjector.setStore(mediaCaptureFragment, (ErrorHandler) Preconditions.checkNotNullFromComponent(dependencies.getFavouritesFlow()));
            return mediaCaptureFragment;
        }

        @Override
        public ErrorHandler getFavouritesFlow() {
            return (ErrorHandler) Preconditions.checkNotNullFromComponent(dependencies.getFavouritesFlow());
        }

        @Override
        public ActivityModule getTracer() {
            return (ActivityModule) Preconditions.checkNotNullFromComponent(dependencies.getTracer());
        }

        @Override
        public FeatureCoordinator coordinator() {
            // module.getCoordinator is invoked on every call, each time with the kept Cicerone.
            // The coordinator is therefore built over the same Cicerone that consumerHandle()
            // returns.
            return SubscriptionResolver.unwrapSubscription(module, (Cicerone) subscriptionProvider.get());
        }

        @Override
        public Cicerone consumerHandle() {
            return (Cicerone) subscriptionProvider.get();
        }

        @Override
        public void showMode(MediaCaptureFragment mediaCaptureFragment) {
            injectFields(mediaCaptureFragment);
        }
    }
}
