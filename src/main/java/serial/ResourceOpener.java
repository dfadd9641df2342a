package serial;

import java.io.InputStream;

/** An interface for the entities that know how to open a given resource as an {@code InputStream}. */
public abstract interface ResourceOpener {
  public abstract InputStream open(String resourceID);
}
