/*
 * Holds one item's context: its index, a state holder, a BlockWrapper, a coroutine scope and two
 * handlers. Each Action it is invoked with is forwarded, together with that context, to
 * ScrollBlockKt.onItemAction, and whatever that call returns is returned.
 */
package app.events4;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import lazy.layout.B_2;

import app.customizable.Action;
import app.customizable.BlockWrapper;

public final class ItemFilterCallback implements Function1 {
   public final int index;
   public final MutableState state;
   public final BlockWrapper repository;
   public final CoroutineScope scope;
   public final Function1 onResult;
   public final B_2 onError;

   public ItemFilterCallback(int index, MutableState state, BlockWrapper repository, CoroutineScope scope, Function1 onResult, B_2 onError) {
      this.index = index;
      this.state = state;
      this.repository = repository;
      this.scope = scope;
      this.onResult = onResult;
      this.onError = onError;
   }

   @Override
   public final Object invoke(Object action) {
      // The argument must be an Action, or the cast throws ClassCastException.
      return ScrollBlockKt.onItemAction(this.index, this.state, this.repository, this.scope, this.onResult, this.onError, (Action)action);
   }
}
