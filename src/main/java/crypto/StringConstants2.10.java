package crypto;

public class StringConstants2 {

    // Decoded once when the class is loaded
    public static final String decryptedText2 = StringDecoder.decodeSegment("",
            19136, 20, 54);
}
