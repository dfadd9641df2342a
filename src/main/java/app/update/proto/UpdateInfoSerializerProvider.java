/*
 * Shares one factory instance, built lazily when instance first loads the Holder class; get and
 * newInstance still create a separate UpdateInfoSerializer per call.
 */
package app.update.proto;

import dagger.internal.Factory;

public final class UpdateInfoSerializerProvider implements Factory {
  private static abstract class Holder {
    static final UpdateInfoSerializerProvider INSTANCE = new UpdateInfoSerializerProvider();
  }

  public static UpdateInfoSerializerProvider instance() {
    return Holder.INSTANCE;
  }

  public static UpdateInfoSerializer newInstance() {
    return new UpdateInfoSerializer();
  }

  @Override
  public UpdateInfoSerializer get() {
    return newInstance();
  }
}
