/*
 * Keeps a time value as text under a BER tag that starts at 23. After decoding, onComplete takes
 * the content bytes as text and adopts the tag actually read, so the tag may then be 24.
 * getCanonicalTime accepts only 13-character text under tag 23 or 15-character text under tag 24,
 * throwing otherwise, and strips leading and trailing 'Z' characters. encode writes the text bytes
 * under the current tag.
 */
package crypto;

/**
 * A UTCTime or GeneralizedTime data value.
 */
public class TimeValue  extends BerElement {
    public String text;

// The tag is not checked against the expected tag value.
    public
        TimeValue() {
        text = "";
        expectedTag = 23;
        setCheckTag(false);
    }

    public
        TimeValue(String a) {
        expectedTag = 23;
        this.text = a;
        setCheckTag(false);
    }

    @Override
    public
        void onComplete() {
        // Converts the bytes with the platform default charset.
        text = new String(data);
        // Adopting the received tag lets getCanonicalTime and encode follow whichever time form
        // was decoded.
        expectedTag = tagByte;
    }

    public
        String getCanonicalTime() {
        String s1;
        String src;
        if (expectedTag == 23 && text.length() ==
            13 /* YYMMDDhhmmssZ */) {
            src = text.substring(0, 2);
            // parseInt throws NumberFormatException if the first two characters are not digits.
            if (Integer.parseInt(src) <
                50) {
                s1 =
                    "" +
                    text;
            } else {
                s1 = "" +
                    text;
            }
        } else if (expectedTag == 24 && text.length() ==
            15) {
            s1 = text;
        } else {
            // Any other tag and length pair lands here, for example 15-character text under tag
            // 23.
            throw    new CryptoException(0,
                     StringDecoder.decodeSegment("",
                     304, 31, 94));
        }
        if (s1.endsWith("")) {
// Trim leading and trailing 'Z' characters
            char zulu = 'Z';
            if (ByteCodec3.isNullOrEmpty(s1)) {
                return "";
            }
            // If every character were 'Z', both indices would keep their initial values and the
            // whole string would come back unchanged.
            int firstNonZulu = 0;
            for (int x = 0; x < s1.length();
                 x++) {
                if (s1.charAt(x) != zulu) {
                    firstNonZulu = x;
                    break;
                }
            }
            int lastNonZulu = s1.length() - 1;
            for (int x = s1.length() - 1;
                 x >= 0;
                 x--) {
                if (s1.charAt(x) != zulu) {
                    lastNonZulu = x;
                    break;
                }
            }
            // For text shaped YYMMDDhhmmssZ, only the trailing 'Z' is removed, leaving 12
            // characters.
            s1 = s1.substring(firstNonZulu, lastNonZulu + 1);
        }
        return
            s1;
    }

    @Override
    public
        void encode(DerNode m) throws CryptoException {
        // getBytes uses the platform default charset, matching the conversion in onComplete.
        m.writeTagged(text.getBytes(), expectedTag);
    }
}
