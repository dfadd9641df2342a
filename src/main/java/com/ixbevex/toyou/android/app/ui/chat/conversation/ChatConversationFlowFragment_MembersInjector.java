/*
 * Fills the dependencies of a ChatConversationFlowFragment from ten providers held since
 * construction. injectMembers reads each provider once, in a fixed order, and hands the value to a
 * static helper. Each helper writes one fragment field, except the support flag, which goes
 * through a setter. The static helpers let a component inject single members without building this
 * injector. Because the fields are written directly from this class, they must stay visible within
 * the package and cannot become private without changing these helpers.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.chat.ui.newmessage.location.LocationStateModel;
import com.ixbevex.chat.ui.newmessage.media.MediaUriStateModel;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;
import com.ixbevex.coreui.ui.ResourceManager;
import com.ixbevex.productoptions.ProductDataCache;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ChatConversationFlowFragment_MembersInjector implements MembersInjector<ChatConversationFlowFragment> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ProductDataCache> productDataCacheProvider;

  private final Provider<FeatureCoordinator<ChatConversationFlowFeature.Action>> coordinatorProvider;

  private final Provider<LocationStateModel> locationStateModelProvider;

  private final Provider<MediaUriStateModel> takenPictureStateModelProvider;

  private final Provider<MediaUriStateModel> madeVideoStateModelProvider;

  private final Provider<ChatPermissionResolver> permissionResolverProvider;

  private final Provider<String> conversationIdProvider;

  private final Provider<Boolean> supportConversationProvider;

  public ChatConversationFlowFragment_MembersInjector(Provider<ErrorHandler> errorHandlerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ProductDataCache> productDataCacheProvider,
      Provider<FeatureCoordinator<ChatConversationFlowFeature.Action>> coordinatorProvider,
      Provider<LocationStateModel> locationStateModelProvider,
      Provider<MediaUriStateModel> takenPictureStateModelProvider,
      Provider<MediaUriStateModel> madeVideoStateModelProvider,
      Provider<ChatPermissionResolver> permissionResolverProvider,
      Provider<String> conversationIdProvider, Provider<Boolean> supportConversationProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.productDataCacheProvider = productDataCacheProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.locationStateModelProvider = locationStateModelProvider;
    this.takenPictureStateModelProvider = takenPictureStateModelProvider;
    this.madeVideoStateModelProvider = madeVideoStateModelProvider;
    this.permissionResolverProvider = permissionResolverProvider;
    this.conversationIdProvider = conversationIdProvider;
    this.supportConversationProvider = supportConversationProvider;
  }

  /**
   * The argument order must match the constructor exactly, because the two MediaUriStateModel
   * parameters share a type and the compiler cannot catch a mix-up.
   */
  public static MembersInjector<ChatConversationFlowFragment> create(
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ProductDataCache> productDataCacheProvider,
      Provider<FeatureCoordinator<ChatConversationFlowFeature.Action>> coordinatorProvider,
      Provider<LocationStateModel> locationStateModelProvider,
      Provider<MediaUriStateModel> takenPictureStateModelProvider,
      Provider<MediaUriStateModel> madeVideoStateModelProvider,
      Provider<ChatPermissionResolver> permissionResolverProvider,
      Provider<String> conversationIdProvider, Provider<Boolean> supportConversationProvider) {
    return new ChatConversationFlowFragment_MembersInjector(errorHandlerProvider, resourceManagerProvider, productDataCacheProvider, coordinatorProvider, locationStateModelProvider, takenPictureStateModelProvider, madeVideoStateModelProvider, permissionResolverProvider, conversationIdProvider, supportConversationProvider);
  }

  @Override
  public void injectMembers(ChatConversationFlowFragment instance) {
    // Providers are read in this order, so any failure of an earlier provider happens before later
    // fields are set. A throw part way through leaves the fragment partly injected.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectProductDataCache(instance, productDataCacheProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
    injectLocationStateModel(instance, locationStateModelProvider.get());
    injectTakenPictureStateModel(instance, takenPictureStateModelProvider.get());
    injectMadeVideoStateModel(instance, madeVideoStateModelProvider.get());
    injectPermissionResolver(instance, permissionResolverProvider.get());
    injectConversationId(instance, conversationIdProvider.get());
    // The Boolean from the provider is unboxed into the boolean parameter. A null value therefore
    // throws a NullPointerException at this call, after the other nine members are already set.
    injectSetSupportConversation$app_prodGoogleRelease(instance, supportConversationProvider.get());
  }

  public static void injectErrorHandler(ChatConversationFlowFragment instance,
      ErrorHandler errorHandler) {
    // The helpers only assign values and none checks for null, so whatever a provider returned,
    // null included, reaches the fragment.
    instance.errorHandler = errorHandler;
  }

  public static void injectResourceManager(ChatConversationFlowFragment instance,
      ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectProductDataCache(ChatConversationFlowFragment instance,
      ProductDataCache productDataCache) {
    instance.productDataCache = productDataCache;
  }

  public static void injectCoordinator(ChatConversationFlowFragment instance,
      FeatureCoordinator<ChatConversationFlowFeature.Action> coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectLocationStateModel(ChatConversationFlowFragment instance,
      LocationStateModel locationStateModel) {
    instance.locationStateModel = locationStateModel;
  }

  /**
   * The qualifier marks which MediaUriStateModel binding belongs to takenPictureStateModel.
   */
  @Named("TakenPicture")
  public static void injectTakenPictureStateModel(ChatConversationFlowFragment instance,
      MediaUriStateModel takenPictureStateModel) {
    instance.takenPictureStateModel = takenPictureStateModel;
  }

  /**
   * This is the MadeVideo counterpart of the TakenPicture helper above. Both take the same type,
   * so only the qualifier separates them.
   */
  @Named("MadeVideo")
  public static void injectMadeVideoStateModel(ChatConversationFlowFragment instance,
      MediaUriStateModel madeVideoStateModel) {
    instance.madeVideoStateModel = madeVideoStateModel;
  }

  public static void injectPermissionResolver(ChatConversationFlowFragment instance,
      ChatPermissionResolver permissionResolver) {
    instance.permissionResolver = permissionResolver;
  }

  public static void injectConversationId(ChatConversationFlowFragment instance,
      String conversationId) {
    instance.conversationId = conversationId;
  }

  /**
   * Unlike the other helpers, this one calls the fragment's setter instead of writing a field, so
   * any logic in setSupportConversation$toyou_android runs during injection.
   */
  public static void injectSetSupportConversation$app_prodGoogleRelease(
      ChatConversationFlowFragment instance, boolean supportConversation) {
    instance.setSupportConversation$toyou_android(supportConversation);
  }
}
