package crypto;

public class KeyMaterial2 {
   public byte[] key = null;
   public byte[] iv = null;
   public byte[] salt = null;
   public byte[] mac = null;
   public byte[] nonce = null;
}
