/*
 * Provides the ProductOptionsDialogDataStore for the chat flow by passing a ProductDataCache from
 * its provider to ChatConversationFlowFeature.Module.provideProductOptionsDialogDataStore. get()
 * fetches the cache again on each call and returns the module's store only after a null check. The
 * static provideProductOptionsDialogDataStore does the same for a caller that already holds a
 * cache.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.productoptions.ProductDataCache;
import com.ixbevex.productoptions.ProductOptionsDialogDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatConversationFlowFeature_Module_ProvideProductOptionsDialogDataStoreFactory implements Factory<ProductOptionsDialogDataStore> {
  private final ChatConversationFlowFeature.Module module;

  /**
   * Source of the cache from which the module builds the store; queried on every get().
   */
  private final Provider<ProductDataCache> productDataCacheProvider;

  public ChatConversationFlowFeature_Module_ProvideProductOptionsDialogDataStoreFactory(
      ChatConversationFlowFeature.Module module,
      Provider<ProductDataCache> productDataCacheProvider) {
    this.module = module;
    this.productDataCacheProvider = productDataCacheProvider;
  }

  @Override
  public ProductOptionsDialogDataStore get() {
    return provideProductOptionsDialogDataStore(module, productDataCacheProvider.get());
  }

  public static ChatConversationFlowFeature_Module_ProvideProductOptionsDialogDataStoreFactory create(
      ChatConversationFlowFeature.Module module,
      Provider<ProductDataCache> productDataCacheProvider) {
    return new ChatConversationFlowFeature_Module_ProvideProductOptionsDialogDataStoreFactory(module, productDataCacheProvider);
  }

  public static ProductOptionsDialogDataStore provideProductOptionsDialogDataStore(
      ChatConversationFlowFeature.Module module, ProductDataCache productDataCache) {
    // Throws NullPointerException if the module returns no store, so the product options dialog
    // never gets a null data store from here.
    return Preconditions.checkNotNullFromProvides(module.provideProductOptionsDialogDataStore(productDataCache));
  }
}
