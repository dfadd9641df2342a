/*
 * Holds mutable text in a public StringBuffer where each char carries one byte value, so byte
 * arrays and strings convert back and forth through byteToChar and toBytes. Setters replace the
 * contents through setText, appenders extend them, and comparison and parsing helpers read
 * buffer.toString(). The static helpers bytesToString, repeat, toLong and format work without an
 * instance, and format relies on toLong for its integer conversions. Mutators return 0 instead of
 * reporting a status.
 */
package crypto;

public class TextBuffer {
	/**
	 * Content filled through the byte methods stays in the range 0 to 255 per char, but setText
	 * and appendText accept any char.
	 */
	public StringBuffer buffer = new StringBuffer();

	
	public TextBuffer() {
	}
	
	
	/**
	 * Masking with 0xFF maps negative bytes to 128 to 255, so (byte)-1 becomes char 255 rather
	 * than the sign-extended 0xFFFF.
	 */
	public static char byteToChar(byte b) {
		return (char)( (int)b  &0xFF);
	}
	/**
	 * Null counts as empty, and the same StringBuffer object is cleared and refilled rather than
	 * replaced.
	 */
	public int setText(String s) {
		if (s == null)
			s = "";
		buffer.setLength(0);
		buffer.append(s);
		return 0;
	}
	/**
	 * A negative cnt leaves the buffer unchanged, and a cnt above s.length() makes substring throw
	 * StringIndexOutOfBoundsException.
	 */
	public int setPrefix(String s, int cnt) {
		if (s == null)
			s = "";
		if (cnt < 0)
			return 0;
		setText(s.substring(0, cnt));
		return 0;
	}
	/**
	 * A null array empties the buffer, a negative cnt leaves it unchanged, and bytesToString clips
	 * a cnt that runs past the array end.
	 */
	public int setBytesPrefix(byte[] b, int cnt){
		if (b == null){
			reset();
			return 0;
		}
		if (cnt < 0)
			return 0;
		String data = bytesToString(b, 0, cnt);
		setText(data);
		return 0;
	}
	/**
	 * Keeps everything from index n on, and an n outside 0 to length() throws.
	 */
	public int dropPrefix(int n) {
		setText(buffer.substring(n));
		return 0;
	}
	/**
	 * Overwrites each char with 0 before the delete, so the removed content is zeroed in place
	 * rather than just cut off by length.
	 */
	public void clear() {
		int length = buffer.length();
		for (int i = 0; i < length; i++) {
			buffer.setCharAt(i, (char) 0);
		}
		buffer.delete(0, length);
	}
	
	public int appendChar(char ch) {
		buffer.append(ch);
		return 0;
	}
	public int appendText(String s) {
		if (s != null) {
			buffer.append(s);
		}
		return 0;
	}
	/**
	 * Returns length in BYTES
	 */
	public int length() {
		return buffer.length();
	}
	public static byte[] toBytes(String str) {
		byte[] ret = new byte[str.length()];
		//this is valid only for one-byte NTS-characters
		for (int i = 0; i < str.length(); i++) {
			ret[i] = (byte)str.charAt(i);
		}

		return ret;
	}
	/**
	 * Replaces the content with the whole array, and a null array empties the buffer.
	 */
	public int setBytes(byte[] b) {
		if (b == null){
			reset();
			return 0;
		}
		String data = bytesToString(b, 0, b.length);
		setText(data);
		return 0;
	}
	public int appendByte(byte b) {
		buffer.append(byteToChar(b));
		return 0;
	}
	/**
	 * A cnt of 0 or less appends nothing, and otherwise s must be non-null and hold at least cnt
	 * chars.
	 */
	public int appendPrefix(String s, int cnt) {
		if (cnt > 0) {
			buffer.append(s.substring(0, cnt));
		}
		return 0;
	}
	public boolean equalsBytes(byte[] b) {
		byte[] tmp = getBytes();
		return ByteArrayBuilder.equalsContent(tmp, b);
	}
	public byte[] getBytes() {
		String s = buffer.toString();
		return toBytes(s);
	}

