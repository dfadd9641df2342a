package crypto;

/**
 * Wraps a blob; clone copies the blob instead of sharing it.
 */
public class ValueHolder implements Cloneable {

  public CertificateBlob value = null;

  public ValueHolder() {
    value = new CertificateBlob();
  }

  public ValueHolder(CertificateBlob cb) {
    value = cb;
  }

  public ValueHolder(int bits, String algorithm, String seedSource,
                     String securityStorage) throws WrappedCodeException {
    try {
      value = new CertificateBlob(bits, algorithm, seedSource,
          securityStorage);
    } catch (ChannelException e) {
      // Wraps the channel error in the exception type declared by this constructor.
      throw new WrappedCodeException(e);
    }

  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    ValueHolder temp = new ValueHolder((CertificateBlob) value.clone());
    return temp;
  }

}
