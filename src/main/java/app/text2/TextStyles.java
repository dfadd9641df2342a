/*
 * Creates a fresh DefaultTextStyle on every createDefault call; nothing is cached.
 */
package app.text2;

public abstract class TextStyles {
   public static final DefaultTextStyle createDefault() {
      return new DefaultTextStyle();
   }
}
