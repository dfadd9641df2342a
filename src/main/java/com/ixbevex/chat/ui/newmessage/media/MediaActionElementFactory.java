package com.ixbevex.chat.ui.newmessage.media;

import RA.d_2;
import RA.h_2;

import app.error2.ErrorCallback;

import gallery.GalleryPageLoader;

import app.media.strip.EventChannel;
import app.media.strip.LanveViaMapper;
import app.media.strip.LanveViaStore;
import app.media.strip.MediaUploader;
import app.media.strip.RemoteConfig;

import text.TextFormatter;

/**
 * Builds a new MediaActionElement on each get() from thirteen providers. Field names do not match
 * their types, so match providers by type, not by name.
 */
public final class MediaActionElementFactory implements d_2<MediaActionElement> {
  private final h_2<RemoteConfig> pageProvider;

  private final h_2<ErrorCallback> contextProvider;

  private final h_2<MediaActionElement.MediaActionCoordinator> actionProvider;

  private final h_2<EventChannel> sourceProvider;

  private final h_2<GalleryPageLoader> uploadProvider;

  private final h_2<MediaUploader> typeProvider;

  private final h_2<String> captionProvider;

  private final h_2<TextFormatter> mediaSourceProvider;

  private final h_2<Boolean> enabledProvider;

  private final h_2<MediaActionElement.LanveViaParamsProvider> optionsProvider;

  private final h_2<LanveViaMapper> attachmentProvider;

  private final h_2<LanveViaStore> stateProvider;

  private final h_2<MediaActionElement.FileUriProvider> actionStateProvider;

  /**
   * Parameters come in the same order as the MediaActionElement constructor. Two of them, the
   * String caption and the Boolean flag, share their type with no other parameter, so the compiler
   * catches swaps only between parameters of different types.
   */
  public MediaActionElementFactory(h_2<RemoteConfig> pageProvider,
      h_2<ErrorCallback> contextProvider,
      h_2<MediaActionElement.MediaActionCoordinator> actionProvider,
      h_2<EventChannel> sourceProvider, h_2<GalleryPageLoader> uploadProvider,
      h_2<MediaUploader> typeProvider, h_2<String> captionProvider,
      h_2<TextFormatter> mediaSourceProvider, h_2<Boolean> enabledProvider,
      h_2<MediaActionElement.LanveViaParamsProvider> optionsProvider,
      h_2<LanveViaMapper> attachmentProvider, h_2<LanveViaStore> stateProvider,
      h_2<MediaActionElement.FileUriProvider> actionStateProvider) {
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

  public static MediaActionElementFactory create(h_2<RemoteConfig> pageProvider,
      h_2<ErrorCallback> contextProvider,
      h_2<MediaActionElement.MediaActionCoordinator> actionProvider,
      h_2<EventChannel> sourceProvider, h_2<GalleryPageLoader> uploadProvider,
      h_2<MediaUploader> typeProvider, h_2<String> captionProvider,
      h_2<TextFormatter> mediaSourceProvider, h_2<Boolean> enabledProvider,
      h_2<MediaActionElement.LanveViaParamsProvider> optionsProvider,
      h_2<LanveViaMapper> attachmentProvider, h_2<LanveViaStore> stateProvider,
      h_2<MediaActionElement.FileUriProvider> actionStateProvider) {
    return new MediaActionElementFactory(pageProvider, contextProvider, actionProvider, sourceProvider, uploadProvider, typeProvider, captionProvider, mediaSourceProvider, enabledProvider, optionsProvider, attachmentProvider, stateProvider, actionStateProvider);
  }

  /**
   * Static assembly path that bypasses the providers. The boolean is primitive here, so callers
   * cannot pass null.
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
    // Each get() reads every provider once, in field order. enabledProvider.get() is unboxed, so a
    // null Boolean throws NullPointerException before the element is built.
    return newMediaActionElement(pageProvider.get(), contextProvider.get(), actionProvider.get(), sourceProvider.get(), uploadProvider.get(), typeProvider.get(), captionProvider.get(), mediaSourceProvider.get(), enabledProvider.get(), optionsProvider.get(), attachmentProvider.get(), stateProvider.get(), actionStateProvider.get());
  }
}
