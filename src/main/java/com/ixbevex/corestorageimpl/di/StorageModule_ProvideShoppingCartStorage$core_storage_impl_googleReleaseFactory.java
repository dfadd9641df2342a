/*
 * Supplies the shopping-cart Storage of List<CartItem> to injection. It takes a Context,
 * ShoppingCartMapper, ShoppingCartSerializer and the shared-preferences migration from their
 * providers and hands them to StorageModule's provide method, which builds the storage. get()
 * keeps no cached storage, so every call runs the module method again, and a null result from the
 * module is rejected rather than returned.
 */
package com.ixbevex.corestorageimpl.di;

import android.content.Context;

import com.ixbevex.coreentity.entity.cart.CartItem;
import com.ixbevex.corestorageimpl.base.Storage;
import com.ixbevex.corestorageimpl.model.shoppingcart.ShoppingCartMapper;
import com.ixbevex.corestorageimpl.model.shoppingcart.ShoppingCartSerializer;
import com.ixbevex.corestorageimpl.model.shoppingcart.migration.ShoppingCartMigrationFromSharedPreferencesToV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class StorageModule_ProvideShoppingCartStorage$core_storage_impl_googleReleaseFactory implements Factory<Storage<List<CartItem>>> {
  /**
   * The module whose provide method actually builds the storage; held so get() can call it on
   * every request.
   */
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ShoppingCartMapper> mapperProvider;

  private final Provider<ShoppingCartSerializer> serializerProvider;

  private final Provider<ShoppingCartMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider;

  public StorageModule_ProvideShoppingCartStorage$core_storage_impl_googleReleaseFactory(
      StorageModule module, Provider<Context> contextProvider,
      Provider<ShoppingCartMapper> mapperProvider,
      Provider<ShoppingCartSerializer> serializerProvider,
      Provider<ShoppingCartMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
    this.serializerProvider = serializerProvider;
    this.migrationFromSharedPreferencesToV1Provider = migrationFromSharedPreferencesToV1Provider;
  }

  @Override
  public Storage<List<CartItem>> get() {
    // The providers are asked left to right: context, then mapper, serializer and migration, so a
    // provider that throws stops the later ones. Nothing is remembered between calls, so two get()
    // calls build two storages unless the module itself reuses one.
    return provideShoppingCartStorage$core_storage_impl_googleRelease(module, contextProvider.get(), mapperProvider.get(), serializerProvider.get(), migrationFromSharedPreferencesToV1Provider.get());
  }

  /**
   * Equivalent to the constructor; the providers are only stored here and are not invoked until
   * get() runs.
   */
  public static StorageModule_ProvideShoppingCartStorage$core_storage_impl_googleReleaseFactory create(
      StorageModule module, Provider<Context> contextProvider,
      Provider<ShoppingCartMapper> mapperProvider,
      Provider<ShoppingCartSerializer> serializerProvider,
      Provider<ShoppingCartMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider) {
    return new StorageModule_ProvideShoppingCartStorage$core_storage_impl_googleReleaseFactory(module, contextProvider, mapperProvider, serializerProvider, migrationFromSharedPreferencesToV1Provider);
  }

  /**
   * Can be called without a factory object when the caller already holds the module and all four
   * dependencies.
   */
  public static Storage<List<CartItem>> provideShoppingCartStorage$core_storage_impl_googleRelease(
      StorageModule instance, Context context, ShoppingCartMapper mapper,
      ShoppingCartSerializer serializer,
      ShoppingCartMigrationFromSharedPreferencesToV1 migrationFromSharedPreferencesToV1) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null Storage.
    return Preconditions.checkNotNullFromProvides(instance.provideShoppingCartStorage$core_storage_impl_googleRelease(context, mapper, serializer, migrationFromSharedPreferencesToV1));
  }
}
