/*
 * Checks a license against a requested version and, on success, can derive a 128-character hex
 * verification string. computeDigest reads the license with readLicense and leaves the status in
 * the caller's one-slot array. If the license's embedded version differs, it reads the license
 * again with the version appended. A nonzero status becomes a thrown message built from decoded
 * text, a status letter and the machine id. For certain key types, the license-derived bytes are
 * encrypted with the machine id under the 16-byte key from magickv, laid out in a buffer and
 * hex-encoded in place.
 */
package crypto;

public class KeyVerifier extends ByteCodec2 {

    public static String lastValue;

    /**
     * Reads the license for the given version and stores its status in mainivr[0]. A status other than zero
     * ends in a RuntimeException that describes the error. Otherwise returns a 128-character hex string built
     * from the license and the machine id for the key types that need one, and null for all others.
     */
    public static String computeDigest(int version, Class clazz, int[] mainivr) throws Exception {

        String verifyHex;
        // One-slot out-parameter handed to readLicense; x[0] later starts the bytes that get
        // encrypted.
        String[] x = {null};

        String keyf = ChallengeHelper.decodeSegment("", 514, 25, 0);
        if(clazz!=null) keyf += clazz.getName() + ChallengeHelper.decodeSegment("", 539, 11, 114);
        keyf += "";

        byte[] pubkey = new byte[]{};
        ByteCodec2.scramble(pubkey, (byte) 'G', (byte) 'V');
        byte[][] mainkey = new byte[1][];
        // A version of -1 skips the embedded-version comparison, so the first read's status is
        // final.
        if (version == -1) {
            mainivr[0] = readLicense(encodedKey, pubkey, version, x, mainkey);
        } else {
            String s = encodedKey;
            int ivr = readLicense(s, pubkey, version, x, mainkey);
            // bytes 6 and 7 of the license hold the version as two decimal digits
            if (ivr == 0 && mainkey[0] != null && isValidCode(mainkey[0][5]) && version != (mainkey[0][6] - '0') * 10 + mainkey[0][7] - '0') {
                // On retry, status 6 is reported as 11, a type byte failing isValidCode as 10, and
                // a still-different version as 11. For example, license digits '0','7' give
                // version 7, so a request for 12 triggers this retry.
                ivr = readLicense(s + "" + version, pubkey, version, x, mainkey);
                if (ivr != 0) {
                    if (ivr == 6) ivr = 11;
                } else if (!isValidCode(mainkey[0][5])) ivr = 10;
                else if (version != (mainkey[0][6] - '0') * 10 + mainkey[0][7] - '0') ivr = 11;
                else ivr = 0;
            }
            mainivr[0] = ivr;
        }

        if (mainivr[0] != 0) {
            switch (mainivr[0]) {
                case 8:
                    keyf += ChallengeHelper.decodeSegment("", 550, 171, 45);
                    break;
                case 9:
                    keyf += ChallengeHelper.decodeSegment("", 721, 211, 30);
                    break;
                case 14:
                    // Status 14 puts the count parsed from the license bytes into the message.
                    int k = ByteCodec2.parseCount(mainkey[0]);
                    keyf += ChallengeHelper.decodeSegment("", 932, 100, 5) + k + ChallengeHelper.decodeSegment("", 1032, 39, 84) + "" + ChallengeHelper.decodeSegment("", 1071, 84, 11);
                    break;
                default:
                    keyf += ChallengeHelper.decodeSegment("", 1155, 172, 42);
            }
            // The status is shown as a letter offset from 'A', so status 11 prints as 'L'.
            char etype = (char) (mainivr[0] + (int) 'A');
            String macId = ByteCodec2.machineId();
            throw new RuntimeException(keyf + ChallengeHelper.decodeSegment("", 1327, 8, 89) + etype + ChallengeHelper.decodeSegment("", 1335, 10, 39) + macId + "");
        } else {
            int init1;
            // A digest is built only when byte 5 is not a final code and is one of the seven
            // listed letters; every other successful license returns null.
            if (!isFinalCode(mainkey[0][5]) && ((init1 = mainkey[0][5]) == 'D' || init1 == 'A' || init1 == 'F' || init1 == 'V' || init1 == 'Z' || init1 == 'B' || init1 == 'C')) {
                byte[] strkv = new byte[16];
                KeyVerifier.magickv(strkv);
                // Holds 128 hex characters plus a trailing zero byte.
                byte[] instring = new byte[32 * 4 + 1];

                byte[] abmssn = ByteCodec2.toBytes(x[0] + ChallengeHelper.decodeSegment("", 1372, 44, 59));
                byte[] machineIdBytes = ByteCodec2.toBytes(ByteCodec2.machineId());
                int idx;
                byte[] data;
                instring[idx = 0] = 0x00;
                byte[] encData;
                byte[] retarr;
                int idx1;
                data = abmssn;
                idx1 = idx;
                ByteCodec2.normalizeAt(data, idx1);
                // If the first byte is zero after normalizeAt, the buffer stays all zeros and the
                // result is 128 NUL characters.
                if (abmssn[idx] != 0x00) {
                    encData = abmssn;
                    retarr = ByteCodec2.encryptBlock(encData, machineIdBytes, strkv);
                    int i, j;
                    // Layout is encData 0–39, machine id 40–47 and retarr 50–61, which needs at
                    // least 40, 8 and 12 bytes respectively; bytes 62–63 stay zero.
                    for (i = 0, j = idx; i < 40; i++) instring[i + j] = encData[i];
                    for (j += i, i = 0; i < 8; i++) instring[i + j] = machineIdBytes[i];
                    // bytes 48 and 49 stay zero
                    for (j += i + 2, i = 0; i < 12; i++) instring[i + j] = retarr[i];
                    byte[] txtable = new byte[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F',};
                    // hex-encode the first 64 bytes in place, back to front
                    for (i = 63; i >= 0; i -= 1) {
                        byte b = instring[i];
                        instring[i * 2 + 1 + idx] = txtable[(0x0F & b)];
                        instring[i * 2 + idx] = txtable[(0x0F & (byte) (b >> 4))];
                    }
                    instring[128 + idx] = 0;
                }

                verifyHex = new String(instring, idx, 128);
                return verifyHex;
            } else {
                return null;
            }
        }
    }

    /**
     * The caller must supply at least 16 bytes; they are filled and then scrambled with the same
     * two parameters used for pubkey.
     */
    public static void magickv(byte[] magickv) {
        magickv[0] = 'K';
        magickv[1] = 'E';
        magickv[2] = 'Y';
        magickv[3] = '_';
        magickv[4] = 'P';
        magickv[5] = 'L';
        magickv[6] = 'A';
        magickv[7] = 'C';
        magickv[8] = 'E';
        magickv[9] = 'H';
        magickv[10] = 'O';
        magickv[11] = 'L';
        magickv[12] = 'D';
        magickv[13] = 'E';
        magickv[14] = 'R';
        magickv[15] = '_';
        ByteCodec2.scramble(magickv, (byte) 'G', (byte) 'V');
    }

}
