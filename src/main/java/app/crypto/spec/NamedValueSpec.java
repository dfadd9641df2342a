/*
 * Pairs a name with an untyped value, which callers must cast themselves.
 */
package app.crypto.spec;

public class NamedValueSpec implements Spec {

  private String name;
  private Object value;

  public NamedValueSpec(String name, Object value) {
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public Object getValue() {
    return value;
  }
}
