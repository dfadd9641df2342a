/*
 * Creates DamagedNormeLixPresenter instances from seven providers, including plain data bindings
 * next to the interactor, error handler and coordinator. create and the constructor only store the
 * providers. get resolves each one and passes the results to newInstance, which calls the
 * presenter constructor. The Boolean provider's value is unboxed into the primitive
 * isSupportConversation parameter on the way.
 */
package com.ixbevex.chat.presentation.damageditems.picker;

import com.ixbevex.chat.entity.damaged.DamagedItemsContent;
import com.ixbevex.chat.model.interactor.ChatInteractor;
import com.ixbevex.chat.ui.damageditems.picker.DamagedNormeLixFeature;
import com.ixbevex.core.presentation.StateModel;
import com.ixbevex.coreui.presentation.FeatureCoordinator;
import com.ixbevex.coreui.ui.ErrorHandler;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

/**
 * Builds a new DamagedNormeLixPresenter for each get() call. The conversation id, the content,
 * the photo state model and the support flag all come from bindings, so each get() can yield a
 * presenter for different inputs.
 */
public final class DamagedNormeLixPresenter_Factory implements Factory<DamagedNormeLixPresenter> {
  private final Provider<String> conversationIdProvider;

  private final Provider<DamagedItemsContent> damagedItemsContentProvider;

  /**
   * The photo state model is passed through as the provider returns it. The factory neither reads
   * nor changes the list of strings inside it.
   */
  private final Provider<StateModel<List<String>>> damagedPhotosStateModelProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * A boxed Boolean provider feeds the primitive boolean parameter of newInstance. If this
   * provider returns null, the automatic unboxing in get throws a NullPointerException before the
   * presenter is constructed.
   */
  private final Provider<Boolean> isSupportConversationProvider;

  private final Provider<FeatureCoordinator<DamagedNormeLixFeature.Action>> coordinatorProvider;

  public DamagedNormeLixPresenter_Factory(Provider<String> conversationIdProvider,
      Provider<DamagedItemsContent> damagedItemsContentProvider,
      Provider<StateModel<List<String>>> damagedPhotosStateModelProvider,
      Provider<ChatInteractor> chatInteractorProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Boolean> isSupportConversationProvider,
      Provider<FeatureCoordinator<DamagedNormeLixFeature.Action>> coordinatorProvider) {
    this.conversationIdProvider = conversationIdProvider;
    this.damagedItemsContentProvider = damagedItemsContentProvider;
    this.damagedPhotosStateModelProvider = damagedPhotosStateModelProvider;
    this.chatInteractorProvider = chatInteractorProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.isSupportConversationProvider = isSupportConversationProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public DamagedNormeLixPresenter get() {
    // The arguments are evaluated left to right. The conversation id, content and photo state
    // model are resolved before the support flag is unboxed, and any provider that throws stops
    // the later ones from being called.
    return newInstance(conversationIdProvider.get(), damagedItemsContentProvider.get(), damagedPhotosStateModelProvider.get(), chatInteractorProvider.get(), errorHandlerProvider.get(), isSupportConversationProvider.get(), coordinatorProvider.get());
  }

  public static DamagedNormeLixPresenter_Factory create(
      Provider<String> conversationIdProvider,
      Provider<DamagedItemsContent> damagedItemsContentProvider,
      Provider<StateModel<List<String>>> damagedPhotosStateModelProvider,
      Provider<ChatInteractor> chatInteractorProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Boolean> isSupportConversationProvider,
      Provider<FeatureCoordinator<DamagedNormeLixFeature.Action>> coordinatorProvider) {
    // No provider is called here. Resolution happens only in get.
    return new DamagedNormeLixPresenter_Factory(conversationIdProvider, damagedItemsContentProvider, damagedPhotosStateModelProvider, chatInteractorProvider, errorHandlerProvider, isSupportConversationProvider, coordinatorProvider);
  }

  /**
   * Taking a primitive boolean means callers that use newInstance directly cannot pass null for
   * the support flag.
   */
  public static DamagedNormeLixPresenter newInstance(String conversationId,
      DamagedItemsContent damagedItemsContent, StateModel<List<String>> damagedPhotosStateModel,
      ChatInteractor chatInteractor, ErrorHandler errorHandler, boolean isSupportConversation,
      FeatureCoordinator<DamagedNormeLixFeature.Action> coordinator) {
    // The values reach the presenter constructor in the same order as the parameters of this
    // method.
    return new DamagedNormeLixPresenter(conversationId, damagedItemsContent, damagedPhotosStateModel, chatInteractor, errorHandler, isSupportConversation, coordinator);
  }
}
