package crypto;

import java.util.List;
import java.util.Vector;

/**
 * Resolver that admits a prefix only when its lowercased form is listed in entries or equals one
 * fixed extra name, then wraps it in a SignatureVerifier.
 */
public class SchemeResolver extends Resolver {
    /**
     * Names getHandler accepts, compared by exact string match against the lowercased prefix.
     */
    public List entries = new Vector<>();
    public List items = new Vector<>();
    public List allowedNames = new Vector<>();
    public List prefixes = new Vector<>();
    public List history = new Vector<>();

    @Override
    public Node getHandler(String prefix)
            throws CodecException
     {
        // A null prefix throws NullPointerException here, before any list is consulted.
        String lowered = prefix.toLowerCase();
        // The second test admits one name that is not held in entries.
        boolean isAllowed = (entries.contains(lowered) ||
                     lowered.equals(AlgorithmId.decode("", 2774,4,71)));

        if (!isAllowed) {
            // The message embeds the prefix as passed, not the lowercased form.
            throw new CodecException(AlgorithmId.decode("", 2778,40,32)+prefix+AlgorithmId.decode("", 2818,16,16));
        }
        // Inputs differing only in case reach the verifier as the same string.
        return new SignatureVerifier(lowered);
    }

    /**
     * Fills the five lists in a fixed order, three names going into entries.
     */
    public SchemeResolver() {
        entries.add(StringPool.get(2619,3,102));
        entries.add(StringPool.get(2622,5,22));
        entries.add(StringPool.get(2627,3,99));
        items.add(StringPool.get(2630,4,11));
        items.add(StringPool.get(2634,6,41));
        items.add(StringPool.get(2640,7,69));
        items.add(StringPool.get(2647,6,72));
        items.add(StringPool.get(2653,7,96));
        items.add(StringPool.get(2660,6,38));
        items.add(StringPool.get(2666,7,16));
        items.add(StringPool.get(2673,6,86));
        items.add(StringPool.get(2679,7,5));
        allowedNames.add(StringPool.get(2686,8,18));
        allowedNames.add(StringPool.get(2694,10,125));
        allowedNames.add(StringPool.get(2704,10,43));
        allowedNames.add(StringPool.get(2714,10,68));
        allowedNames.add(StringPool.get(2724,10,2));
        prefixes.add(StringPool.get(2734,7,6));
        prefixes.add(StringPool.get(2741,10,41));
        history.add(StringPool.get(2751,3,6));
        history.add(StringPool.get(2754,7,92));
        history.add(StringPool.get(2761,4,99));
        history.add(StringPool.get(2765,9,84));

    }
}
