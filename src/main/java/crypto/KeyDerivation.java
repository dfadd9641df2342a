package crypto;

public class KeyDerivation {
    public String algorithm = CodeStrings.renderCodes(0, 3, 89);
    public String label = "";
    public byte[] key = new byte[0];

    public final byte[] deriveKeystream(int rounds, byte[] seedBlock, int outLength) throws Exception {
        String hashName = this.algorithm;
        RegexCompiler pmc = CipherHelper.defaults;

        AbstractDigest md = BackendFactory.instance.getRepository(hashName);
        int keySize = md.position / 8;

        byte[] hashedKey = Bytes.EMPTY_BYTES;
        byte[] hashedLabel = Bytes.EMPTY_BYTES;

        if (this.key != null && this.key.length != 0) {
            int paddingLength = (int)(Math.ceil(((double)this.key.length) / 64) * 64);
            byte[] paddedKey = new byte[paddingLength];
            for (int i=0; i<paddingLength; i++) {
                paddedKey[i] = this.key[i%this.key.length];
            }
            hashedKey = paddedKey;
        }

        if (this.label.length() == 0) {
            hashedLabel = Bytes.EMPTY_BYTES;
        } else {
            byte[] bl = new byte[(this.label.length() + 1) * 2];
            byte[] sub = this.label.getBytes(StringTable.decodeSegment("", 3, 8, 11));
            System.arraycopy(sub, 0, bl, 0, sub.length);
            hashedLabel = bl;
        }

        if (hashedLabel.length == 0) {
            hashedLabel = Bytes.EMPTY_BYTES;
        } else {
            int paddingLength = (int)(Math.ceil(((double)hashedLabel.length) / 64) * 64);
            byte[] paddedLabel = new byte[paddingLength];
            for (int i=0; i<paddingLength; i++) {
                paddedLabel[i] = hashedLabel[i%hashedLabel.length];
            }
            hashedLabel = paddedLabel;
        }

        ByteArrayBuilder lb = new ByteArrayBuilder(256);
        lb.append(hashedKey);
        lb.append(hashedLabel);

        byte[] labelBlock = lb.toByteArray();
        int roundsCount = (int)Math.ceil(outLength / (double)keySize);
        byte[] rounded = Bytes.EMPTY_BYTES;

        for (int i=0; i<roundsCount; i++) {
            md.reset();

            byte[] hashResult;

            {
                byte[] seedCopy = new byte[seedBlock.length];
                System.arraycopy(seedBlock, 0, seedCopy, 0, seedCopy.length);
                md.update(seedCopy, 0, seedCopy.length);
            }

            {
                byte[] labelCopy = new byte[labelBlock.length];
                System.arraycopy(labelBlock, 0, labelCopy, 0, labelCopy.length);
                md.update(labelCopy, 0, labelCopy.length);
            }

            {
                md.digest = md.doFinal();
            }

            {
                byte[] labelBlockCopy = new byte[labelBlock.length];
                System.arraycopy(labelBlock, 0, labelBlockCopy, 0, labelBlockCopy.length);
            }

            hashResult = md.digest;

            for (int j =1; j<rounds; j++) {
                md.reset();
                hashResult = md.computeDigest(hashResult);
            }

            byte[] hexThree = new byte[64];
            for (int j=0; j<64; j++) {
                hexThree[j] = hashResult[j%hashResult.length];
            }

            // add the expanded hash plus one to every 64-byte block of the label block
            for (int outerLoop=0; outerLoop<labelBlock.length/64; outerLoop++) {
                int forward = 1;
                for (int j=63; j>=0; j--) {
                    int overflow_index = outerLoop*64 + j;

                    int lblElt = 0xFF & labelBlock[overflow_index];
                    int hblElt = 0xFF & hexThree[j];

                    forward += lblElt + hblElt;
                    labelBlock[overflow_index] = (byte)(forward);
                    forward = forward >> 8;
                }
            }

            byte[] roundedCopy = ByteCodec.copyOf(rounded);
            {
                byte[] result = new byte[roundedCopy.length + hashResult.length];
                System.arraycopy(roundedCopy, 0, result, 0, roundedCopy.length);
                System.arraycopy(hashResult, 0, result, roundedCopy.length, hashResult.length);
                rounded = result;
            }
        }

        ByteArrayBuilder dumbCopy = new ByteArrayBuilder(256);
        dumbCopy.append(rounded);
        return dumbCopy.copyRange(0, outLength);
    }

    public byte[] deriveWithFillOne(int rounds, int outLength) throws Exception {
        byte[] prefill = new byte[64];
        for (int i=0; i<64; i++) {
            prefill[i] = 1;
        }

        byte[] vector = prefill;
        return this.deriveKeystream(rounds, vector, outLength);
    }

    public byte[] deriveWithFillTwo(int rounds, int outLength) throws Exception {
        byte[] prefill = new byte[64];
        for (int i=0; i<64; i++) {
            prefill[i] = 2;
        }

        byte[] vector = prefill;
        return this.deriveKeystream(rounds, vector, outLength);
    }
}
