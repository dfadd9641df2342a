/*
 * Encrypts or decrypts a buffer in place, CCM style: a block-cipher MAC covers the associated data
 * and the message, and a counter transform covers the data and the tag. Encryption computes the
 * MAC over the plaintext before transforming it. Decryption transforms first, then computes the
 * MAC over the recovered plaintext. computeMac builds the first MAC block from flags, nonce and
 * length, then feeds the length-prefixed, zero-padded p.nonce bytes and the message. The tag is
 * passed in p.output, whose length must equal p.keyLength.
 */
package crypto;

public class CcmMode extends CipherFactory {
   public static void process(CipherParams p, byte[] data, int offset, int length, boolean encrypt) throws DecodeException {
      // The nonce must be 7 to 13 bytes, which leaves 8 to 2 of the 15 bytes for the length field.
      if (p.iv == null || p.iv.length < 7 || p.iv.length > 13) {
         throw new DecodeException(EncodedStrings.decode("", 0, 14, 121));
      } else if (p.output != null && p.output.length == p.keyLength) {
         int L = 15 - p.iv.length;
         // L is the length-field size: a 13-byte nonce gives L = 2, which rejects lengths of 65536
         // and up. With L of 4 or more, any int length fits.
         if (L < 4 && length >= 1 << L * 8) {
            throw new DecodeException(EncodedStrings.decode("", 37, 22, 48));
         } else {
            // Counter block: flags byte L - 1, the nonce, then zero bytes. It is given to aes
            // through setKey, and the key goes through setData.
            byte[] a0Block = new byte[16];
            a0Block[0] = (byte)(14 - p.iv.length & 7);
            System.arraycopy(p.iv, 0, a0Block, 1, p.iv.length);
            BlockCipherSpec2 aes = new AesCore();
            aes.setData(p.key);
            aes.setKey(a0Block);
            aes.dataBits = 6;
            aes.rounds = 1;
            AesCore macCipher;
            BlockCipherMac cipherMac = new BlockCipherMac(macCipher = new AesCore(), p.key, new byte[16], macCipher.getSelected() / 2, 3);
            cipherMac.init();
            int blockLen = aes.selected / 8;
            if (encrypt) {
               Transform aesTransform = aes.encrypt();
               // The MAC must be taken before the loop below overwrites data. The tag is then
               // transformed before any data block.
               byte[] mac = computeMac(p, cipherMac, data, offset, length);

               try {
                  aesTransform.transformInto(mac, 0, mac.length, mac, 0);
               } catch (Exception e) {
                  throw new DecodeException(e.toString());
               }

               // Only the first p.keyLength bytes become the tag. mac is the array held in
               // cipherMac.mac, so that field now holds the transformed bytes.
               System.arraycopy(mac, 0, p.output, 0, p.keyLength);
               int o = offset;

               // The final block, full or partial, is always left for the padded path: with
               // 16-byte blocks, length 32 gives one pass and remain 16, length 20 gives one pass
               // and remain 4, and length 0 gives no pass.
               while(o < offset + length - blockLen) {
                  try {
                     aesTransform.transformInto(data, o, mac.length, data, o);
                     o += blockLen;
                  } catch (Exception e) {
                     throw new DecodeException(e.toString());
                  }
               }

               int remain = offset + length - o;
               byte[] lastBlock;
               // The tail is zero-padded to a block and only remain bytes are copied back. An
               // empty message transforms an empty array and copies nothing.
               if (remain > 0) {
                  lastBlock = new byte[blockLen];
                  System.arraycopy(data, o, lastBlock, 0, remain);
               } else {
                  lastBlock = new byte[0];
               }

               byte[] block2;
               try {
                  block2 = aesTransform.transform(lastBlock, 0, lastBlock.length);
               } catch (Exception e) {
                  throw new DecodeException(e.toString());
               }

               System.arraycopy(block2, 0, data, o, remain);
            } else {
               Transform aesTransform = aes.decrypt();
               // The received tag is zero-padded to a block for the transform, and only
               // p.keyLength bytes are compared later.
               byte[] plainMac = new byte[blockLen];

               try {
                  System.arraycopy(p.output, 0, plainMac, 0, p.keyLength);
                  aesTransform.transformInto(plainMac, 0, plainMac.length, plainMac, 0);
                  // added is the count of bytes the transform wrote. The rest are finished through
                  // a zero-padded block, as on encryption.
                  int added = aesTransform.transformInto(data, offset, length, data, offset);
                  int remain = offset + length - (offset + added);
                  byte[] lastBlock = new byte[blockLen];
                  System.arraycopy(data, offset + added, lastBlock, 0, remain);
                  byte[] block2 = aesTransform.transform(lastBlock, 0, lastBlock.length);
                  System.arraycopy(block2, 0, data, offset + added, remain);
               } catch (Exception e) {
                  throw new DecodeException(e.toString());
               }

               // By this point data holds the plaintext, whether or not the check below passes.
               byte[] computed = computeMac(p, cipherMac, data, offset, length);
               boolean ok = true;

               // Every byte is compared, and any mismatch leads to the exception.
               for(int i = 0; i < p.keyLength; ++i) {
                  if (computed[i] != plainMac[i]) {
                     ok = false;
                  }
               }

               if (!ok) {
                  throw new DecodeException(EncodedStrings.decode("", 59, 31, 60));
               }
            }
         }
      } else {
         // Reached when p.output is null or its length differs from p.keyLength.
         throw new DecodeException(EncodedStrings.decode("", 14, 23, 80));
      }
   }

