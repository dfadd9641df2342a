/*
 * Wraps a cipher behind the CipherSpec interface. The inner CbcCipher keeps a key, IV, AAD and a
 * Cipher, while the auxiliary bytes and mode live on the enclosing object and are shared by every
 * inner instance. Streaming input goes through the outer update, and transform finishes by passing
 * the auxiliary bytes to doFinal and joining both outputs.
 */
package nts;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import crypto.ByteArrayHolder;
import crypto.ChannelException;
import crypto.CipherModeBase;
import crypto.CipherSpec;
import crypto.CodecException;

public class AuthenticatedCipher extends CipherSpec {
         public String name;
         public String label;

         /**
          * getBytes and setBytes read and replace the outer auxBytes, so transform checks whatever
          * value was last set through any inner instance or its constructor.
          */
         public class CbcCipher extends CipherModeBase
         implements ByteArrayHolder {
             public SecretKey key;
             public byte iv[];
             public byte aad[];
             public String cipherName;
             public Cipher cipher;

            @Override
            public byte[] transform(byte [] abyte0, int i, int j)
                throws Exception {
                if(i + j > abyte0.length)
                    throw new Exception(crypto.StringCodec.decode("",
                            684, 58, 76));
                // A mode of zero with empty auxiliary bytes passes both checks, since 0/8 equals
                // 0.
                if(AuthenticatedCipher.this.auxBytes.length <= 0 && AuthenticatedCipher.this.mode != 0)
                    throw new ChannelException(0,
                            crypto.StringCodec.decode("",
                            742, 22, 107));
                String s = crypto.StringCodec.decode("",
                        764, 38, 58);
                // The auxiliary length must equal mode/8 under integer division, so mode 128 needs
                // 16 bytes, and so does mode 130.
                if(AuthenticatedCipher.this.mode / 8 != AuthenticatedCipher.this.auxBytes.length)
                    throw new ChannelException(null, 2001, s);
                byte abyte1[];
                byte abyte2[] = abyte1 = new byte[j];
                int k = AuthenticatedCipher.this.update(abyte0, i, j, abyte1, 0);
                // doFinal takes the auxiliary bytes rather than more input; the field is cleared
                // afterward, so cipher must be assigned again before another transform.
                abyte1 = cipher.doFinal(AuthenticatedCipher.this.auxBytes);
                cipher = null;
                // Prepend the bytes produced by the update step to the final block
                if(k != 0)
                {
                    // For example, k = 5 and a 16-byte final block give a 21-byte result.
                    byte abyte3[] = new byte[abyte1.length + k];
                    System.arraycopy(abyte2, 0, abyte3, 0, k);
                    System.arraycopy(abyte1, 0, abyte3, k, abyte1.length);
                    abyte1 = abyte3;
                }
                return abyte1;
            }

            @Override
            public int transformInto(byte [] abyte0, int i, int j, byte [] abyte1, int k)
                throws Exception {
                return AuthenticatedCipher.this.update(abyte0, i, j, abyte1, k);
            }

            @Override
            public byte[] getBytes() {
                return AuthenticatedCipher.this.auxBytes;
            }

            @Override
            public void setBytes(byte [] abyte0) {
                AuthenticatedCipher.this.auxBytes = abyte0;
            }

           public CbcCipher(SecretKey secretkey, byte []iv, byte []aad, byte abyte2[], int i, int j, String s)
               throws CodecException {
               super(iv, 16, 16, 1, 1, j);
               // The constructor overwrites the shared auxiliary bytes and mode for the whole
               // outer object, and leaves cipher null until something assigns it.
               ready = true;
               padded = true;
               key = secretkey;
               this.iv = iv;
               this.aad = aad;
               AuthenticatedCipher.this.auxBytes = abyte2;
               cipherName = s;
               AuthenticatedCipher.this.setMode(i);
               cipher = null;
           }
        }

}
