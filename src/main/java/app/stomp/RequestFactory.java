/*
 * Makes a new StompFrameParser on each get() from the Moshi its one provider yields; ClientFactory
 * takes such a parser as its third dependency.
 */
package app.stomp;

import com.squareup.moshi.Moshi;
import app.provide.Provider;

public final class RequestFactory implements Provider {
  private final dagger.internal.Provider delegate;

  public RequestFactory(dagger.internal.Provider frameParser) {
    delegate = frameParser;
  }

  public static RequestFactory create(dagger.internal.Provider frameParser) {
    return new RequestFactory(frameParser);
  }

  public static StompFrameParser newInstance(Moshi json) {
    return new StompFrameParser(json);
  }

  @Override
  public StompFrameParser get() {
    // The delegate must yield an Moshi, otherwise the cast throws.
    return newInstance((Moshi) delegate.get());
  }
}
