package crypto;

/**
A class to wrap another asn1 type in a DER sequence
*/
public class RecordHandler extends BerElement{
	public ObjectIdentifier header;
	public BerElement current;
	public boolean started;

	//Constructor
	public RecordHandler(){
		header = new ObjectIdentifier();
		current = new BerElement();
		started = false;
		expectedTag = 0x30;
		current.setCheckTag(false);
		current.setStrict(true);
	}





	@Override
	public int readDefiniteContent(byte[] data, int offset){
		//Working with the headers
		offset = header.decodeElement(data, offset);
		if(!header.complete || (indefinite && offset + 1 >= data.length)) {
			return offset;
		}

		if(!started) {
			int end = header.headerLength + header.length;
			// indefinite length - check end of contents
			if(indefinite) {
				if((data[offset] & 0xff) == 0x00 && unsignedByte(data, offset + 1) == 0x00) {
					current.strict = false;
				}
			} 
			// definite
			else if(end >= length) {
				current.strict = false;
			}

			started = true;
		}

		// Pick the content type from the header identifier
		if(current.strict) {
			if(header.oid.equals(StringConstants4.textConstant08)) {
				current = new TaggedSequenceNode();
			} 
			else if(header.oid.equals(StringConstants4.textConstant14)) {
				current = new ObjectIdentifier();
			} 
			else if(header.oid.equals(StringConstants4.textConstant13)) {
				current = new HelloExtensions();
			} 
			else if(header.oid.equals(StringConstants4.textConstant07)) {
				current = new RawBytesPacket();
			} 
			else if(header.oid.equals(StringConstants4.textConstant42)) {
				current = new BitCoder();
			}

			offset = current.decodeElement(data, offset);
			if(!current.complete){
				return offset;
			}

			// update expected tag to the one decoded
			current.expectedTag = current.tagByte;
		}

		return skipEndOfContents(data, offset);
	}

	@Override
	public void encode(DerNode dn) throws CryptoException{
		DerNode c = new DerNode();
		header.encode(c);
		if(current.strict){
			current.encode(c);
		}
		
		c.tag = expectedTag;
		dn.writeBlock(c.toBlock());
	}
}
