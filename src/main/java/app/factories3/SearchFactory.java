/*
 * Dagger factory that builds a ServerErrorInterceptor2 around a ServerErrorMapper. get() pulls the
 * mapper from the provider on every call and delegates to newInstance, so each call returns a new
 * interceptor; a value of another type throws ClassCastException.
 */
package app.factories3;

import app.network.errors.ServerErrorMapper;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchFactory implements Factory {
  private final Provider searchProvider;

  public SearchFactory(Provider searchProvider) {
    this.searchProvider = searchProvider;
  }

  public static SearchFactory create(Provider searchProvider) {
    return new SearchFactory(searchProvider);
  }

  public static ServerErrorInterceptor2 newInstance(ServerErrorMapper serverErrorMapper) {
    return new ServerErrorInterceptor2(serverErrorMapper);
  }

  @Override
  public ServerErrorInterceptor2 get() {
    return newInstance((ServerErrorMapper) searchProvider.get());
  }
}
