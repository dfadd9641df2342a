/*
 * Declares 39 accessors that expose dependencies to the chat conversations screen. It has no
 * behaviour of its own. Only getDateFormatter and getSessionInteractor are named after the type
 * they return, so when wiring a new consumer, pick an accessor by its return type.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import app.ui.DateFormatter;
import com.ixbevex.coreui.ui.ErrorHandler;
import app.ui.PaymentIconProvider;
import app.ui.PaymentPartFormatter;
import app.ui.StringResolver;

import app.core.args.Navigator;
import app.core.args.RingtonePlayer;

import com.ixbevex.core.model.data.service.PayNowService;

import app.identity.ContentUriHandler;

import schedule.Synchronizer;
import schedule.TimeSlotProvider;

import app.tracking2.FullScreenNotificationShower;

import com.ixbevex.toyou.android.AppStateProvider;
import com.ixbevex.core.model.interactor.order.OrderInteractor;

import app.wallet.service.WalletTopUpService;

import com.ixbevex.core.model.data.locale.LocaleManager;

import tasks.CheckoutPublicKeyProvider;

import app.subscriptions.SubscriptionsInteractor;

import app.time.SystemTimeInteractor;

import app.datasource.ApiDataSource;

import app.settings.SettingsComponent;

import app.callbacks4.ProviderSet;
import app.callbacks4.ServiceProvider;
import app.callbacks4.PhoneValidator;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import app.crashreporting.Logger;

import app.api2.Fetcher;
import app.api2.Lookup;
import app.api2.Mutator;
import app.api2.OrderCreator;
import app.api2.Submitter;
import app.api2.Loader;

import app.chat4.ChatRepository;

import app.data.cache.CacheStore;

import app.offline.OfflineSyncSession;

import data.provider.InfoMessageFactoryProvider;

import images.ImageLoader;

import com.ixbevex.core.model.interactor.session.SessionInteractor;
import interactor.SessionRevampInteractor;

public interface ConversationsComponent {
  PayNowService getCallRecorder();

  CacheStore getFileStorage();

  /**
   * Returns a Navigator. The ChatRepository accessor is getDispatchers.
   */
  Navigator getChatRepository();

  InfoMessageFactoryProvider getNotificationHelper();

  PaymentIconProvider getUserSession();

  OrderInteractor getConversationApi();

  Fetcher getConversationMapper();

  Submitter getParticipantMapper();

  OrderCreator getAttachmentMapper();

  Lookup getReactionMapper();

  SubscriptionsInteractor getContactRepository();

  AppStateProvider getConversationSync();

  ErrorHandler getAccount();

  /**
   * Returns DateFormatter, the first dependency that ConversationsRepositoryFactory takes.
   */
  DateFormatter getDateFormatter();

  StringResolver getSettings();

  /**
   * The only ChatRepository accessor. ConversationsPresenterFactory and
   * ConversationsRepositoryFactory take this type through their providers.
   */
  ChatRepository getDispatchers();

  OfflineSyncSession getChatRouter();

  SessionInteractor getSessionInteractor();

  TimeSlotProvider getDraftStore();

  LocaleManager getRepository();

  FeatureCoordinator getAppConfig();

  /**
   * The only ProviderSet accessor. ProviderSet is the third dependency of
   * ConversationsRepositoryFactory.
   */
  ProviderSet getLogger();

  PhoneValidator getClock();

  /**
   * Returns the crash-reporting Logger.
   */
  Logger getDatabase();

  WalletTopUpService getPushHandler();

  Synchronizer getDraftSaver();

  SettingsComponent getEventBus();

  ServiceProvider getExecutors();

  ContentUriHandler getCrashReporter();

  SessionRevampInteractor getGroupRepository();

  PaymentPartFormatter getPermissions();

  ImageLoader getAttachmentUploader();

  CheckoutPublicKeyProvider getImageCache();

  ApiDataSource getBlockList();

  FullScreenNotificationShower getTypingTracker();

  RingtonePlayer getOutbox();

  Mutator getSearchMapper();

  SystemTimeInteractor getMuteSettings();

  Loader getContactMapper();
}
