/*
 * SessionConfig holds one cipher session's settings and turns them to and from text. The settings
 * are integer mode and algorithm codes with name tables, a key size with per-algorithm defaults,
 * three text buffers, a Request carrying key, IV and MAC bytes, and a digest. collectProperties
 * emits the populated settings as named properties and uses encodeBody to serialize params.
 * parseText loads a body into a JsonWriter and hands it to parseStream, which walks indexed fields
 * into a Request. The constructor calls reset3, so every instance starts with zero codes and empty
 * buffers.
 */
package crypto;

import java.util.Vector;

public class SessionConfig extends EncodedRecord {
	/**
	 * Names for mode codes 0 to 16, read by getModeName. The segments are laid end to end: each
	 * offset is the previous offset plus its length (0+6=6, 6+8=14, …), and the algorithm names
	 * continue the run at 177.
	 */
	public static final String MODE_NAME_0=ChallengeHelper.decodeSegment("",0,6,8);
	public static final String MODE_NAME_1=ChallengeHelper.decodeSegment("",6,8,64);
	public static final String MODE_NAME_2=ChallengeHelper.decodeSegment("",14,12,39);
	public static final String MODE_NAME_3=ChallengeHelper.decodeSegment("",26,6,92);
	public static final String MODE_NAME_4=ChallengeHelper.decodeSegment("",32,6,109);
	public static final String MODE_NAME_5=ChallengeHelper.decodeSegment("",38,6,85);
	public static final String MODE_NAME_6=ChallengeHelper.decodeSegment("",44,3,65);
	public static final String MODE_NAME_7=ChallengeHelper.decodeSegment("",47,7,105);
	public static final String MODE_NAME_8=ChallengeHelper.decodeSegment("",54,14,119);
	public static final String MODE_NAME_9=ChallengeHelper.decodeSegment("",68,14,18);
	public static final String MODE_NAME_10=ChallengeHelper.decodeSegment("",82,14,22);
	public static final String MODE_NAME_11=ChallengeHelper.decodeSegment("",96,9,117);
	public static final String MODE_NAME_12=ChallengeHelper.decodeSegment("",105,9,53);
	public static final String MODE_NAME_13=ChallengeHelper.decodeSegment("",114,9,23);
	public static final String MODE_NAME_14=ChallengeHelper.decodeSegment("",123,18,31);
	public static final String MODE_NAME_15=ChallengeHelper.decodeSegment("",141,18,116);
	public static final String MODE_NAME_16=ChallengeHelper.decodeSegment("",159,18,10);
	/**
	 * Names for algorithm codes 0 to 5, read by getAlgoName.
	 */
	public static final String ALGO_NAME_0=ChallengeHelper.decodeSegment("",177,13,6);
	public static final String ALGO_NAME_1=ChallengeHelper.decodeSegment("",190,13,107);
	public static final String ALGO_NAME_2=ChallengeHelper.decodeSegment("",203,13,108);
	public static final String ALGO_NAME_3=ChallengeHelper.decodeSegment("",216,7,8);
	public static final String ALGO_NAME_4=ChallengeHelper.decodeSegment("",223,7,33);
	public static final String ALGO_NAME_5=ChallengeHelper.decodeSegment("",230,7,15);

	/**
	 * Emitted by collectProperties only when positive.
	 */
	public int maxAge;
	public int algorithm;
	/**
	 * Zero or negative means getKeySize falls back to the default for algorithm.
	 */
	public int keySize;
	/**
	 * Codes 0 to 16; the isGroup methods and isSpecialMode split this range into disjoint sets.
	 */
	public int mode;
	public TextBuffer primary=new TextBuffer();
	public TextBuffer secondary=new TextBuffer();
	public TextBuffer tertiary=new TextBuffer();
	/**
	 * Serialized by encodeBody in collectProperties unless params.isFull() is true.
	 */
	public Request params=new Request();
	public DigestWrapper extra=new DigestWrapper();

