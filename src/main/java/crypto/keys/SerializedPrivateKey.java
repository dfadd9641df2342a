/*
 * Wraps a private key as key parameters plus an algorithm identifier taken from a KeyInfo, and
 * makes it Java-serializable by writing the encoded form instead of the transient fields.
 * readObject reverses writeObject by parsing those bytes back through the same load path the
 * constructor uses. Equality and hashing both look only at the key parameter data.
 */
package crypto.keys;

import arrays.ByteArrays;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;

import keyinfo.KeyInfo;

import keyutil.KeyInfoFactory;
import keyutil.KeyParametersFactory;

import org.bouncycastle.asn1.x_2;

import params.KeyParameters;

public class SerializedPrivateKey implements Key, PrivateKey {

    /**
     * Transient, so default serialization skips it; readObject must rebuild it through load.
     */
    private transient KeyParameters keyParameters;
    private transient x_2 algorithmId;

    public SerializedPrivateKey(KeyInfo pKeyInfo) {
        load(pKeyInfo);
    }

    private void load(KeyInfo pKeyInfo) {
        this.algorithmId = pKeyInfo.getAlgorithmId();
        this.keyParameters = (KeyParameters) KeyParametersFactory.createKey(pKeyInfo);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        byte[] params = (byte[]) in.readObject();
        load(KeyInfo.parse(params));
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(this.getEncoded());
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SerializedPrivateKey)) {
            return false;
        }
        SerializedPrivateKey other = (SerializedPrivateKey) obj;
        // Compares only the parameter bytes, so the algorithm identifier does not affect equality;
        // hashCode uses the same bytes to stay consistent with it.
        return ByteArrays.areEqual(this.keyParameters.getData(), other.keyParameters.getData());
    }

    @Override
    public final String getAlgorithm() {
        return "NH";
    }

    @Override
    public byte[] getEncoded() {
        try {
            return KeyInfoFactory.createKeyInfo(this.keyParameters, this.algorithmId).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public int hashCode() {
        return ByteArrays.hashCode(this.keyParameters.getData());
    }
}
