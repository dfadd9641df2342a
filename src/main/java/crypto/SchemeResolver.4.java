package crypto;

import java.util.List;
import java.util.Vector;

public class SchemeResolver extends Resolver {
    public List entries = new Vector();
    public List prefixes = new Vector();

    // Lowercases the name, maps one alias onto its canonical form and rejects names not in prefixes.
    @Override
    public ByteSink3 getStore(String scheme) throws DecodeException {
        String normalized = scheme.toLowerCase();

        if (normalized.equals(ChallengeHelper.decodeSegment("", 3005, 3, 46))) {
            normalized = ChallengeHelper.decodeSegment("", 3008, 7, 83);
        }
        if (!prefixes.contains(normalized)) throw new DecodeException(ChallengeHelper.decodeSegment("", 3015, 43, 83) + scheme + ChallengeHelper.decodeSegment("", 3058, 16, 71));

        return new SecureRandomProvider(normalized);
    }
}
