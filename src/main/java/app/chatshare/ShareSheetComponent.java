/*
 * Creates the share dialog's graph: the factory checks the single component it is given and wraps
 * it in an Impl that keeps nothing else. Every value is read from that component on each request
 * and checked for null, so building a presenter or binding a fragment throws as soon as the
 * component returns null for one of them. Nothing is cached between calls.
 */
package app.chatshare;

import app.chat.external.ChatExternalInteractor;
import app.chat4.ChatRepository;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.offline.OfflineSyncSession;
import app.platform.PackageNameSource;
import app.screen.ScreenComponents;
import com.ixbevex.core.model.interactor.session.SessionInteractor;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.StringResolver;
import app.usecase.UseCase;
import com.ixbevex.chatshare.presentation.sharedialog.SharePresenter;
import dagger.internal.Preconditions;
import share.dialog.ShareDialogFragment;
import share.dialog.ShareDialogFragmentInjector;

public abstract class ShareSheetComponent {
   public static ShareDialogFactory.ShareDialogView.Factory factory() {
      return new ShareSheetComponent.Factory();
   }

   /**
    * Stateless; factory() creates a new one on each call.
    */
   private static final class Factory implements ShareDialogFactory.ShareDialogView.Factory {
      private Factory() {
      }

      @Override
      public ShareDialogFactory.ShareDialogView create(ShareDialogFactory.ShareDialogComponent component) {
         // Rejects a null component up front; after this, each getter relies on it being present.
         Preconditions.checkNotNull(component);
         return new ShareSheetComponent.Impl(component);
      }
   }

   private static final class Impl extends ShareDialogFactory.ShareDialogView {
      private final ShareSheetComponent.Impl self;
      private final ShareDialogFactory.ShareDialogComponent component;

      private Impl(ShareDialogFactory.ShareDialogComponent component) {
         this.self = this;
         this.component = component;
      }

      /**
       * Sets five fragment fields in order from the component and returns the same fragment; a
       * null dependency throws partway, with the earlier fields already set.
       */
      private ShareDialogFragment injectShareSheet(ShareDialogFragment fragment) {
         ShareDialogFragmentInjector.injectRouter(fragment, (FeatureCoordinator)Preconditions.checkNotNullFromComponent(this.component.getRouter()));
         ShareDialogFragmentInjector.injectAnalytics(fragment, (OfflineSyncSession)Preconditions.checkNotNullFromComponent(this.component.getOfflineSyncSession()));
         ShareDialogFragmentInjector.injectErrorHandler(fragment, (ErrorHandler)Preconditions.checkNotNullFromComponent(this.component.getErrorHandler()));
         ShareDialogFragmentInjector.injectLocaleSettings(fragment, (LocaleManager)Preconditions.checkNotNullFromComponent(this.component.getLocaleSettings()));
         ShareDialogFragmentInjector.injectPackageNameSource(fragment, (PackageNameSource)Preconditions.checkNotNullFromComponent(this.component.getChatSettings()));
         return fragment;
      }

      @Override
      public SharePresenter getSharePresenter() {
         // Builds a new presenter each call from ten values read from the component, passed by
         // position. The router, locale settings, error handler and offline session come from the
         // same component getters that the fragment injection uses.
         return new SharePresenter((ScreenComponents)Preconditions.checkNotNullFromComponent(this.component.getScreenComponents()), (ChatExternalInteractor)Preconditions.checkNotNullFromComponent(this.component.getChatExternalInteractor()), (ChatRepository)Preconditions.checkNotNullFromComponent(this.component.getChatRepository()), (SessionInteractor)Preconditions.checkNotNullFromComponent(this.component.getSessionInteractor()), (UseCase)Preconditions.checkNotNullFromComponent(this.component.getInviteLinks()), (StringResolver)Preconditions.checkNotNullFromComponent(this.component.getStringResolver()), (LocaleManager)Preconditions.checkNotNullFromComponent(this.component.getLocaleSettings()), (ErrorHandler)Preconditions.checkNotNullFromComponent(this.component.getErrorHandler()), (OfflineSyncSession)Preconditions.checkNotNullFromComponent(this.component.getOfflineSyncSession()), (FeatureCoordinator)Preconditions.checkNotNullFromComponent(this.component.getRouter()));
      }

      @Override
      public void bindCoordinator(ShareDialogFragment fragment) {
         this.injectShareSheet(fragment);
      }
   }
}
