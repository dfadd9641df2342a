/*
 * Holds one public reference to each of six engine types, each null until a caller assigns it.
 */
package crypto;

public class EngineRegistry
{
	public Asn1Builder keyFactory = null;
	public SecretBox signer = null;
	public HandshakeContext verifier = null;
	public StructParser encoder = null;
	public StringConstants2 decoder = null;
	public CipherEngine cipherEngine = null;

	public EngineRegistry()
	{
		boolean legacyOs = ConfigHandler.legacyOs;
	}
}
