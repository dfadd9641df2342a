/*
 * Block engine on 8-byte blocks with an 18-entry P array and four 256-entry S-boxes, all filled
 * once by Hmac2.expandKey in the constructor. encryptBlock transforms the inherited block buffer
 * in place. Modes 3 and 4 hand the block to Hmac2.decryptBlock. Every other mode runs the inline
 * Feistel path, which applies P entries from index 17 down to 0.
 */
package crypto;

    public class BlowfishEngine extends CipherModeBase {
        public int[] pArray;
        public int[] sBox2;
        public int[] sBox3;
        public int[] sBox0;
        public int[] sBox1;

        public
            BlowfishEngine(byte[] key, byte[] iv, int variant, int rounds, int flags) {
            super(iv, 8, 8, variant, rounds, flags);
            pArray = new int[18];
            sBox0 = new int[256];
            sBox1 = new int[256];
            sBox2 = new int[256];
            sBox3 = new int[256];
            // The key schedule must fill every table before initialised is set, because both paths
            // of encryptBlock read these arrays directly.
            Hmac2.expandKey(key, pArray, sBox0, sBox1, sBox2, sBox3);
            initialised = true;
        }

        @Override
        public
            void encryptBlock() throws Exception {
            // Modes 3 and 4 go to the helper; any other mode value falls through to the inline
            // path below.
            if (mode == 4 || mode == 3) {
                Hmac2.decryptBlock(block, pArray, sBox0, sBox1, sBox2, sBox3);
            } else {
                byte data[] = block;
                int pAry[] = pArray;
                int s0[] = sBox0;
                int s1[] = sBox1;
                int s2[] = sBox2;
                int s3[] = sBox3;
                int pos = 0;
                // The two 32-bit halves come from byte offsets 0 and 4, and each is held in a
                // one-element array.
                int dataHalf1[] = {
                    Hmac2.readWord(data, pos)};
                int dataHalf2[] = {
                    Hmac2.readWord(data, pos + 4)};
                dataHalf1[0] ^= pAry[17];
                // Each pass does two Feistel rounds, one updating each half, so 8 passes use round
                // indices 16, 15, … down to 1.
                for (int round = 16; round > 0; round -= 2) {
                    dataHalf2[0] = Hmac2.feistelRound(pAry, s0, s1, s2, s3, dataHalf2[0], dataHalf1[0], round);
                    dataHalf1[0] = Hmac2.feistelRound(pAry, s0, s1, s2, s3, dataHalf1[0], dataHalf2[0], round - 1);
                }

                // After the loop, P[0] whitens the right half and the halves are swapped back
                // before both words are written over the same 8 bytes.
                dataHalf2[0] ^= pAry[0];
                int swapTemp = dataHalf1[0];
                dataHalf1[0] = dataHalf2[0];
                dataHalf2[0] = swapTemp;
                Hmac2.writeWord(dataHalf1[0], data, pos);
                Hmac2.writeWord(dataHalf2[0], data, pos + 4);
            }
        }
    }
