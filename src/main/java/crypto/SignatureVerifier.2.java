package crypto;

/**
 * Maps a name, compared case-insensitively, to one of a fixed set of predefined
 * byte arrays. A null or empty name, or the first of the predefined names, maps to
 * {@link #EMPTY_BYTES}; any unknown name is rejected.
 */
public class SignatureVerifier extends Node {

	public final static byte[] EMPTY_BYTES = new byte[] {};
	public final static byte[] EMPTY_BYTES_B = new byte[] {};
	public final static byte[] EMPTY_BYTES_C = new byte[] {};
	public final static byte[] EMPTY_BYTES_D = new byte[] {};
	public final static byte[] EMPTY_BYTES_E = new byte[] {};

	public final byte[] bytesFor(String signatureName) throws CodecException {

		if ( !ByteCodec.isNullOrEmpty(signatureName) ) {
			signatureName = signatureName.toUpperCase();
		}
		if ( signatureName == null || signatureName.equals(StringTable.decodeSegment("",631,4,83)) ) {
			return EMPTY_BYTES;
		}
		else if ( signatureName.equals(StringTable.decodeSegment("",635,6,37)) ) {
			return EMPTY_BYTES_B;
		}
		else if ( signatureName.equals(StringTable.decodeSegment("",641,6,103)) ) {
			return EMPTY_BYTES_C;
		}
		else if ( signatureName.equals(StringTable.decodeSegment("",647,6,61)) ) {
			return EMPTY_BYTES_D;
		}
		else if ( signatureName.equals(StringTable.decodeSegment("",653,6,117)) ) {
			return EMPTY_BYTES_E;
		}
		else {
			throw new CodecException(StringTable.decodeSegment("",659,17,36));
		}
	}

}
