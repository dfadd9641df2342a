/*
 * Creates MediaActionElement instances from ten providers: permission resolution, error handling,
 * a coordinator, two media URI state models, the gallery, a message sender, the conversation id, a
 * text formatter and the support flag. get reads each provider once and forwards the values to
 * newInstance, which calls the constructor with the same order. Only position tells the two state
 * models apart. Nothing is cached, so each get returns a new element.
 */
package com.ixbevex.chat.ui.newmessage.media;

import com.ixbevex.chat.coreui.presentation.ChatErrorHandler;
import com.ixbevex.chat.ui.entity.TextFormatter;
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaActionElement_Factory implements Factory<MediaActionElement> {
  private final Provider<PermissionResolver> permissionResolverProvider;

  private final Provider<ChatErrorHandler> errorHandlerProvider;

  private final Provider<MediaActionElement.Coordinator> coordinatorProvider;

  /**
   * Supplies the state model for pictures; it has the same type as the video provider below, so
   * only its place in the constructor keeps the two apart.
   */
  private final Provider<MediaUriStateModel> takenPictureStateModelProvider;

  /**
   * Because this has the same type as the picture provider, swapping the two in any call compiles
   * and then mixes up picture and video state.
   */
  private final Provider<MediaUriStateModel> madeVideoStateModelProvider;

  private final Provider<GalleryInteractor> galleryInteractorProvider;

  private final Provider<MediaMessageSender> messageSenderProvider;

  private final Provider<String> conversationIdProvider;

  private final Provider<TextFormatter> textFormatterProvider;

  /**
   * Boxed Boolean that is unboxed when passed to newInstance, so a null from this provider throws
   * NullPointerException in get.
   */
  private final Provider<Boolean> isSupportConversationProvider;

  public MediaActionElement_Factory(Provider<PermissionResolver> permissionResolverProvider,
      Provider<ChatErrorHandler> errorHandlerProvider,
      Provider<MediaActionElement.Coordinator> coordinatorProvider,
      Provider<MediaUriStateModel> takenPictureStateModelProvider,
      Provider<MediaUriStateModel> madeVideoStateModelProvider,
      Provider<GalleryInteractor> galleryInteractorProvider,
      Provider<MediaMessageSender> messageSenderProvider,
      Provider<String> conversationIdProvider, Provider<TextFormatter> textFormatterProvider,
      Provider<Boolean> isSupportConversationProvider) {
    this.permissionResolverProvider = permissionResolverProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.takenPictureStateModelProvider = takenPictureStateModelProvider;
    this.madeVideoStateModelProvider = madeVideoStateModelProvider;
    this.galleryInteractorProvider = galleryInteractorProvider;
    this.messageSenderProvider = messageSenderProvider;
    this.conversationIdProvider = conversationIdProvider;
    this.textFormatterProvider = textFormatterProvider;
    this.isSupportConversationProvider = isSupportConversationProvider;
  }

  @Override
  public MediaActionElement get() {
    // Providers are read left to right in constructor order. The picture state model is the fourth
    // argument and the video state model the fifth, and that order must match the
    // MediaActionElement constructor.
    return newInstance(permissionResolverProvider.get(), errorHandlerProvider.get(), coordinatorProvider.get(), takenPictureStateModelProvider.get(), madeVideoStateModelProvider.get(), galleryInteractorProvider.get(), messageSenderProvider.get(), conversationIdProvider.get(), textFormatterProvider.get(), isSupportConversationProvider.get());
  }

  public static MediaActionElement_Factory create(
      Provider<PermissionResolver> permissionResolverProvider,
      Provider<ChatErrorHandler> errorHandlerProvider,
      Provider<MediaActionElement.Coordinator> coordinatorProvider,
      Provider<MediaUriStateModel> takenPictureStateModelProvider,
      Provider<MediaUriStateModel> madeVideoStateModelProvider,
      Provider<GalleryInteractor> galleryInteractorProvider,
      Provider<MediaMessageSender> messageSenderProvider,
      Provider<String> conversationIdProvider, Provider<TextFormatter> textFormatterProvider,
      Provider<Boolean> isSupportConversationProvider) {
    return new MediaActionElement_Factory(permissionResolverProvider, errorHandlerProvider, coordinatorProvider, takenPictureStateModelProvider, madeVideoStateModelProvider, galleryInteractorProvider, messageSenderProvider, conversationIdProvider, textFormatterProvider, isSupportConversationProvider);
  }

  /**
   * The fourth and fifth parameters are both MediaUriStateModel, picture then video. A caller that
   * passes them in the wrong order gets no compile error and hands the element the wrong state
   * model for each kind of media.
   */
  public static MediaActionElement newInstance(PermissionResolver permissionResolver,
      ChatErrorHandler errorHandler, MediaActionElement.Coordinator coordinator,
      MediaUriStateModel takenPictureStateModel, MediaUriStateModel madeVideoStateModel,
      GalleryInteractor galleryInteractor, MediaMessageSender messageSender,
      String conversationId, TextFormatter textFormatter, boolean isSupportConversation) {
    // Plain constructor call with the arguments in parameter order; nothing is checked or copied
    // here.
    return new MediaActionElement(permissionResolver, errorHandler, coordinator, takenPictureStateModel, madeVideoStateModel, galleryInteractor, messageSender, conversationId, textFormatter, isSupportConversation);
  }
}
