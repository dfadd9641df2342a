package crypto;

/**
 * Check the validity of a license key.
 */
public class KeyVerifier extends ByteCodec2 {

	/**
	 * Validate a license key, given as hexadecimal characters.
	 *
	 * @param  code     Code to compare with the key's characters 6 and 7 for key types F and C, 0=no check
	 * @param  key      Class to include in the exception message
	 * @param  keyChars license string in chars
	 * @return zero if key appears valid
	 */
  public static int validate(int code, Class key, byte keyChars[]) {
    byte[] seed;
    byte[] e_bytes;
    String abunused;
    byte abExpiry[];
    int bKeyCode;
    char chCheck = '\0';
    int nLimited = 0;

    if (keyChars == null) return 18;

    seed = new byte[17];
    fillSeed(seed);

    int n = keyChars.length - 1;

    if (n < 128) { // keystring must have more than 128 chars
      return 17;
    } else {
      for (int x = 0; x < 64 ; x++) {
        int hi_char = keyChars[x * 2];
        if (hi_char >= 0x30 && hi_char <= 0x39) {
          hi_char -= 0x30;
          keyChars[x] = (byte)(hi_char << 4);
        } else if (hi_char >= 0x41 && hi_char <= 0x46) {
          hi_char -= 0x37;
          keyChars[x] = (byte)(hi_char << 4);
        } else {
          // we do not allow lower case hexadecimal
          for (int y = 0; y < 128; y++) {
            keyChars[y] = 0;
          }
          break;
        }
        int lo_char = keyChars[x * 2 + 1];
        if (lo_char >= 0x30 && lo_char <= 0x39) {
          lo_char -= 0x30;
          keyChars[x] += (byte)(lo_char);
        } else if (lo_char >= 0x41 && lo_char <= 0x46) {
          lo_char -= 0x37;
          keyChars[x] += (byte)(lo_char);
        } else {
          // we do not allow lower case hexadecimal
          for (int y = 0; y < 128; y++) {
            keyChars[y] = 0;
          }
          break;
        }
      }
    }
    keyChars[64] = 0;

    if (keyChars[0] == 0) {
      return 18;
    }

    abExpiry = new byte[40];
    e_bytes = new byte[9];
    byte abkey[] = new byte[16];

    int ensure = 0;
    for (int ex = 0; ex < 40; ex++ ) {
    	abExpiry[ex] = keyChars[ex];
    }
    for ( int mx = 40; mx < 49; mx++ ) {
    	e_bytes[mx-40] = keyChars[mx];
    }
    for (int n34 = 50; n34 < 62; ++n34) {
    	abkey[n34 - 50] = keyChars[n34];
    }
    ensure = ByteCodec2.verifyParts(abExpiry, e_bytes, abkey, seed);
    if (ensure != 0) {
      return ensure;
    }

    // check the key type
    chCheck = (char)ByteCodec2.decodeChar(keyChars[5]);
    switch (chCheck) {
      case 'D':
        break;
      case 'A':
      case 'B':
        break;
      case 'X':
        // check existing machine codes 
        abunused = ByteCodec2.seedBytes();
        e_bytes = ByteCodec2.deriveBytes(abunused);
        for (n = 0; n < 8; n += 1) {
          if (e_bytes[n] != keyChars[n + 40]) {
            return 20;
          }
        }
        ensure = ByteCodec2.checkBlock(keyChars);
        break;
      case 'F':
        // check existing code
        if (code != 0) {
          // a code=0 does not require checking a code value external to this method
          bKeyCode = (keyChars[6] - 0x30)*10;
          bKeyCode += keyChars[7] - 0x30;
          if (code != bKeyCode) {
            return 11;
          }
        }
        break;
      case 'C':
        // check existing code
        if (code != 0) {
          // a code=0 does not require checking a code value external to this method
        	  bKeyCode = (keyChars[6] - 0x30)*10;
        	  bKeyCode += keyChars[7] - 0x30;
          if (code != bKeyCode) {
            return 11;
          }
        }
        break;
      case 'V':
        break;
      case 'Z':
        ensure = ByteCodec2.checkBlock(keyChars);
        break;
      default:
        return 10;
    }

    if (ensure == 0) {
      // only type V keys or keys with '2' at position 3 are accepted
      if ((char)ByteCodec2.decodeChar(keyChars[5]) == 'V' || (char)ByteCodec2.decodeChar(keyChars[3]) == '2') {
        ensure = 0;
      } else {
        ensure = 21;
      }
    }
    if (ensure == 0) {
      if (ByteCodec2.isLimitedType(ByteCodec2.decodeChar(keyChars[5])) && 8546 > ByteCodec2.readStamp(keyChars)) {
        nLimited = 13;
      }
      if (nLimited != 0) {
        int stamp = ByteCodec2.readStamp(keyChars);
        String machineCode = ByteCodec2.seedBytes();
        String prefix = TextCodec.decode("",
                48, 25, 81);
        String message = (key != null
                ? prefix + "" + key.getName()
                + TextCodec.decode("",
                73, 7, 21) : prefix)
                + TextCodec.decode("",
                80, 92, 124) + stamp
                + TextCodec.decode("",
                172, 40, 91) + ""
                + TextCodec.decode("",
                212, 10, 26)
                + TextCodec.decode("",
                222, 86, 47)
                + TextCodec.decode("",
                308, 62, 77) + (char) (nLimited + 65)
                + TextCodec.decode("",
                370, 9, 119) + machineCode + "";
        throw new RuntimeException(message);
      }
      ensure = nLimited;
    }
    return ensure;
  }
  
  /**
   * @param  s         A string which may have one or more leading or trailing characters to be removed.
   * @param  trimchars The characters to remove.
   * @return the trimmed string
   */
  public static String trimChars(String s, String trimchars) {
    char[] chrry = s.toCharArray();
    int len = chrry.length;
    int sta = 0;
    boolean running_sub = true;

    // strip leading chars
    while((sta < len) && running_sub) {
      if (trimchars.indexOf(chrry[sta]) > -1) {
        sta ++;
      } else {
        running_sub = false;
      }
    }
    // strip trailing chars
    running_sub = true;
    while((sta < len) && running_sub) {
      if (trimchars.indexOf(chrry[len-1]) > -1) {
        len--;
      } else {
        running_sub = false;
      }
    }
    if(sta > 0 || len < chrry.length ) {
      s = s.substring(sta, len);
    }
    return s;
  }
}
