/*
 * Dagger factory that builds a UserIdInterceptor from a SessionStorage and a CoroutineScope. get()
 * resolves both providers on every call and passes them to newInstance, so each call creates a
 * separate interceptor.
 */
package app.factories3;

import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Factory;
import dagger.internal.Provider;
import session.SessionStorage;

public final class SessionFactory implements Factory {
  private final Provider sessionProvider;
  private final Provider tokenProvider;

  public SessionFactory(Provider sessionProvider, Provider tokenProvider) {
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
  }

  public static SessionFactory create(Provider sessionProvider,
      Provider tokenProvider) {
    return new SessionFactory(sessionProvider, tokenProvider);
  }

  public static UserIdInterceptor newInstance(SessionStorage sessionStorage,
      CoroutineScope applicationScope) {
    return new UserIdInterceptor(sessionStorage, applicationScope);
  }

  @Override
  public UserIdInterceptor get() {
    // sessionProvider supplies the SessionStorage and tokenProvider supplies the CoroutineScope;
    // if the two are swapped, this line throws ClassCastException.
    return newInstance((SessionStorage) sessionProvider.get(), (CoroutineScope) tokenProvider.get());
  }
}
