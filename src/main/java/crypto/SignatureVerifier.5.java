package crypto;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;

public class SignatureVerifier extends Node
{
	/** Key used when signing. */
	public PrivateKey privateKey;
	
	/** Key used when verifying. */
	public PublicKey publicKey;	
	
	/** Cached signature engine, reused while its algorithm stays the same. */
	public Signature signature;
	
	/** Key algorithm appended to the digest name for non-PSS signatures. */
	public String algorithm;
	
	/** Initialise signature.
	 * @param algorithm digest algorithm name
	 * @param isSign true to initialise for signing, false for verifying
	 * @param isPSS true to use PSS padding
	 * @param pssSaltLength PSS salt length; negative selects the digest length in bytes
	 * @throws CodecException 
	 */
	public void initSignature(String algorithm, boolean isSign, boolean isPSS, int pssSaltLength) throws CodecException
	{
		try {
			if (isPSS) {
				String algName = algorithm + AlgorithmStringTable.decodeSegment("", 448, 14, 48);
				if (signature == null || !algName.equals(signature.getAlgorithm())) {
					signature = Signature.getInstance(algName, AlgorithmStringTable.decodeSegment("", 462, 6, 2));
				}
				int saltLength = pssSaltLength < 0 ? Registry2.keyBitLength(algorithm) / 8 : pssSaltLength;
				signature.setParameter(new PSSParameterSpec(
					algorithm, AlgorithmStringTable.decodeSegment("", 468, 4, 33),
					new MGF1ParameterSpec(algorithm),
					saltLength,
		            PSSParameterSpec.DEFAULT.getTrailerField()));
			} else {
				String algName = algorithm + AlgorithmStringTable.decodeSegment("", 472, 4, 64) + this.algorithm;
				if (signature == null || !algName.equals(signature.getAlgorithm())) {
					signature = Signature.getInstance(algName, AlgorithmStringTable.decodeSegment("", 476, 6, 68));
				}
			}
			if (isSign) signature.initSign(privateKey); else signature.initVerify(publicKey);
		} catch (Exception ex) {
    		throw new CodecException(ex.getMessage());				
		}
	}

}
