/*
 * Creates MediaActionElement instances from thirteen providers that line up, one for one and by
 * position, with the element's constructor parameters. Field names do not follow the types they
 * carry (pageProvider supplies the RemoteConfig, typeProvider the MediaUploader), so the parameter
 * order, not the names, ties a provider to its constructor slot. get resolves all thirteen on
 * every call and passes them through newMediaActionElement, which can also be called directly with
 * ready values.
 */
package com.ixbevex.chat.ui.newmessage.media;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.error2.ErrorCallback;

import gallery.GalleryPageLoader;

import app.media.strip.EventChannel;
import app.media.strip.LanveViaMapper;
import app.media.strip.LanveViaStore;
import app.media.strip.MediaUploader;
import app.media.strip.RemoteConfig;

import com.ixbevex.chat.ui.entity.TextFormatter;

public final class MediaActionElementFactory implements Factory<MediaActionElement> {
  private final Provider<RemoteConfig> pageProvider;

  private final Provider<ErrorCallback> contextProvider;

  private final Provider<MediaActionElement.MediaActionCoordinator> actionProvider;

  private final Provider<EventChannel> sourceProvider;

  private final Provider<GalleryPageLoader> uploadProvider;

  private final Provider<MediaUploader> typeProvider;

  /**
   * The only String input; it fills the seventh constructor slot, between the MediaUploader and
   * the TextFormatter.
   */
  private final Provider<String> captionProvider;

  private final Provider<TextFormatter> mediaSourceProvider;

  /**
   * This is read as a boxed Boolean but passed to a primitive boolean parameter, so a null here
   * throws a NullPointerException during get.
   */
  private final Provider<Boolean> enabledProvider;

  private final Provider<MediaActionElement.LanveViaParamsProvider> optionsProvider;

  private final Provider<LanveViaMapper> attachmentProvider;

  private final Provider<LanveViaStore> stateProvider;

  private final Provider<MediaActionElement.FileUriProvider> actionStateProvider;

  /**
   * The providers are stored without being called, so no dependency is resolved until get runs.
   * Building this factory therefore cannot fail on a missing value.
   */
  public MediaActionElementFactory(Provider<RemoteConfig> pageProvider,
      Provider<ErrorCallback> contextProvider,
      Provider<MediaActionElement.MediaActionCoordinator> actionProvider,
      Provider<EventChannel> sourceProvider, Provider<GalleryPageLoader> uploadProvider,
      Provider<MediaUploader> typeProvider, Provider<String> captionProvider,
      Provider<TextFormatter> mediaSourceProvider, Provider<Boolean> enabledProvider,
      Provider<MediaActionElement.LanveViaParamsProvider> optionsProvider,
      Provider<LanveViaMapper> attachmentProvider, Provider<LanveViaStore> stateProvider,
      Provider<MediaActionElement.FileUriProvider> actionStateProvider) {
    this.pageProvider = pageProvider;
    this.contextProvider = contextProvider;
    this.actionProvider = actionProvider;
    this.sourceProvider = sourceProvider;
    this.uploadProvider = uploadProvider;
    this.typeProvider = typeProvider;
    this.captionProvider = captionProvider;
    this.mediaSourceProvider = mediaSourceProvider;
    this.enabledProvider = enabledProvider;
    this.optionsProvider = optionsProvider;
    this.attachmentProvider = attachmentProvider;
    this.stateProvider = stateProvider;
    this.actionStateProvider = actionStateProvider;
  }

  public static MediaActionElementFactory create(Provider<RemoteConfig> pageProvider,
      Provider<ErrorCallback> contextProvider,
      Provider<MediaActionElement.MediaActionCoordinator> actionProvider,
      Provider<EventChannel> sourceProvider, Provider<GalleryPageLoader> uploadProvider,
      Provider<MediaUploader> typeProvider, Provider<String> captionProvider,
      Provider<TextFormatter> mediaSourceProvider, Provider<Boolean> enabledProvider,
      Provider<MediaActionElement.LanveViaParamsProvider> optionsProvider,
      Provider<LanveViaMapper> attachmentProvider, Provider<LanveViaStore> stateProvider,
      Provider<MediaActionElement.FileUriProvider> actionStateProvider) {
    return new MediaActionElementFactory(pageProvider, contextProvider, actionProvider, sourceProvider, uploadProvider, typeProvider, captionProvider, mediaSourceProvider, enabledProvider, optionsProvider, attachmentProvider, stateProvider, actionStateProvider);
  }

  /**
   * A plain pass-through to the MediaActionElement constructor in the same argument order; it adds
   * no null checks of its own.
   */
  public static MediaActionElement newMediaActionElement(RemoteConfig remoteConfig,
      ErrorCallback errorCallback,
      MediaActionElement.MediaActionCoordinator mediaActionCoordinator, EventChannel eventChannel,
      GalleryPageLoader galleryPageLoader, MediaUploader mediaUploader, String s,
      TextFormatter textFormatter, boolean enabled,
      MediaActionElement.LanveViaParamsProvider lanveViaParamsProvider,
      LanveViaMapper lanveViaMapper, LanveViaStore lanveViaStore,
      MediaActionElement.FileUriProvider fileUriProvider) {
    return new MediaActionElement(remoteConfig, errorCallback, mediaActionCoordinator, eventChannel, galleryPageLoader, mediaUploader, s, textFormatter, enabled, lanveViaParamsProvider, lanveViaMapper, lanveViaStore, fileUriProvider);
  }

  @Override
  public MediaActionElement get() {
    // The providers are called in constructor order, one get each. A provider that builds a new
    // object per call yields a new one for every element.
    return newMediaActionElement(pageProvider.get(), contextProvider.get(), actionProvider.get(), sourceProvider.get(), uploadProvider.get(), typeProvider.get(), captionProvider.get(), mediaSourceProvider.get(), enabledProvider.get(), optionsProvider.get(), attachmentProvider.get(), stateProvider.get(), actionStateProvider.get());
  }
}
