/*
 * Returns a new DefaultStyle as StyleDefaults on each create call.
 */
package app.text2;

import text.StyleDefaults;

public abstract class Factories {
   public static final StyleDefaults create() {
      return new DefaultStyle();
   }
}
