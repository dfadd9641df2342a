package crypto;

public abstract class BlockCipherSpec2 {

	public int rounds;
	public IntTriple[] rangeAlternatives;
	public int dataBits;
	public IntTriple[] ranges;
	public int keyBits;

	public byte[] keyBytes = null;
	public byte[] dataBytes = null;

	public int selected;
	public int secondary;

	public void setRounds(int r) {
		rounds = r;
	}

	public void setData(byte[] b) throws CodecException {
		selectSecondary(b.length*8);
		dataBytes = b.clone();
	}

	public void setKey(byte[] k) {
		keyBits = k.length * 8;
		keyBytes = k.clone();
	}

	public void setDataBits(int blen) {
		dataBits = blen;
	}

	public Transform encrypt() throws CodecException {
		if (dataBytes == null) prepareData();
		if (keyBytes == null) prepareKey();
		return doEncrypt(dataBytes , keyBytes);
	}

	public Transform decrypt() throws CodecException {
		return doDecrypt(dataBytes,keyBytes);
	}

	public void selectValue(int t) throws CodecException {
		for (int i=0; i< ranges.length; i++) {
			final IntTriple range = rangeAlternatives[i];
			if (range.third > 0) {
				for (int o = range.first; o <= range.second; o += range.third) {
					if (o == t) {
						this.selected = t;
						return ;
					}
				}
			} else if (t == range.first || t == range.second) {
				this.selected = t;
				return ;
			}
		}
		throw new CodecException(StringTable.decodeSegment("",41,43,61));
	}


	public void selectSecondary(int t) throws CodecException {
		outer:
		for (int i=0; i< ranges.length; i++) {
			final IntTriple range = ranges[i];
			for (int o = range.first; o != t; o += range.third) {
				if (o == range.second) {
					// Range end reached without hitting t: try the next range.
					continue outer;
				}
			}
			this.secondary = t;
			return ;
		}
		throw new CodecException(StringTable.decodeSegment("",0,41,45));
	}

	public abstract void prepareData() throws CodecException;

	public abstract Transform doEncrypt(byte[] data , byte[] keyBytes) throws CodecException;

	public abstract Transform doDecrypt(byte[] data , byte[] keyBytes) throws CodecException;

	public abstract void prepareKey() throws CodecException;

	public int getSelected() {
		return this.selected;
	}

}
