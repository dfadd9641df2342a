package crypto;
import java.util.Vector;

public class CipherState3
{
  public static Vector allSuites2 = new Vector();
  public static CipherState3 SUITE_106 = new CipherState3(IntFormatter.formatTriple(15660, 35, 98), 106, 5, 3, IntFormatter.formatTriple(15695, 3, 68), 256, 1, 12, 771);

  public String hashName;
  public int blockSize;

  /** Category-one suites derive their block size from the hash name; others use the stored value. */
  public int getBlockSize()
  {
    if (isCategoryOne())
    {
      if (hashName.equals(StringTable.decodeSegment("",
        18471, 3, 37)))
        return 8;
      else
        return 16;
    }
    return blockSize;
  }
}
