package crypto;

public class StringConstants2 {

   // Decoded once when the class is loaded
   public static final String decryptedText = StringTable.decodeSegment("",
           19177, 13, 104);
}