	/**
	 * Reads the indexed fields of w's buffer3 into dst.main: kind codes from one key and byte
	 * arrays from others. It restores buffer3's separator on exit.
	 */
	public static void parseStream(JsonWriter w,Request dst)
	{
		StringBuffer sbM=new StringBuffer();
		// Keeps the entry separator (null becomes empty) so it can be put back once the loop ends.
		String sep=w.buffer3.separator;
		String sepA=(sep==null)?"":sep;
		sbM.setLength(0);
		StringBuffer savedSep=sbM.append(sepA);

		TextBuffer decodeBuf = new TextBuffer();
		StringBuffer keyName = new StringBuffer();
		TextBuffer curKeyBuf = new TextBuffer();
		TextBuffer curValBuf = new TextBuffer();
		String pendingKey = ChallengeHelper.decodeSegment("",308,3,99);
		if(pendingKey==null)
		{
			pendingKey="";
		}
		keyName.setLength(0);
		keyName.append(pendingKey);
		String field=keyName.toString();
		boolean hasF=w.buffer3.hasField(field);

		// keyIdx goes up before each field is handled, so the next names use indices 2, 3, … The
		// loop stops at the first index whose field hasField does not report.
		int keyIdx = 1;
		while(hasF)
		{
			keyIdx++;
			curKeyBuf.setText(w.getText());
			curValBuf.setText(w.buffer3.fieldValue());
			// A match on this key with any non-empty value ends the scan early, leaving later
			// fields unread.
			if(curKeyBuf.equals(ChallengeHelper.decodeSegment("",311,3,45)))
			{
				if(!curValBuf.equals("")) break;
			}
			else if(curKeyBuf.equals(ChallengeHelper.decodeSegment("",314,3,59)))
			{
				// Maps the value to kind codes 0, 1, 2 or 10, the same four codes encodeBody
				// accepts. Any other value leaves kind as it was.
				if(curValBuf.equals(ChallengeHelper.decodeSegment("",317,5,124)))
				{
					dst.main.kind=0;
				}
				else if(curValBuf.equals(ChallengeHelper.decodeSegment("",322,5,42)))
				{
					dst.main.kind=1;
				}
				else if(curValBuf.equals(ChallengeHelper.decodeSegment("",327,5,10)))
				{
					dst.main.kind=2;
				}
				else if(curValBuf.equals(ChallengeHelper.decodeSegment("",332,9,42)))
				{
					dst.main.kind=10;
				}
			}
			else if(curKeyBuf.equals(""))
			{
				// decodeBuf is shared by the byte-field branches, so it is reset before the value
				// text is turned into bytes. Only the first buffer.length() bytes are copied into
				// the new array.
				decodeBuf.reset();
				String sval=curValBuf.buffer.toString();
				ChallengeHelper.sendUtf8Bytes(sval,decodeBuf);
				byte[] bytesA=decodeBuf.getBytes();
				int needed=decodeBuf.buffer.length();
				dst.main.keyBytes=ByteCodec3.copyRange(bytesA,0,needed);
			}
			else if(curKeyBuf.equals(""))
			{
				decodeBuf.reset();
				String sval=curValBuf.buffer.toString();
				ChallengeHelper.sendUtf8Bytes(sval,decodeBuf);
				byte[] bytesA=decodeBuf.getBytes();
				int needed=decodeBuf.buffer.length();
				dst.main.ivBytes=ByteCodec3.copyRange(bytesA,0,needed);
			}
			else if(curKeyBuf.equals(""))
			{
				decodeBuf.reset();
				String sval=curValBuf.buffer.toString();
				ChallengeHelper.sendUtf8Bytes(sval,decodeBuf);
				byte[] bytesA=decodeBuf.getBytes();
				int needed=decodeBuf.buffer.length();
				dst.main.macBytes=ByteCodec3.copyRange(bytesA,0,needed);
			}
			// next field name: prefix + index + ']'
			String keyPrefix=ChallengeHelper.decodeSegment("",341,4,108);
			if(keyPrefix==null)
			{
				keyPrefix="";
			}
			keyName.setLength(0);
			keyName.append(keyPrefix);
			// For example, with keyIdx 3 the name becomes the prefix, then "3", then ']'.
			keyName.append(""+keyIdx);
			keyName.append(']');
			field=keyName.toString();
			hasF=w.buffer3.hasField(field);
		}
		// Puts back the separator saved at entry, undoing any change made while reading.
		String me=savedSep.toString();
		w.buffer3.setSeparator(me);
		curValBuf.clear();
		decodeBuf.clear();
	}

