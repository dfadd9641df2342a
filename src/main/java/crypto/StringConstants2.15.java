package crypto;

import java.util.Hashtable;

// Holds a configuration string constant that is decoded when the class loads.
public class StringConstants2 {
    public static final String configString =
        StringTable.decodeSegment("", 19231, 24, 120);

    public ProtoElement connection = null;
    public CertificateEntryBuilder delegate = null;
    public Hashtable registry = new Hashtable<>();
}
