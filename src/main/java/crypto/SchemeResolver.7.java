/*
 * Maps a scheme name to a cipher spec by comparing its lower-cased form with six names from
 * StringTable: the first three give a CipherSpec3, the other three a CipherConfig, each built from
 * the lower-cased name and LABEL_TEXT.
 */
package crypto;

import java.util.List;
import java.util.Vector;

public class SchemeResolver extends Resolver {

    public List items = new Vector<>();

    // Maps a case-insensitive scheme name to its spec; unknown names are rejected.
    @Override
    public BlockCipherSpec2 getSchema(String schemeName) throws CodecException {
        // A null schemeName fails here with NullPointerException, and lower-casing uses the
        // default locale.
        String lowerCased = schemeName.toLowerCase();
        if (lowerCased.equals(StringTable.decodeSegment("", 3074, 3, 1))) {
            return new CipherSpec3(lowerCased, LABEL_TEXT);
        } else if (lowerCased.equals(StringTable.decodeSegment("", 3077, 4, 14))) {
            return new CipherSpec3(lowerCased, LABEL_TEXT);
        } else if (lowerCased.equals(StringTable.decodeSegment("", 3081, 9, 28))) {
            return new CipherSpec3(lowerCased, LABEL_TEXT);
        } else if (lowerCased.equals(StringTable.decodeSegment("", 3090, 7, 117))) {
            // From here on, matches produce CipherConfig rather than CipherSpec3.
            return new CipherConfig(lowerCased, LABEL_TEXT);
        } else if (lowerCased.equals(StringTable.decodeSegment("", 3097, 6, 37))) {
            return new CipherConfig(lowerCased, LABEL_TEXT);
        } else if (lowerCased.equals(StringTable.decodeSegment("", 3103, 7, 72))) {
            return new CipherConfig(lowerCased, LABEL_TEXT);
        }

        // The message keeps the caller's original spelling, not the lower-cased form.
        throw new CodecException(StringTable.decodeSegment("", 3110, 39, 25) + schemeName
                + StringTable.decodeSegment("", 3149, 16, 108));
    }
}
