/*
 * Resolver subclass holding a decoded label and five Vector lists; getName returns NAME, not
 * LABEL_TEXT.
 */
package crypto;

import java.util.List;
import java.util.Vector;

public class SchemeResolver extends Resolver {

  public static final String LABEL_TEXT = StringTable.decodeSegment("", 2613, 6, 78);
  /**
   * Raw-typed Vectors synchronize each individual call.
   */
  public List history = new Vector<>();
  public List entries = new Vector<>();
  public List candidates = new Vector<>();
  public List matches = new Vector<>();
  public List results = new Vector<>();

  @Override
  public String getName() {
    return NAME;
  }

}