	/**
	 * A null array is ignored and the buffer stays as it was.
	 */
	public int appendBytes(byte[] b){
		if (b == null)
			return 0;
		int tmp = b.length;
		String data = bytesToString(b, 0, tmp);
		buffer.append(data);
		return 0;
	}

	/**
	 * Accepts an optional leading '-' and then reads digits until the first non-digit, so "-42ab"
	 * gives -42 and "abc" gives 0. There is no '+' or whitespace handling, and overflow wraps
	 * without an error.
	 */
	public int parseInt() {
		String s = buffer.toString();
		int ret = 0;
		if (s == null || s.length() == 0)
			return 0;
		int start = 0;
		int multi = 1;
		if ('-' == s.charAt(0)){
			start++;
			multi = -1;
		}
		for (int i = start; i < s.length(); i++) {
			if (s.charAt(i) >= '0' && s.charAt(i) <= '9') {
				ret *= 10;
				ret += s.charAt(i) - '0';
			} else
				break;
		}
		return ret * multi;
	}
	/**
	 * Null becomes the empty prefix, which every content starts with.
	 */
	public boolean startsWith2(String s) {
		if (s == null)
			s = "";
		String tmp = buffer.toString();
		return tmp.startsWith(s);
	}
	/**
	 * Same scan as parseInt in long arithmetic, so "123x" gives 123L.
	 */
	public long parseLong() {
		String s = buffer.toString();
		long ret = 0L;
		if (s == null || s.length() == 0)
			return 0;
		int start = 0;
		long multi = 1;
		if ('-' == s.charAt(0)){
			start++;
			multi = -1;
		}
		for (int i = start; i < s.length(); i++) {
			if (s.charAt(i) >= '0' && s.charAt(i) <= '9') {
				ret *= 10;
				ret += s.charAt(i) - '0';
			} else
				break;
		}
		return ret * multi;
	}
	/**
	 * Null becomes empty, so it matches only an empty buffer.
	 */
	public boolean contentEquals(String s) {
		if (s == null)
			s = "";
		String tmp = buffer.toString();
		return tmp.equals(s);
	}
	/**
	 * Shortens through cut or pads with spaces, unlike StringBuffer.setLength, which pads with NUL
	 * chars; "ab" with n 4 becomes "ab  ".
	 */
	public int setLength(int n) {
		if (buffer.length() == n)
			return 0;
		else if (buffer.length() > n) {
			cut(0, n);
		} else {
			int limit = buffer.length();
			for (int i = limit; i < n; i++) {
				appendChar(' ');
			}
		}
		return 0;
	}
	/**
	 * A prefix of 0 or less appends nothing, and otherwise b must be non-null, with reading
	 * clipped at the array end.
	 */
	public int appendBytesPrefix(byte[] b, int prefix){
		if (prefix > 0){
			String s = bytesToString(b, 0, prefix);
			buffer.append(s);
		}
		return 0;
	}
	/**
	 * Any index at or past the end yields char 0 instead of throwing, which trim depends on, but a
	 * negative k still throws.
	 */
	public char charAt2(int k) {
		if (k >= buffer.length())
			return 0;
		else {
			return buffer.toString().charAt(k);
		}
	}
	public int appendInt(int x) {
		buffer.append(x + "");
		return 0;
	}
	/**
	 * Keeps only the range from index from up to, but not including, to.
	 */
	public int cut(int from, int to) {
		setText(buffer.substring(from, to));
		return 0;
	}
	/**
	 * Returns the first position of c, or -1 if it is absent.
	 */
	public int indexOf(char c){
		return buffer.indexOf(c+"");
	}
	public boolean equalsIgnoreCase(String s) {
		if (s == null)
			s = "";
		String tmp1 = buffer.toString();
		String tmp2 = ByteCodec3.PRIMARY_CHARSET;
		return tmp1.equalsIgnoreCase(s);
	}
	/**
	 * True only when the buffer holds exactly len chars and they match the first len bytes of b,
	 * and a b shorter than len returns false before any copy.
	 */
	public boolean matchesBytes(byte[] b, int len){
		if (buffer.length() != len || b.length < len)
			return false;
		return ByteArrayBuilder.equalsContent(getBytes(), ByteCodec3.copyRange(b, 0, len));
	}
	/**
	 * Replaces literal text, not regex patterns. The search resumes after the inserted text, so
	 * replacing "a" with "aa" in "aa" yields "aaaa" and stops. An empty from is rejected because
	 * it would match at the same index forever.
	 */
	public int replaceAll(String from, String to) {
		if (from == null || from.length() == 0)
			return 0;
		int index = 0;
		while (index >= 0) {
			index = buffer.indexOf(from, index);
			if (index >= 0) {
				buffer.replace(index, index + from.length(), to);
				index += to.length();
			}
		}
		return 0;
	}
	/**
	 * Returns null when from is out of range, including from equal to length(), so an empty tail
	 * gives null rather than an empty array.
	 */
	public byte[] getBytesFrom(int from) {
		if (from < 0 || from >= buffer.length())
			return null;
		else {
			return toBytes(substringFrom(from));
		}
	}
	/**
	 * Same bounds as getBytesFrom, but returns "" where that returns null.
	 */
	public String substringFrom(int from) {
		if (from < 0 || from >= buffer.length())
			return "";
		else {
			return buffer.substring(from);
		}
	}
	/**
	 * An index past the end first pads with spaces, so setByteAt(5, b) on a 2-char buffer grows it
	 * to 6 and then sets index 5.
	 */
	public int setByteAt(int i, byte b) {
		if (buffer.length() <= i) {
			setLength(i + 1);
		}
		buffer.setCharAt(i, byteToChar(b));
		return 0;
	}
	public String getText(){
		return buffer.toString();
	}
	public int appendBuffer(TextBuffer txt){
		setPrefix(txt.buffer.toString(), txt.buffer.length());
		return 0;
	}
	/**
	 * Strips only ' ' chars from both ends and leaves tabs and other whitespace in place.
	 */
	public int trim() {
		int i = 0;
				

		// Because charAt2 returns 0 past the end, this loop stops on an all-space buffer, which
		// then becomes empty.
		while (charAt2(0+i) == ' ') {
			i += 1;
		}
		setText(buffer.substring(i > buffer.length() ? buffer.length() : i));
		int n = buffer.length();
		while (n > 0 && charAt2(n - 1) == ' ') {
			n -= 1;
		}
		return setLength(n);
	}
	/**
	 * Appends a hex dump in rows of 16 bytes, each row being an offset, two spaces and a filled
	 * copy of a template row. Hex pairs go at 3*pos and the char column at pos+51, so the template
	 * needs at least 67 bytes. An empty array appends nothing.
	 */
	public int hexDump(byte[] txt) {
		int data = txt.length;
		if (txt.length == 0)
			return 0;
		String table = "", tab = "  ";
		byte[] tmp_hex = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		String reference = ChallengeHelper.decodeSegment("", 0, 67, 92);
		
		byte[] row = ByteCodec3.getBytesDefaultCharset(reference);
		byte[] new_row = ByteCodec3.copyRange(row, 0, row.length);
		int jump = 16;
		// Rounds the size up to a multiple of 16, so 20 bytes make two rows and the unused slots
		// of the last row keep the template content.
		int x = (data + jump - 1) / jump * jump;
		int i = 0;
		while (i < x) {
			// i also advances for slots past the data, so after each row i - jump is that row's
			// start offset, such as 16 for the second row.
			for (int pos = 0; pos < jump; pos++, i++) {
				if (i < data) {
					byte b = txt[i];
					new_row[3 * pos] = tmp_hex[(b & 0xFF) >> 4];
					new_row[3 * pos + 1] = tmp_hex[b & 15];
					// printable characters go to the column after the hex part
					new_row[pos + 51] = b < 32 || b > 126 ? (byte) '.' : b;
				}
			}
			if (!ByteCodec3.isNullOrEmpty(table)) {
				appendText(table);
			}
			appendText(ByteCodec3.longToStringFlag(i - jump, 4, true));

			appendText(tab);
			String decoded = ByteCodec3.decodeDefault(new_row);
			appendText(decoded);
			// After the last row i has reached x, which is at least data, so line breaks appear
			// only between rows.
			if (i < data)
				appendText("\r\n");
			// A fresh template copy per row keeps the previous row's bytes out of a partly filled
			// last row.
			new_row = ByteCodec3.copyRange(row, 0, row.length);
		}
		return 0;
	}
	/**
	 * Unlike clear, this only drops the length and does not zero the old chars.
	 */
	public int reset() {
		buffer.setLength(0);
		return 0;
	}
	/**
	 * A cnt of 0 or less appends nothing.
	 */
	public int appendRepeated(int cnt, byte b) {
		char c = byteToChar(b);
		while(cnt>0){
			cnt--;
			buffer.append(c);
		}
		return 0;
	}
	public int appendEncoded(byte[] b, int sz, int bytes_int) {
		
		byte[] prefix = ByteCodec3.transformWithFlag(8, b, sz, bytes_int, true);
		
		// new String(byte[]) decodes with the platform default charset, not the one-byte-per-char
		// mapping of byteToChar.
		appendText(new String(prefix));

		return 0;
	}
	
