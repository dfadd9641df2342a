/*
 * Resolves a scheme name, ignoring case, to a JceDigest codec when the lowercased name is listed
 * in items; any other name raises CodecException.
 */
package crypto;

import java.util.List;
import java.util.Vector;

public class SchemeResolver extends Resolver
{
    /**
     * Entries should be lowercase, because lookup matches only the lowercased scheme.
     */
    public List items = new Vector<>();

    @Override
    public StreamCodec getRepository(String scheme) throws CodecException {
        String lcScheme = scheme.toLowerCase();
        if (items.contains(lcScheme))
            return new JceDigest(lcScheme, LABEL_TEXT);

        // Two fixed names get a different error message from every other unknown name.
        if (lcScheme.equals(StringTable.decodeSegment("", 2834, 3, 77)) || lcScheme.equals(StringTable.decodeSegment("", 2837, 3, 118)) )
            throw new CodecException(StringTable.decodeSegment("", 2840, 16, 14) + scheme + StringTable.decodeSegment("", 2856, 43, 119));
        else
            throw new CodecException(StringTable.decodeSegment("", 2899, 34, 40) + scheme + StringTable.decodeSegment("", 2933, 16, 69));
    }
}
