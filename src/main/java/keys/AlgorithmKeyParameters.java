/*
 * Abstract asymmetric key parameters that add an algorithm name, set once in the constructor and
 * read back unchanged.
 */
package keys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public abstract class AlgorithmKeyParameters
    extends AsymmetricKeyParameter
{
    private String algorithm;

    public AlgorithmKeyParameters(
        boolean isPrivate,
        String algorithm)
    {
        super(isPrivate);

        this.algorithm = algorithm;
    }

    public String getAlgorithm()
    {
        return algorithm;
    }
}