	/**
	 * Writes src.main as fields to out in a fixed order: name, kind value, key bytes, IV bytes,
	 * then MAC bytes, the MAC only when src is not short form.
	 */
	public static void encodeBody(Request src,TextBuffer out)
	{
		String kindKey=null;
		if(src.main.kind==0)
		{
			kindKey=ChallengeHelper.decodeSegment("",261,5,127);
		}
		else if(src.main.kind==1)
		{
			kindKey=ChallengeHelper.decodeSegment("",266,5,97);
		}
		else if(src.main.kind==2)
		{
			kindKey=ChallengeHelper.decodeSegment("",271,5,45);
		}
		else if(src.main.kind==10)
		{
			kindKey=ChallengeHelper.decodeSegment("",276,9,33);
		}
		else
		{
			// A kind other than 0, 1, 2 or 10 throws error code 101 before anything is appended to
			// out.
			throw new CryptoException(null,101,ChallengeHelper.decodeSegment("",285,17,47));
		}
		Object attach = new Object();
		JsonWriter w=new JsonWriter(null,attach);
		w.flush();
		String nameK=ChallengeHelper.decodeSegment("",302,3,33);
		w.writeField(nameK,"",2);
		String valueK=ChallengeHelper.decodeSegment("",305,3,55);
		w.writeField(valueK,kindKey,2);
		TextBuffer curValBuf=new TextBuffer();
		byte[] rawK;
		int lenK;
		rawK=src.main.keyBytes;
		String charsetK=ByteCodec3.PRIMARY_CHARSET;
		if(rawK==null)
		{
			// A null key is written as an empty value (length 0) instead of failing.
			rawK=LineSeparators.emptyBytes;
		}
		lenK=rawK.length;
		ChallengeHelper.sendRawBytes(rawK,0,lenK,curValBuf);
		String strB=curValBuf.buffer.toString();
		// Each byte field goes out as emit followed by writeTyped of the text sendRawBytes
		// produced.
		w.emit("",4);
		w.writeTyped(strB,2);
		byte[] rawIV;int lenIV;
		if(src.main.ivBytes!=null)
		{
			rawIV=src.main.ivBytes;
			lenIV=rawIV.length;
		}
		else
		{
			byte[] emptyIV=LineSeparators.emptyBytes;
			rawIV=emptyIV;lenIV=emptyIV.length;
		}
		// curValBuf is reused, so it must be reset, or the IV text would be appended after the key
		// text.
		curValBuf.reset();
		ChallengeHelper.sendRawBytes(rawIV,0,lenIV,curValBuf);
		strB=curValBuf.buffer.toString();
		w.emit("",4);
		w.writeTyped(strB,2);
		if(!src.isShortForm())
		{
			byte[] raw;int len;
			if(src.main.macBytes!=null)
			{
				raw=src.main.macBytes;
				len=raw.length;
			}
			else
			{
				byte[] empty=LineSeparators.emptyBytes;
				raw=empty;
				len=empty.length;
			}
			curValBuf.reset();
			ChallengeHelper.sendRawBytes(raw,0,len,curValBuf);
			strB=curValBuf.buffer.toString();
			w.emit("",4);
			w.writeTyped(strB,2);
		}
		// out receives text only after flush3. An exception earlier in the method leaves out
		// unchanged.
		w.flush3();
		out.appendText(w.buffer6.toString());
	}

