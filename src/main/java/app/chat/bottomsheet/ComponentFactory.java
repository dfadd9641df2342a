/*
 * Builds the dependency graph behind the announcements bottom sheet. The factory's create checks
 * its four inputs for null and constructs BottomSheetComponent with a new BottomSheetModule, and
 * that constructor wires every provider at once. Afterwards, getContentViewModel returns the
 * announcement chat view model and setBinding injects the context and a LifecycleHandler into the
 * fragment. Both draw on one cached LifecycleHandler per component. Values from Dependencies come
 * through small providers that read them again on each get.
 */
package app.chat.bottomsheet;

import app.chat.bottomsheet.AnnouncementBottomSheetLauncher.BottomSheetHost;
import announcements.AnnouncementsInjection.BottomSheetHost.Factory;
import app.chat.bottomsheet.AnnouncementBottomSheetLauncher.BottomSheetModule;
import announcements.AnnouncementsInjection.Dependencies;
import app.callbacks4.LifecycleHandler;
import chat.announcement.AnnouncementChatViewModel;
import announcementchat.AnnouncementChatViewModelFactory;
import announcementview.AnnouncementFormatterFactory;
import announcementview.AnnouncementModelFactory;
import app.chat.announcement.ChatAnnouncementsBottomSheetDialogFragment;
import app.chat.announcement.ServiceMembersInjector;
import app.chat.autosave.ChatInternalInteractor;
import app.keystore.PairConsumer;
import app.lifecycle.LifecycleContract;
import app.chat.model.Announcement;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import java.util.Locale;

public abstract class ComponentFactory {
  /**
   * Returns a new stateless factory on each call; separate create calls yield independent
   * components, each with its own cached view model and handler.
   */
  public static Factory factory() {
    return new BottomSheetHostFactory();
  }

  private static final class BottomSheetHostFactory implements Factory {
    @Override
    public BottomSheetHost create(
        Announcement configuration,
        Locale locale,
        Context context,
        Dependencies dependencies) {
      // All four inputs are passed through Preconditions.b before the component is built; none of them is
      // optional.
      Preconditions.checkNotNull(configuration);
      Preconditions.checkNotNull(locale);
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(dependencies);
      return new BottomSheetComponent(
          new BottomSheetModule(),
          dependencies,
          configuration,
          locale,
          context);
    }
  }

  /**
   * DoubleCheck wrapping makes the LifecycleHandler and the view model single instances within one
   * component, but not across components.
   */
  private static final class BottomSheetComponent extends BottomSheetHost {
    private final Context context;

    private final BottomSheetComponent self = this;

    private Provider announcementProvider;

    private Provider chatInternalInteractorProvider;

    private Provider lifecycleHandlerProvider;

    private Provider stringResolverProvider;

    private Provider contextProvider;

    private Provider localeProvider;

    private Provider formatterProvider;

    private Provider announcementModelProvider;

    private Provider announcementFormatterProvider;

    private Provider lifecycleContractProvider;

    private Provider messageRepositoryProvider;

    private Provider announcementChatViewModelProvider;

