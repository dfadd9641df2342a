/*
 * An abstract base for McEliece key parameters; it records only the private/public flag, through
 * the superclass.
 */
package keys;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public abstract class McElieceKeyParameters
    extends AsymmetricKeyParameter
{
    public McElieceKeyParameters(
        boolean isPrivate,
        CipherParamsBase params)
    {
        super(isPrivate);


    }
}
