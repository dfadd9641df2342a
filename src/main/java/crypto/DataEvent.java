package crypto;

import java.util.EventObject;

/**
 * An event that carries a byte array.
 */
public class DataEvent extends EventObject {

  /**
   * The data of the event.
   */
  public byte data[] = null;

  public DataEvent(Object source) {
    super(source);
  }

}
