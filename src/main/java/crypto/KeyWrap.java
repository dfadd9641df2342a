/*
 * Wraps and unwraps key material that starts with a fixed 8-byte initial value. When
 * ConfigHandler.providerEnabled is set it uses a cached JCE Cipher; otherwise it runs six passes
 * of an AesEngine transform over 8-byte blocks by hand. wrap puts the initial value in front of
 * the input and returns length + 8 bytes. unwrap runs the passes in reverse and rejects data whose
 * recovered first 8 bytes differ from that value. Both manual paths need an input length of at
 * least 16 that is a multiple of 8.
 */
package crypto;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class KeyWrap {
   /**
    * wrap writes this value as its first 8 bytes, and unwrap checks the recovered first 8 bytes
    * against it.
    */
   public static final byte[] defaultIv = new byte[]{-90, -90, -90, -90, -90, -90, -90, -90};
   public Cipher cipher;

   public static void writeLong(long value, byte[] out, int offset) {
      // Writes value big-endian into out[offset..offset+7]; for 13, only out[offset+7] becomes 13
      // and the other seven bytes become 0.
      for(int i = 7; i >= 0; --i) {
         out[offset + i] = (byte)((int)(255L & value));
         value >>>= 8;
      }

   }

   public byte[] unwrap(byte[] key, byte[] input, int offset, int length) throws Exception {
      byte[] result;
      if (ConfigHandler.providerEnabled) {
         result = this.cipherOperation(key, (byte[])null, input, offset, length, false);
      } else {
         byte[] expectedIv = defaultIv;

         byte[] register;
         int blocks;
         if (length >= 16 && length % 8 == 0 && expectedIv.length == 8) {
            BlockCipherSpec2 spec = new AesEngine();
            spec.rounds = 1;
            spec.dataBits = 2;
            spec.setData(key);
            Transform engine = spec.decrypt();
            result = new byte[length - 8];
            register = new byte[8];
            byte[] block = new byte[16];
            // For a 24-byte input, blocks is 2: register takes bytes 0-7 and result takes the
            // remaining 16.
            blocks = length / 8 - 1;
            System.arraycopy(input, offset, register, 0, 8);
            System.arraycopy(input, offset + 8, result, 0, result.length);

            int round;
            int step;
            // Passes and steps run backwards so each decryption undoes the matching wrap step;
            // with blocks 2 the counter blocks * round + step runs from 12 down to 1.
            for(round = 5; round >= 0; --round) {
               for(step = blocks; step > 0; --step) {
                  writeLong((long)(blocks * round + step), block, 0);
                  int pos = step - 1;
                  pos *= 8;

                  int k;
                  for(k = 0; k < 8; ++k) {
                     // XORing the counter into the register before decrypting undoes the XOR that
                     // wrap applies after encrypting.
                     block[k] ^= register[k];
                  }

                  System.arraycopy(result, pos, block, 8, 8);
                  engine.transformInto(block, 0, 16, block, 0);
                  System.arraycopy(block, 0, register, 0, 8);
                  System.arraycopy(block, 8, result, pos, 8);
               }
            }

            // After all passes the register must equal defaultIv; any differing byte throws.
            for(round = 0; round < 8; ++round) {
               if (expectedIv[round] != register[round]) {
                  throw new DecodeException(StringTable.decodeSegment("", 30, 23, 25));
               }
            }

            return result;
         }

         throw new DecodeException(StringTable.decodeSegment("", 15, 15, 49));
      }

      return result;
   }

   public final byte[] cipherOperation(byte[] key, byte[] iv, byte[] data, int offset, int length, boolean wrap) throws DecodeException {
      // Only a null, empty or default initial value is accepted on this path.
      if (iv != null && iv.length != 0 && !Arrays.equals(defaultIv, iv)) {
         throw new CryptoException(0, StringTable.decodeSegment("", 53, 35, 66));
      } else {
         try {
            // The Cipher is created on the first call and reused by later calls on this instance.
            if (this.cipher == null) {
               this.cipher = Cipher.getInstance(StringTable.decodeSegment("", 88, 5, 71), StringTable.decodeSegment("", 93, 6, 101));
            }

            SecretKeySpec keySpec = new SecretKeySpec(key, StringTable.decodeSegment("", 99, 3, 52));
            if (wrap) {
               SecretKeySpec wrappedSpec = new SecretKeySpec(data, offset, length, StringTable.decodeSegment("", 102, 3, 52));
               // Mode 3 is Cipher.WRAP_MODE; the slice of data is turned into a SecretKeySpec to
               // be wrapped.
               this.cipher.init(3, keySpec);
               return this.cipher.wrap(wrappedSpec);
            } else {
               byte[] wrapped;
               if (offset != 0 || data.length != length) {
                  wrapped = new byte[length];
                  System.arraycopy(data, offset, wrapped, 0, wrapped.length);
               } else {
                  wrapped = data;
               }

               // Mode 4 is Cipher.UNWRAP_MODE and type 3 is Cipher.SECRET_KEY; the encoded bytes
               // of the unwrapped key are returned.
               this.cipher.init(4, keySpec);
               return this.cipher.unwrap(wrapped, StringTable.decodeSegment("", 105, 3, 106), 3).getEncoded();
            }
         } catch (Exception e) {
            // Any provider failure is rethrown as a DecodeException with the same message.
            throw new DecodeException(e.getMessage());
         }
      }
   }

   public byte[] wrap(byte[] key, byte[] input, int offset, int length) throws Exception {
      byte[] result;
      if (ConfigHandler.providerEnabled) {
         result = this.cipherOperation(key, (byte[])null, input, offset, length, true);
      } else {
         byte[] initialIv = defaultIv;
         if (length < 16 || length % 8 != 0 || initialIv.length != 8) {
            throw new DecodeException(StringTable.decodeSegment("", 0, 15, 118));
         }

         BlockCipherSpec2 spec = new AesEngine();
         spec.rounds = 1;
         spec.dataBits = 2;
         spec.setData(key);
         Transform engine = spec.encrypt();
         result = new byte[length + 8];
         byte[] block = new byte[16];
         // For 16 input bytes, blocks is 2 and result is 24 bytes: defaultIv followed by the
         // input.
         int blocks = length / 8;
         System.arraycopy(initialIv, 0, result, 0, 8);
         System.arraycopy(input, offset, result, 8, length);

         for(int round = 0; round <= 5; ++round) {
            for(int step = 1; step <= blocks; ++step) {
               System.arraycopy(result, 0, block, 0, 8);
               int pos = step * 8;
               System.arraycopy(result, pos, block, 8, 8);
               engine.transformInto(block, 0, 16, block, 0);
               // The first 8 bytes become the counter blocks * round + step XORed with the high
               // half of the encrypted block; with blocks 2 the counter runs from 1 to 12.
               writeLong((long)(blocks * round + step), result, 0);

               int k;
               for(k = 0; k < 8; ++k) {
                  result[k] ^= block[k];
               }

               // The low half of the encrypted block replaces block number step.
               System.arraycopy(block, 8, result, pos, 8);
            }
         }
      }

      return result;
   }
}
