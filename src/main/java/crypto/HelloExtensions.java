/*
 * Decodes and encodes a DER sequence (tag 0x30) of up to three context-tagged parts: [0] and [2]
 * hold record handlers and [1] holds a client config. On decode each part is optional, checked in
 * order, and replaced by a freshly decoded object when its tag is found. On encode, [0] and [1]
 * are written only when their header identifier differs from the default constant, while [2] is
 * always written.
 */
package crypto;

public class HelloExtensions extends ObjectIdentifier{
	public RecordHandler hostMessage;
	public ClientConfig extMessage;
	public RecordHandler finalMessage;

	public HelloExtensions(){
		hostMessage = new RecordHandler();
		extMessage = new ClientConfig();
		finalMessage = new RecordHandler();
		// This default identifier marks the first part as unset, so encode leaves it out.
		hostMessage.header.oid = StringConstants4.textConstant46;
		
		expectedTag = 0x30;
	}


	@Override
	public int readDefiniteContent(byte[] data, int offset){
		if((data[offset] & 0xff) == 0xa0) {
			BerElement component = new BerElement();
			component.expectedTag = 0xa0;
			// decodeElement returns the offset past the element, so the next tag check reads the
			// following part.
			offset = component.decodeElement(data, offset);
			hostMessage = new RecordHandler();
			hostMessage.decode(component.data);
		}

		if(unsignedByte(data, offset) == 0xa1) {
			BerElement component = new BerElement();
			component.expectedTag = 0xa1;
			offset = component.decodeElement(data, offset);
			extMessage = new ClientConfig();
			extMessage.decode(component.data);
		}

		if(unsignedByte(data, offset) == 0xa2) {
			BerElement component = new BerElement();
			component.expectedTag = 0xa2;
			offset = component.decodeElement(data, offset);
			finalMessage = new RecordHandler();
			finalMessage.decode(component.data);
		}

		// The element is marked complete even when no part matched, and the offset then stays
		// where it started.
		complete = true;
		return offset;
	}

	@Override
	public void encode(DerNode dn) throws CryptoException{
		DerNode c = new DerNode();
		if(!hostMessage.header.oid.equals(StringConstants4.textConstant46)) {
			DerNode tmp = new DerNode();
			hostMessage.encode(tmp);
			// The inner node is re-tagged with its context tag before it is written as a block.
			tmp.tag = 0xa0;
			c.writeBlock(tmp.toBlock());
		}
		
		if(!extMessage.session.header.oid.equals(StringConstants4.textConstant46)) {
			DerNode tmp = new DerNode();
			extMessage.encode(tmp);
			tmp.tag = 0xa1;
			c.writeBlock(tmp.toBlock());
		}
		
		DerNode tmp = new DerNode();
		finalMessage.encode(tmp);
		tmp.tag = 0xa2;
		c.writeBlock(tmp.toBlock());
		
		c.tag = expectedTag;
		dn.writeBlock(c.toBlock());
	}


	@Override
	public void onComplete() {
		
	}
}