	/**
	 * Stops at the array end, so a 3-byte array read with off 1 and sz 5 gives 2 chars, while a
	 * negative off throws.
	 */
	public static String bytesToString(byte[] b, int off, int sz){
		StringBuffer buffer = new StringBuffer();
		for (int i = off; i < off + sz; i++) {
			if (i >= b.length)
				break;
			buffer.append(byteToChar(b[i]));
		}
		return buffer.toString();
	}
	public static String repeat(char ch, int cnt) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < cnt; i++) {
			b.append(ch);
		}
		return b.toString();
	}
	/**
	 * With sign_less, Integer and Short are zero-extended, so Integer -1 gives 4294967295 instead
	 * of -1. Byte is always zero-extended, and Long is returned unchanged. Any other type throws
	 * CryptoException with num's text in the message.
	 */
	public static long toLong(Object num, boolean sign_less) {
		if (num instanceof Integer)
			return sign_less ? ((Integer) num) & 0xFFFFFFFFl
					: (long) (Integer) num;
		if (num instanceof Short)
			return sign_less ? ((Short) num) & 0xFFFFl : (long) (Short) num;
		if (num instanceof Character)
			return sign_less ? ((Character) num) & 0xFFFF : (long) (Character) num;
		if (num instanceof Long)
			return (Long) num;
		if (num instanceof Byte)
			return ((Byte) num) & 0xFF;
		throw new CryptoException(null, 0, ChallengeHelper.decodeSegment("",138, 23, 49) + num.toString() + "");
	}
	/**
	 * printf-like formatting for a subset of the C conversions.
	 */
	public static String format(String format, Object... data) throws CryptoException {
		// dataPos points at the next argument, and each conversion that produces output uses one
		// argument, in order from left to right.
		StringBuilder sb = new StringBuilder();
		int dataPos = 0;
		for (int i = 0; i < format.length(); ++i) {
			// A '%' at the very end goes to the else branch and is copied as plain text.
			if (format.charAt(i) == '%' && i != format.length() - 1) {
				int j = i + 1;
				// For "%%", control skips to the literal append below, and i = j consumes the
				// second '%'.
				if (format.charAt(j) != '%') {
					// Only one flag char is recognised, and any other char resets fillEmptySign to
					// 0 and is parsed as width or conversion.
					char fillEmptySign = format.charAt(j);
					if (fillEmptySign == '-'
							|| fillEmptySign == '+'
							|| fillEmptySign == ' '
							|| fillEmptySign == '#'
							|| fillEmptySign == '0')
						j = i + 2;
					else
						fillEmptySign = 0;
				
					// Reads the width digits, so "%05d" gives flag '0' and width 5, and -1 means
					// no width was given.
					int minWidth = -1;
					if (format.charAt(j) >= '0' && format.charAt(j) <= '9'){
						minWidth = ((int)format.charAt(j)) -'0';
						j++;
						while(j < format.length() && format.charAt(j) >= '0' && format.charAt(j) <= '9'){
							minWidth *= 10;
							minWidth += ((int)format.charAt(j)) -'0';
							j++;
						}
					}

					// precision
					int validateExpr = -1;
					// Precision stays -1 unless a '.' followed by digits appears.
					if (format.charAt(j) == '.'){
						j++;
						if (format.charAt(j) >= '0' && format.charAt(j) <= '9'){
							validateExpr = ((int)format.charAt(j)) - '0';
							j++;
							while(j < format.length() && format.charAt(j) >= '0' && format.charAt(j) <= '9'){
								validateExpr *= 10;
								validateExpr += ((int)format.charAt(j)) - '0';
								++j;
							}
						}
					}

					boolean isChar = false;
					char flag = format.charAt(j);
					// The length modifiers h, hh, l, ll, j, z, t and L are skipped, and only the
					// letter after them is kept. A letter not allowed after that modifier clears
					// flag, so the spec is rejected further down.
					if (flag == 'h') {
						if (format.charAt(j + 1) == 'h')
							j += 2;
						else
							++j;
						flag = format.charAt(j);
						if (flag == 'd' || flag == 'i'
								|| flag == 'u'
								|| flag == 'o'
								|| flag == 'x'
								|| flag == 'X'
								|| flag == 'n') {
							isChar = true;
						} else
							flag = 0;
					} else if (flag == 'l') {
						if (format.charAt(j + 1) == 'l')
							j += 2;
						else
							++j;
						flag = format.charAt(j);
						if (flag == 'd' || flag == 'i'
								|| flag == 'u'
								|| flag == 'o'
								|| flag == 'x'
								|| flag == 'X'
								|| flag == 'n'
								|| flag == 'c'
								|| flag == 's') {
							isChar = true;
						} else
							flag = 0;
					} else if (flag == 'j'
							|| flag == 'z'
							|| flag == 't') {
						++j;
						flag = format.charAt(j);
						if (flag == 'd' || flag == 'i'
								|| flag == 'u'
								|| flag == 'o'
								|| flag == 'x'
								|| flag == 'X'
								|| flag == 'n') {
							isChar = true;
						} else
							flag = 0;
					} else if (flag == 'L') {
						++j;
						flag = format.charAt(j);
						if (flag == 'f' || flag == 'F'
								|| flag == 'e'
								|| flag == 'E'
								|| flag == 'g'
								|| flag == 'G'
								|| flag == 'a'
								|| flag == 'A') {
							isChar = true;
						} else
							flag = 0;
					} else if (flag == 'd' || flag == 'i' || flag == 'u'
							|| flag == 'o' || flag == 'x'
							|| flag == 'X' || flag == 'n'
							|| flag == 'f' || flag == 'F'
							|| flag == 'e' || flag == 'E'
							|| flag == 'g' || flag == 'G'
							|| flag == 'a' || flag == 'A'
							|| flag == 'c' || flag == 's') {
						isChar = true;
					} else
						flag = 0;

					if (isChar) {
						// More conversions than arguments makes this index throw
						// ArrayIndexOutOfBoundsException.
						Object inData = data[dataPos];
						String outData = "";
						if (flag == 'x' || flag == 'o' || flag == 'X') {

							// The unsigned conversion prints negative ints as 32-bit two's
							// complement, so -1 with %x gives "ffffffff".
							long res = toLong(inData, true);
							if (flag == 'o')
								outData = Long.toOctalString(res);
							else
								outData = Long.toHexString(res);
					
							if (fillEmptySign == '#') {
								outData = (flag == 'o' ? "" : "") + outData;
							}
							if(flag == 'X')
								outData = outData.toUpperCase();
						} else if (flag == 'c') {
							// Only a Character or an Integer in 0 to 0xFFFF produces output, and
							// anything else leaves outData empty, which leads to the exception
							// below.
							if (inData instanceof Character) {
								outData = ((Character) inData) + "";
							} else if (inData instanceof Integer) {
								int s = (Integer) inData;
								if (s >= 0 && s <= 0xFFFF) {
									outData = ((char)(s&0xFFFF)) + "";
								}
							}
						} else if (flag == 'd' || flag == 'i') {
							// Converts with sign, and a ' ' or '+' flag prefixes values that are
							// not negative, so %+d with 5 gives "+5".
							outData = toLong(inData, false) + "";
							if(outData.length()>0){
							if (fillEmptySign == ' ' || fillEmptySign == '+') {
								if (outData.charAt(0) != '-') {
									outData = fillEmptySign + outData;
								}
							}
							}
						}
						else if(flag == 's'){
							// An empty string uses up its argument and prints nothing, and i = j
							// skips the rest of the spec.
							outData = inData+"";
						
								if(outData.length() == 0){
								++dataPos;
								i = j;
								continue;
								}
						}
						else if (flag == 'f' || flag == 'F') {
							double temp = 0.0;
							// Only Float and Double are accepted, and any other argument throws
							// CryptoException.
							if (inData instanceof Float) {
								temp = (double) ((Float) inData);
							} else if (inData instanceof Double) {
								temp = (Double) (inData);
							} else {
								throw new CryptoException(null,0, ChallengeHelper.decodeSegment("",67, 27, 48));
							}
							outData = temp + "";
							if(validateExpr > 0){
								int offset = outData.indexOf("");
								if(offset < 0){
									outData +=("") + repeat('0', validateExpr);
								} 
								else {
									int trimm = outData.length() - offset - 1;
									if(trimm < validateExpr)
										outData += repeat('0', validateExpr - trimm);
									else if(trimm > validateExpr){
								
										offset += validateExpr;
										String tempData = outData.substring(offset);
										String res = outData.substring(0, offset);
										if(tempData.charAt(1) >= '5')
										outData = res + ((char)(tempData.charAt(0)+1));
										else outData = res + (tempData.charAt(0));
									
									}
									
								}
							}
						

						}
						// Padding to the width: '-' adds spaces on the right, '0' adds zeros on
						// the left and no flag adds spaces on the left, while '+', ' ' and '#' add
						// none. So %-4d gives "7   " and %04d gives "0007".
						if (outData.length() > 0){
							if(minWidth > outData.length())
								if(fillEmptySign == '-'){
									outData += repeat(' ', minWidth - outData.length());
								}
								else if(fillEmptySign == '0'){
									outData = repeat('0', minWidth - outData.length()) + outData;
								}
								else if(fillEmptySign == 0){
									outData = repeat(' ', minWidth - outData.length()) + outData;
								}
							sb.append(outData);
							++dataPos;
							// Setting i to j makes the loop's ++i continue after the conversion
							// letter.
							i = j;
							continue;
						}
					}
					// Any spec that produced no output, such as one with an unknown letter or an
					// empty result, throws with the spec text format.substring(i, j + 1) in the
					// message.
					throw new CryptoException(null, 0,
							ChallengeHelper.decodeSegment("",94, 25, 99)
							+ format.substring(i, j + 1)
							+ ChallengeHelper.decodeSegment("",119, 19, 74));
				}
				sb.append("%");
				i = j;
			} else {
				sb.append(format.charAt(i));
			}
		}
		String res = sb.toString();
		return res;
	}
	/**
	 * A String argument is compared by content, and anything else falls back to Object identity.
	 */
	@Override
	public boolean equals(Object o){
		if (o instanceof String){
			return contentEquals((String)o);
		}
		return super.equals(o);
	}
	@Override
	public String toString(){
		return this.buffer.toString();
	}


	

}
