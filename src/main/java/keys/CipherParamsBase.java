/*
 * An empty abstract type implementing CipherParameters; it adds no state or methods.
 */
package keys;

import org.bouncycastle.crypto.CipherParameters;

public abstract class CipherParamsBase
    implements CipherParameters
{
}