	/**
	 * Adds properties in a fixed order. The mode is always added; every other setting is added
	 * only when set. encBuf is reused and reset before each use.
	 */
	@Override
	public void collectProperties(Vector items)
	{
		TextBuffer encBuf = new TextBuffer();
		String moderef=ChallengeHelper.decodeSegment("",237,3,120);
		String modeval=getModeName();
		addProperty(items,moderef,modeval,2);
		String algoval=getAlgoName();
		// An algorithm code outside 0 to 5 gives an empty name, so no algorithm property is added.
		if(!ByteCodec3.isNullOrEmpty(algoval))
		{
			String algoref=ChallengeHelper.decodeSegment("",240,3,1);
			addProperty(items,algoref,algoval,2);
		}
		if(primary.buffer.length()>0)
		{
			String primaryName=ChallengeHelper.decodeSegment("",243,3,88);
			String primaryVal=primary.buffer.toString();
			addProperty(items,primaryName,primaryVal,2);
		}
		if(!params.isFull())
		{
			encBuf.reset();
			encodeBody(params,encBuf);
			String encName=ChallengeHelper.decodeSegment("",246,3,92);
			String encVal=encBuf.buffer.toString();
			// The encoded params are the only property added with flag 0; the text values use 2
			// and maxAge uses 3.
			addProperty(items,encName,encVal,0);
		}
		if(secondary.buffer.length()>0)
		{
			encBuf.reset();
			// Secondary and tertiary go through sendRawBytes with their byte content, not as plain
			// text like primary.
			ChallengeHelper.sendRawBytes(secondary.getBytes(),0,secondary.buffer.length(),encBuf);
			String ivName=ChallengeHelper.decodeSegment("",249,3,126);
			String iv=encBuf.buffer.toString();
			addProperty(items,ivName,iv,2);
		}
		if(tertiary.buffer.length()>0)
		{
			encBuf.reset();
			ChallengeHelper.sendRawBytes(tertiary.getBytes(),0,tertiary.buffer.length(),encBuf);
			String macName=ChallengeHelper.decodeSegment("",252,3,33);
			String mac=encBuf.buffer.toString();
			addProperty(items,macName,mac,2);
		}
		if(maxAge>0)
		{
			encBuf.reset();
			// maxAge 3600, for example, becomes the text "3600" with flag 3.
			encBuf.appendInt(maxAge);
			String ageName=ChallengeHelper.decodeSegment("",255,3,91);
			String srcAge=encBuf.buffer.toString();
			addProperty(items,ageName,srcAge,3);
		}
		if(extra.digest.length>0)
		{
			encBuf.reset();
			byte[] digestVal=extra.digest.getBytes();
			ChallengeHelper.sendRawBytes(digestVal,0,extra.digest.length,encBuf);
			String headerName=ChallengeHelper.decodeSegment("",258,3,78);
			String headerVal=encBuf.buffer.toString();
			addProperty(items,headerName,headerVal,2);
		}
	}

	/**
	 * Prepares a throwaway JsonWriter: mode 3, the body as prefix, ready set, then load. The
	 * separator is set to empty before parsing, so parseStream restores empty at its end.
	 */
	public static void parseText(String body,Request dst)
	{
		Object attach = new Object();
		JsonWriter tmp=new JsonWriter(null,attach);
		tmp.buffer3.setMode(3);
		tmp.prefix=body;
		tmp.buffer3.ready=true;
		tmp.load();
		String sep="";
		tmp.buffer3.setSeparator(sep);
		parseStream(tmp,dst);
	}

	public SessionConfig()
	{
		reset3();
	}

	/**
	 * Copies txt into out. If out starts with either of two prefixes, out is replaced by the UTF-8
	 * bytes of the text after position 5. Otherwise out keeps txt unchanged.
	 */
	public static void stripLabel(String txt,TextBuffer out)
	{
		out.setText(txt);
		if(out.startsWith2(ChallengeHelper.decodeSegment("",345,5,45))
				||out.startsWith2(ChallengeHelper.decodeSegment("",350,5,54)))
		{
			StringBuffer sbZ=new StringBuffer();
			// 5 matches the length argument passed to decodeSegment for both prefixes.
			int offset=5;
			String tail=out.substringFrom(offset);
			if(tail==null) tail="";
			sbZ.setLength(0);
			sbZ.append(tail);
			String plain=sbZ.toString();
			out.reset();
			ChallengeHelper.sendUtf8Bytes(plain,out);
		}
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// Only makes clone public. No field is copied here, so the buffers and params are whatever
		// the superclass clone gives.
		return super.clone();
	}

	/**
	 * True for modes 7 to 10. Together with groups B to E and isSpecialMode, every code 0 to 16
	 * falls in exactly one set.
	 */
	public boolean isGroupA()
	{
		boolean r=false;
		switch(mode)
		{
			case 7:
			case 8:
			case 9:
			case 10:
				r=true;
				break;
			default:
				r=false;
		}
		return r;
	}

