/*
 * Spec holding a single name and nothing else.
 */
package app.crypto.spec;

public class NameSpec implements Spec {
  private String name;

  public NameSpec(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
