/*
 * Writes its KeyShareCodec as nested DER: an outer SEQUENCE holds the value 0, an algorithm
 * SEQUENCE with a fixed OID and the name KeyShareCodec.algoName gives for the key type, and,
 * tagged 4 (OCTET STRING), an inner SEQUENCE of the value 1 and the public key.
 */
package crypto;

public class CertificateMessage extends BerElement
{
   public KeyShareCodec certificates;

	public CertificateMessage() {
		super.expectedTag = 48;
	}

	@Override
	public void encode(DerNode output) throws ChannelException {
		DerNode algorithm = new DerNode();
		algorithm.tag = 48;
		algorithm.writeOid(StringConstants4.textConstant14);
		String algorithmName = KeyShareCodec.algoName(this.certificates.keyType);
		algorithm.writeRaw(algorithmName);
		DerNode keyData = new DerNode();
		keyData.tag = 48;
		keyData.writeIntegerValue(1, 2);
		keyData.writeTagged(this.certificates.publicKey, 4);
		byte[] secretA = this.certificates.secretA;
		// The [1] element (tag 161) holding encryptBlock(false) as a bit string is added only when
		// both secrets are non-null and non-empty.
		if(secretA != null) {
			byte[] secretB = this.certificates.secretB;
			if(secretB != null && secretA.length > 0 && secretB.length > 0) {
				byte[] encrypted = this.certificates.encryptBlock(false);
				DerNode wrapper = new DerNode();
				wrapper.startConstructed(161);
				wrapper.writeBitString(encrypted, 3);
				wrapper.endConstructed(false);
				keyData.writeNode(wrapper);
			}
		}

		DerNode outer = new DerNode();
		outer.tag = 48;
		outer.writeIntegerValue(0, 2);
		outer.writeBlock(algorithm.toBlock());
		byte[] keyBytes = keyData.toBlock().data;
		outer.writeTagged(keyBytes, 4);
		output.writeBlock(outer.toBlock());
	}
}
