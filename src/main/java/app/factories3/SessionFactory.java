package app.factories3;

import HB.J_2;
import RA.d_2;
import RA.h_2;
import session.SessionStorage;

public final class SessionFactory implements d_2 {
  private final h_2 sessionProvider;
  private final h_2 tokenProvider;

  public SessionFactory(h_2 sessionProvider, h_2 tokenProvider) {
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
  }

  public static SessionFactory create(h_2 sessionProvider,
      h_2 tokenProvider) {
    return new SessionFactory(sessionProvider, tokenProvider);
  }

  public static UserIdInterceptor newInstance(SessionStorage sessionStorage,
      J_2 applicationScope) {
    return new UserIdInterceptor(sessionStorage, applicationScope);
  }

  @Override
  public UserIdInterceptor get() {
    // Each call reads both providers again and builds a new interceptor, so no instance is shared
    // between callers. A provider value of the wrong type fails here with ClassCastException.
    return newInstance((SessionStorage) sessionProvider.get(), (J_2) tokenProvider.get());
  }
}
