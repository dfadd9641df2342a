/*
 * Provides one shared ConstantState instance that always reports false.
 */
package app.text2;

public abstract class BooleanStates {
   private static final ConstantState FALSE_STATE = new ConstantState(false);

   public static final ConstantState getFalseState() {
      return FALSE_STATE;
   }
}
