package crypto;

import java.security.spec.KeySpec;

public class KeyMaterialSpec implements KeySpec {

	public KeyMaterialSpec(byte[] keyData, AlgorithmParams algorithmParams) {

	}

}
