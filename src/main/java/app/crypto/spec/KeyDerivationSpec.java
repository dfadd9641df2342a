/*
 * Pairs an algorithm name with an untyped value, which callers must cast to use.
 */
package app.crypto.spec;

public class KeyDerivationSpec implements Spec {
  private String algorithm;
  private Object value;

  public KeyDerivationSpec(String algorithm, Object value) {
    this.algorithm = algorithm;
    this.value = value;
  }

  public String getAlgorithm() {
    return algorithm;
  }

  public Object getValue() {
    return value;
  }
}
