/*
 * Singleton StyleSource that forwards each getStyle call to a DefaultStyleSource delegate created
 * when the class loads.
 */
package app.text2;

import app.state5.ComposeState;

public final class StyleProvider implements StyleSource {
   private static StyleSource delegate;
   public static final StyleProvider INSTANCE;
   public static final int SIZE = 8;

   static {
      INSTANCE = new StyleProvider();
      delegate = new DefaultStyleSource();
   }

   private StyleProvider() {
   }

   @Override
   public ComposeState getStyle() {
      return delegate.getStyle();
   }
}
