/*
 * Immutable ComposeState holding a boolean fixed at construction; getValue returns it boxed as a
 * Boolean.
 */
package app.text2;

import app.state5.ComposeState;

final class ConstantState implements ComposeState {
   private final boolean value;

   public ConstantState(boolean value) {
      this.value = value;
   }

   @Override
   public Boolean getValue() {
      return this.value;
   }
}