	/**
	 * A positive keySize wins. Otherwise the algorithm picks the default: 1→48, 2→64, 4→24, 0 and
	 * 5→32, and 3 or any unknown code→16. For example, keySize 0 with algorithm 2 gives 64.
	 */
	public int getKeySize()
	{
		final int n=keySize;
		int r;
		if(n>0)
		{
			r=n;
		}
		else
		{
			switch(algorithm)
			{
				case 1:
					r=48;
					break;
				case 2:
					r=64;
					break;
				case 4:
					r=24;
					break;
				case 0:
				case 5:
					r=32;
					break;
				default:
					r=16;
			}
		}
		return r;
	}

	public boolean isSpecialMode()
	{
		// Mode 6 is the only code that no isGroup method covers.
		boolean r=(mode==6);
		return r;
	}

	public String getModeName()
	{
		String s;
		switch(mode)
		{
			case 0:s=MODE_NAME_0;break;
			case 1:s=MODE_NAME_1;break;
			case 2:s=MODE_NAME_2;break;
			case 3:s=MODE_NAME_3;break;
			case 4:s=MODE_NAME_4;break;
			case 5:s=MODE_NAME_5;break;
			case 6:s=MODE_NAME_6;break;
			case 7:s=MODE_NAME_7;break;
			case 8:s=MODE_NAME_8;break;
			case 9:s=MODE_NAME_9;break;
			case 10:s=MODE_NAME_10;break;
			case 11:s=MODE_NAME_11;break;
			case 12:s=MODE_NAME_12;break;
			case 13:s=MODE_NAME_13;break;
			case 14:s=MODE_NAME_14;break;
			case 15:s=MODE_NAME_15;break;
			case 16:s=MODE_NAME_16;break;
			// Codes outside 0 to 16 give an empty string, not an exception.
			default:
				s="";
		}
		return s;
	}

	public boolean isGroupC()
	{
		boolean r;
		switch(mode)
		{
			case 11:
			case 12:
			case 13:r=true;break;
			default:
				r=false;
		}
		return r;
	}

	public boolean isGroupD()
	{
		boolean r;
		switch(mode)
		{
			case 0:
			case 1:
			case 2:r=true;break;
			default:
				r=false;
		}
		return r;
	}

	/**
	 * Calls the inherited reset first, then clears every local buffer and code. Afterward
	 * getModeName returns MODE_NAME_0 and getKeySize returns 32.
	 */
	public void reset3()
	{
		reset();
		primary.reset();
		secondary.reset();
		tertiary.reset();
		params.clear();
		extra.finish();
		maxAge=0;
		mode=0;
		algorithm=0;
		keySize=0;
	}

	/**
	 * Algorithms 0 to 2. isAlgoB covers 3 to 5, so each named algorithm belongs to exactly one of
	 * the two.
	 */
	public boolean isAlgoA()
	{
		boolean r;
		switch(algorithm)
		{
			case 0:
			case 1:
			case 2:r=true;break;
			default:
				r=false;
		}
		return r;
	}

	public boolean isAlgoB()
	{
		boolean r;
		switch(algorithm)
		{
			case 3:
			case 4:
			case 5:r=true;break;
			default:
				r=false;
		}
		return r;
	}

	public String getAlgoName()
	{
		String r;
		switch(algorithm)
		{
			case 0:r=ALGO_NAME_0;break;
			case 1:r=ALGO_NAME_1;break;
			case 2:r=ALGO_NAME_2;break;
			case 3:r=ALGO_NAME_3;break;
			case 4:r=ALGO_NAME_4;break;
			case 5:r=ALGO_NAME_5;break;
			default:r="";
		}
		return r;
	}

	public String getPrimaryText()
	{
		String s=primary.buffer.toString();
		return s;
	}

	/**
	 * True for modes 14 to 16.
	 */
	public boolean isGroupE()
	{
		boolean r=false;
		switch(mode)
		{
			case 14:r=true;break;
			case 15:r=true;break;
			case 16:r=true;break;
			default:r=false;
		}
		return r;
	}

	/**
	 * True for modes 3 to 5.
	 */
	public boolean isGroupB()
	{
		boolean r=false;
		switch(mode)
		{
			case 3:
			case 4:
			case 5:
				r=true;
				break;
			default:
				r=false;
		}
		return r;
	}
}
