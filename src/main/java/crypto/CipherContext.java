/*
 * Bundles a data sink, a token sink and a buffer with integer tag, value-length and phase fields,
 * each created or zeroed in the constructor.
 */
package crypto;

public class CipherContext {

	public DataSink sequence;
	public TokenSink tagBuffer;
	public Buffer2 cryptoBuffer;
	public int tag;
	public int valueLength;
	public int phase;

	public CipherContext() {
		this.sequence = new DataSink();
		this.tagBuffer = new TokenSink();
		this.cryptoBuffer = new Buffer2();
		this.tag = 0;
		this.valueLength = 0;
		this.phase = 0;
	}

}
