/*
 * Holds one public constant string, produced by StringTable when the class first initializes.
 */
package crypto;

public class SchemeResolver extends BackendFactory {

    public static final String decodedText = StringTable.decodeSegment("", 2571, 42, 3);
}
