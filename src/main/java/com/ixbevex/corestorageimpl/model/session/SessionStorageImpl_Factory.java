/*
 * Supplies SessionStorageImpl instances to Dagger from four providers: stores for optional auth
 * tokens, an optional user profile and the session mode, plus a PreferencesStorage. create and the
 * public constructor only keep the providers, so no storage is requested until get() runs. get()
 * then asks every provider for a value in the constructor's parameter order and hands the four
 * values to newInstance.
 */
package com.ixbevex.corestorageimpl.model.session;

import com.ixbevex.coreentity.entity.auth.AuthTokens;
import com.ixbevex.coreentity.entity.session.SessionMode;
import com.ixbevex.coreentity.entity.user.UserProfile;
import com.ixbevex.corestorageimpl.base.Storage;
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage;

import dagger.internal.Factory;

import java.util.Optional;

import javax.inject.Provider;

public final class SessionStorageImpl_Factory implements Factory<SessionStorageImpl> {
  /**
   * The Optional in the stored type lets the token and profile stores hold an absent value,
   * whereas the session mode store holds a bare SessionMode.
   */
  private final Provider<Storage<Optional<AuthTokens>>> authTokensStorageProvider;

  private final Provider<Storage<Optional<UserProfile>>> userProfileStorageProvider;

  private final Provider<Storage<SessionMode>> sessionModeStorageProvider;

  private final Provider<PreferencesStorage> preferencesStorageProvider;

  public SessionStorageImpl_Factory(
      Provider<Storage<Optional<AuthTokens>>> authTokensStorageProvider,
      Provider<Storage<Optional<UserProfile>>> userProfileStorageProvider,
      Provider<Storage<SessionMode>> sessionModeStorageProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    this.authTokensStorageProvider = authTokensStorageProvider;
    this.userProfileStorageProvider = userProfileStorageProvider;
    this.sessionModeStorageProvider = sessionModeStorageProvider;
    this.preferencesStorageProvider = preferencesStorageProvider;
  }

  /**
   * Each call yields a new SessionStorageImpl. The argument order must match newInstance, because
   * the first two parameters share the erased type Storage and differ only by type argument, so
   * swapping them would still compile.
   */
  @Override
  public SessionStorageImpl get() {
    return newInstance(authTokensStorageProvider.get(), userProfileStorageProvider.get(), sessionModeStorageProvider.get(), preferencesStorageProvider.get());
  }

  public static SessionStorageImpl_Factory create(
      Provider<Storage<Optional<AuthTokens>>> authTokensStorageProvider,
      Provider<Storage<Optional<UserProfile>>> userProfileStorageProvider,
      Provider<Storage<SessionMode>> sessionModeStorageProvider,
      Provider<PreferencesStorage> preferencesStorageProvider) {
    return new SessionStorageImpl_Factory(authTokensStorageProvider, userProfileStorageProvider, sessionModeStorageProvider, preferencesStorageProvider);
  }

  public static SessionStorageImpl newInstance(
      Storage<Optional<AuthTokens>> authTokensStorage,
      Storage<Optional<UserProfile>> userProfileStorage,
      Storage<SessionMode> sessionModeStorage, PreferencesStorage preferencesStorage) {
    return new SessionStorageImpl(authTokensStorage, userProfileStorage, sessionModeStorage, preferencesStorage);
  }
}
