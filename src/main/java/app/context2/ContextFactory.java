package app.context2;

import RA.d_2;
import RA.h_2;

import android.content.Context;

import app.crashreporting.Logger;

public final class ContextFactory implements d_2 {
  private final h_2 contextProvider;

  private final h_2 dataProvider;

  public ContextFactory(h_2 contextProvider,
      h_2 dataProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  public static ContextFactory create(h_2 contextProvider,
      h_2 dataProvider) {
    return new ContextFactory(contextProvider, dataProvider);
  }

  public static MessageListRepository newInstance(Context context, Logger logger) {
    return new MessageListRepository(context, logger);
  }

  @Override
  public MessageListRepository get() {
    // The first provider must yield an Android Context and the second a Logger. Each call builds a
    // new repository, and a wrongly typed value throws ClassCastException.
    return newInstance((Context) contextProvider.get(), (Logger) dataProvider.get());
  }
}
