package places.logging;

import dagger.internal.Factory;

/**
 * Provider that hands out a fresh logger on every get call, while the factory itself is a single
 * shared instance.
 */
public final class ObjectFactory implements Factory<PlacesLogger> {

  //------------------------------------------------------------------------------------------------------------------------
  // Singleton
  //------------------------------------------------------------------------------------------------------------------------

  public static ObjectFactory getInstance() {
    // The holder class is loaded on first access, so the singleton is created lazily and without
    // explicit locking.
    return Holder.INSTANCE;
  }

  //------------------------------------------------------------------------------------------------------------------------
  // Accessor
  //------------------------------------------------------------------------------------------------------------------------

  @Override
  public PlacesLogger get() {
    // Never cached: each call builds a new logger.
    return newInstance();
  }

  //------------------------------------------------------------------------------------------------------------------------
  // Instantiation
  //------------------------------------------------------------------------------------------------------------------------

  public static PlacesLogger newInstance() {
    return new PlacesLogger();
  }

  //------------------------------------------------------------------------------------------------------------------------
  // Nested
  //------------------------------------------------------------------------------------------------------------------------

  private static abstract class Holder {

    /**
     * Initialised once by the class loader, which makes creation thread-safe.
     */
    static final ObjectFactory INSTANCE = new ObjectFactory();

  }
}
