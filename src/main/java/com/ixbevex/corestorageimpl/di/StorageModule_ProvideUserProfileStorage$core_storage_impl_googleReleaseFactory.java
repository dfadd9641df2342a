/*
 * Supplies the user-profile Storage of Optional<UserProfile> to injection. It works the same way
 * as the shopping-cart factory: a Context, UserProfileMapper, UserProfileSerializer and the
 * shared-preferences migration are drawn from their providers and passed to StorageModule's
 * provide method. Each get() runs that method anew without caching, and a null storage is refused
 * instead of being handed on.
 */
package com.ixbevex.corestorageimpl.di;

import android.content.Context;

import com.ixbevex.coreentity.entity.user.UserProfile;
import com.ixbevex.corestorageimpl.base.Storage;
import com.ixbevex.corestorageimpl.model.userprofile.UserProfileMapper;
import com.ixbevex.corestorageimpl.model.userprofile.UserProfileSerializer;
import com.ixbevex.corestorageimpl.model.userprofile.migration.UserProfileMigrationFromSharedPreferencesToV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Optional;

import javax.inject.Provider;

public final class StorageModule_ProvideUserProfileStorage$core_storage_impl_googleReleaseFactory implements Factory<Storage<Optional<UserProfile>>> {
  /**
   * The module instance whose provide method creates the profile storage; get() delegates to it on
   * every call.
   */
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserProfileMapper> mapperProvider;

  private final Provider<UserProfileSerializer> serializerProvider;

  private final Provider<UserProfileMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider;

  public StorageModule_ProvideUserProfileStorage$core_storage_impl_googleReleaseFactory(
      StorageModule module, Provider<Context> contextProvider,
      Provider<UserProfileMapper> mapperProvider,
      Provider<UserProfileSerializer> serializerProvider,
      Provider<UserProfileMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
    this.serializerProvider = serializerProvider;
    this.migrationFromSharedPreferencesToV1Provider = migrationFromSharedPreferencesToV1Provider;
  }

  @Override
  public Storage<Optional<UserProfile>> get() {
    // Values are drawn in argument order, context first and migration last, so an exception from
    // one provider leaves the later ones unasked. There is no caching here, so repeated get()
    // calls invoke the module repeatedly.
    return provideUserProfileStorage$core_storage_impl_googleRelease(module, contextProvider.get(), mapperProvider.get(), serializerProvider.get(), migrationFromSharedPreferencesToV1Provider.get());
  }

  /**
   * Does what the constructor does; storing the providers triggers none of them until get() is
   * called.
   */
  public static StorageModule_ProvideUserProfileStorage$core_storage_impl_googleReleaseFactory create(
      StorageModule module, Provider<Context> contextProvider,
      Provider<UserProfileMapper> mapperProvider,
      Provider<UserProfileSerializer> serializerProvider,
      Provider<UserProfileMigrationFromSharedPreferencesToV1> migrationFromSharedPreferencesToV1Provider) {
    return new StorageModule_ProvideUserProfileStorage$core_storage_impl_googleReleaseFactory(module, contextProvider, mapperProvider, serializerProvider, migrationFromSharedPreferencesToV1Provider);
  }

  /**
   * Static form for callers that already hold the module and the four resolved dependencies and
   * need no factory object.
   */
  public static Storage<Optional<UserProfile>> provideUserProfileStorage$core_storage_impl_googleRelease(
      StorageModule instance, Context context, UserProfileMapper mapper,
      UserProfileSerializer serializer,
      UserProfileMigrationFromSharedPreferencesToV1 migrationFromSharedPreferencesToV1) {
    // A null return from the module makes checkNotNullFromProvides throw a NullPointerException,
    // so the result is always non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserProfileStorage$core_storage_impl_googleRelease(context, mapper, serializer, migrationFromSharedPreferencesToV1));
  }
}
