/*
 * Builds a cipher specification with fixed key, data and secondary bit ranges and sizes, then
 * fills its data and key from random sources. A static check rejects old Java runtimes, and the
 * inner mode class stores its IV and associated bytes while pushing key bytes and the mode into
 * the enclosing specification.
 */
package crypto;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public class CipherConfig extends CipherSpec
{
   public String aad;
   public String padding;

   public CipherConfig(String aad, String padding) throws CodecException
   {
      keyRanges = new IntTriple[] {new IntTriple(128, 128, 0)};
      dataRanges = new IntTriple[] {new IntTriple(128, 256, 8)};
      ranges2 = new IntTriple[] {new IntTriple(96, 128, 8)};
      keySize = 256;
      blockSize = 128;
      dataBits = 128;
      this.aad = aad;
      this.padding = padding;
      setMode(96);
   }

   // Rejects runtimes whose major version is 6 or older.
   public static void checkJavaVersion() throws CodecException
   {
      String version = System.getProperty(StringTable.decodeSegment("", 262, 12, 110));
      if (version.startsWith(""))
      {
         String prefix = ByteCodec.PRIMARY_CHARSET;
         version = version.substring(2);
      }

      // The major number ends at the first dot, else at the first hyphen, else after one
      // character.
      int pos = version.indexOf('.');
      int hyphen = version.indexOf('-');
      if (pos <= -1)
      {
         if (hyphen > -1)
            pos = hyphen;
         else
            pos = 1;
      }

      int subversion = Integer.parseInt(version.substring(0, pos));
      if (subversion <= 6)
         throw new CodecException(StringTable.decodeSegment("", 274, 41, 33));
   }

   @Override
   public void prepareData() throws CodecException
   {
      // With keySize 256 this gives 32 random data bytes.
      int length = keySize / 8;
      // The alternate generator is created once, on first use, and then shared through the static
      // field.
      if (SecureRandomProvider.alternateRandom == null)
      {
         SecureRandomProvider.alternateRandom = SecureRandomProvider.createRandom(StringTable.decodeSegment("", 10, 7, 62));
      }

      byte[] dataBytes = new byte[length];
      SecureRandomProvider.alternateRandom.nextBytes(dataBytes);
      setData(dataBytes);
   }

   @Override
   public void prepareKey() throws CodecException
   {
      // The key is always 12 random bytes, whatever keySize holds.
      setKey(SecureRandomProvider.randomBytes(12));
   }

   public class Subcipher extends CipherModeBase implements ByteArrayHolder
   {
      public SecretKey key4;
      public byte[] aad;
      public Cipher cipher;
      public String cipherName;
      public byte[] iv;

      @Override
      public void init(byte[] iv, byte[] aad, byte[] key, int mode) throws CodecException
      {
         // Both arrays are kept as the same references the caller passed.
         this.iv = iv;
         this.aad = aad;
         // The writes go to the enclosing configuration, so every Subcipher of one CipherConfig
         // shares its auxBytes and mode.
         CipherSpec outer = CipherConfig.this;
         outer.auxBytes = key;
         outer.setMode(mode);
      }
   }
}
