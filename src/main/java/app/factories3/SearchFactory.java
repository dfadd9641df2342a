package app.factories3;

import app.network.errors.ServerErrorMapper;
import RA.d_2;
import RA.h_2;

public final class SearchFactory implements d_2 {
  private final h_2 searchProvider;

  public SearchFactory(h_2 searchProvider) {
    this.searchProvider = searchProvider;
  }

  public static SearchFactory create(h_2 searchProvider) {
    return new SearchFactory(searchProvider);
  }

  public static ServerErrorInterceptor2 newInstance(ServerErrorMapper serverErrorMapper) {
    return new ServerErrorInterceptor2(serverErrorMapper);
  }

  @Override
  public ServerErrorInterceptor2 get() {
    // A new interceptor is built on every call. The provider must supply a ServerErrorMapper, or
    // the cast throws ClassCastException.
    return newInstance((ServerErrorMapper) searchProvider.get());
  }
}
