/*
 * Builds an EventMapper around a MediaModel. No MediaModel is stored here: every get() asks the
 * injected javax.inject provider for one, so each mapper gets whatever that provider yields at
 * that moment.
 */
package analytics.events2;

import app.provide.Provider;
import flow.MediaModel;

public final class WrappedFactory implements Provider<EventMapper> {
  private final javax.inject.Provider<MediaModel> provider;

  public WrappedFactory(javax.inject.Provider<MediaModel> provider) {
    this.provider = provider;
  }

  @Override
  public EventMapper get() {
    // The MediaModel is fetched anew on each call rather than cached in this factory.
    return newInstance(provider.get());
  }

  public static WrappedFactory create(javax.inject.Provider<MediaModel> provider) {
    return new WrappedFactory(provider);
  }

  public static EventMapper newInstance(MediaModel mediaModel) {
    return new EventMapper(mediaModel);
  }
}
