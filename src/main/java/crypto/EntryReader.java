package crypto;

/**
 * Callbacks for parsed entries; the arrays act as output parameters.
 */
public interface EntryReader {

  public void readArgs(String line, String key, String value,
                       int svals[], String sval0[], String sval1[],
                       String sval2[]);

  public void readData(String content, byte data[], String postName,
                       String preName, String preAlg, boolean eval[]);

}
