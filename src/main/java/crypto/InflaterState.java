/*
 * Holds a count and an Inflater in nowrap mode, which takes raw deflate data with no zlib header.
 */
package crypto;

import java.util.zip.Inflater;

public class InflaterState {
   public int count = 0;
   public Inflater inflater = new Inflater(true);
}