    private BottomSheetComponent(
        BottomSheetModule bottomSheetModuleParam,
        Dependencies dependenciesParam,
        Announcement announcementParam,
        Locale localeParam,
        Context contextParam) {

      // The context is kept as a field as well as wrapped in a provider, because injectFragment
      // passes it straight to the fragment.
      this.context = contextParam;
      initialize(bottomSheetModuleParam, dependenciesParam, announcementParam, localeParam, contextParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final BottomSheetModule bottomSheetModuleParam,
        final Dependencies dependenciesParam,
        final Announcement announcementParam,
        final Locale localeParam,
        final Context contextParam) {

      // Order matters here: each provider field must be assigned before the line that hands it to
      // a factory, otherwise that factory captures null.
      this.lifecycleContractProvider = new LifecycleContractProvider(dependenciesParam);
      // DoubleCheck caches the first LifecycleHandler built, so LifecycleContract is read from the
      // dependencies only when that first handler is made.
      this.lifecycleHandlerProvider = dagger.internal.DoubleCheck.provider(ReportProviderFactory.create(
          bottomSheetModuleParam,
          this.lifecycleContractProvider));
      this.announcementProvider = dagger.internal.InstanceFactory.create(announcementParam);
      this.announcementModelProvider = AnnouncementModelFactory.create(this.announcementProvider);
      // contextProvider is assigned inside this argument list, which is what gives the formatter
      // line below a non-null contextProvider; moving the formatter above this line would pass
      // null.
      this.stringResolverProvider = SettingsProviderFactory.create(bottomSheetModuleParam,
          this.contextProvider = dagger.internal.InstanceFactory.create(contextParam));
      // localeProvider is likewise assigned inline; the formatter provider is not wrapped in
      // DoubleCheck, so each of its get calls asks the module again.
      FormatterProviderFactory formatterProvider = FormatterProviderFactory.create(bottomSheetModuleParam,
          this.localeProvider = dagger.internal.InstanceFactory.create(localeParam),
          this.contextProvider);
      this.formatterProvider = formatterProvider;
      this.announcementFormatterProvider = AnnouncementFormatterFactory.create(this.stringResolverProvider, formatterProvider);
      this.chatInternalInteractorProvider = new ChatInternalInteractorProvider(dependenciesParam);
      MessageRepositoryProvider messageRepositoryProvider = new MessageRepositoryProvider(dependenciesParam);
      this.messageRepositoryProvider = messageRepositoryProvider;
      // Cached with DoubleCheck, so every getContentViewModel call on this component returns the
      // first view model built. Its factory receives the same cached lifecycleHandlerProvider that
      // injectFragment reads.
      this.announcementChatViewModelProvider = dagger.internal.DoubleCheck.provider(AnnouncementChatViewModelFactory.create(this.announcementModelProvider,
          this.announcementFormatterProvider,
          this.chatInternalInteractorProvider,
          messageRepositoryProvider,
          this.lifecycleHandlerProvider));
    }

    /**
     * Writes the context and the cached LifecycleHandler into the fragment through
     * ServiceMembersInjector and returns the same fragment.
     */
    private ChatAnnouncementsBottomSheetDialogFragment injectFragment(ChatAnnouncementsBottomSheetDialogFragment instance) {
      ServiceMembersInjector.injectContext(instance, context);
      ServiceMembersInjector.injectConfig(instance, (LifecycleHandler) lifecycleHandlerProvider.get());
      return instance;
    }

    @Override
    public AnnouncementChatViewModel getContentViewModel() {
      return (AnnouncementChatViewModel) announcementChatViewModelProvider.get();
    }

    @Override
    public void setBinding(ChatAnnouncementsBottomSheetDialogFragment fragment) {
      injectFragment(fragment);
    }

    private static final class ChatInternalInteractorProvider implements Provider {
      private final Dependencies dependencies;

      ChatInternalInteractorProvider(Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ChatInternalInteractor get() {
        // The value from the dependencies is passed through Preconditions.d on every get call; nothing is
        // cached here.
        return (ChatInternalInteractor) Preconditions.checkNotNullFromComponent(dependencies.getChatInternalInteractor());
      }
    }

    /**
     * Reads LifecycleContract from the dependencies on each get, and only feeds
     * ReportProviderFactory; checkNotNullFromComponent throws NullPointerException on a null
     * result.
     */
    private static final class LifecycleContractProvider implements Provider {
      private final Dependencies dependencies;

      LifecycleContractProvider(Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public LifecycleContract get() {
        return (LifecycleContract) Preconditions.checkNotNullFromComponent(dependencies.getLifecycleContract());
      }
    }

    /**
     * Exposes getMessageRepository as a PairConsumer for the view model factory, with the same
     * null check as the other two providers.
     */
    private static final class MessageRepositoryProvider implements Provider {
      private final Dependencies dependencies;

      MessageRepositoryProvider(Dependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public PairConsumer get() {
        return (PairConsumer) Preconditions.checkNotNullFromComponent(dependencies.getMessageRepository());
      }
    }
  }
}