   public static byte[] computeMac(CipherParams p, BlockCipherMac cipherMac, byte[] b1, int offset, int length) throws DecodeException {
      byte[] b0 = new byte[16];
      // A null or empty p.nonce leaves bit 64 clear and skips the associated-data block.
      boolean assoc = p.nonce != null && p.nonce.length > 0;
      // flags byte: associated data present, tag length and length-field size
      if (assoc) {
         b0[0] |= 64;
      }

      // (tag length - 2) / 2 goes in bits 3 to 5: a 16-byte tag gives 7 and an 8-byte tag gives 3.
      b0[0] |= (byte)(((p.keyLength - 2) / 2 & 7) << 3);
      b0[0] |= (byte)(14 - p.iv.length & 7);
      System.arraycopy(p.iv, 0, b0, 1, p.iv.length);
      // The length is written big-endian at the end of the block: 258 sets b0[15] = 2 and b0[14] =
      // 1, and 0 writes nothing. process has already checked that it fits.
      int tmp = length;

      for(int i = 1; tmp > 0; ++i) {
         b0[16 - i] = (byte)(tmp & 255);
         tmp >>>= 8;
      }

      cipherMac.update(b0, 0, b0.length);
      int d = 2;
      if (assoc) {
         // Below 65280 the prefix is 2 bytes. Otherwise it is 0xFF 0xFE plus a 4-byte length, so d
         // starts at 6.
         if (p.nonce.length < 65280) {
            cipherMac.update((byte)(p.nonce.length >> 8));
            cipherMac.update((byte)p.nonce.length);
         } else {
            cipherMac.update((byte)-1);
            cipherMac.update((byte)-2);
            cipherMac.update((byte)(p.nonce.length >> 24));
            cipherMac.update((byte)(p.nonce.length >> 16));
            cipherMac.update((byte)(p.nonce.length >> 8));
            cipherMac.update((byte)p.nonce.length);
            d = 6;
         }

         cipherMac.update(p.nonce, 0, p.nonce.length);
         // With 5 bytes, d = 7 and 9 zero bytes follow. With 14 bytes, d = 0 and nothing is
         // padded.
         d = (d + p.nonce.length) % 16;
         if (d != 0) {
            for(int i = d; i != 16; ++i) {
               cipherMac.update((byte)0);
            }
         }
      }

      cipherMac.update(b1, offset, length);
      // The result is stored in cipherMac.mac, and the same array is returned.
      cipherMac.mac = cipherMac.doFinal();
      byte[] macFull = new byte[length];
      System.arraycopy(b1, offset, macFull, 0, macFull.length);
      return cipherMac.mac;
   }

   public CcmMode() throws DecodeException {
   }
}
