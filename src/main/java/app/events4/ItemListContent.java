/*
 * Holds the arguments for composing an item list and replays them into FragmentBuilder.build each
 * time it is invoked with a Composer and change bits. Every recomposition therefore uses the same
 * captured list, delay, event bus, state and callbacks.
 */
package app.events4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lazy.layout.B_2;

public final class ItemListContent implements Function2 {
   public final List items;
   public final long delayMillis;
   public final EventBus eventBus;
   public final MutableState state;
   public final B_2 scope;
   public final Function1 onItemClick;
   public final int index;


   public ItemListContent(List items, long delayMillis, EventBus eventBus, MutableState state, B_2 scope, Function1 onItemClick, int flags) {
      this.items = items;
      this.delayMillis = delayMillis;
      this.eventBus = eventBus;
      this.state = state;
      this.scope = scope;
      this.onItemClick = onItemClick;
      // The constructor's flags argument is stored under the name index and passed to build in the
      // flags position.
      this.index = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The second argument must be an Integer; it is cast, not converted, so any other Number
      // type throws.
      return FragmentBuilder.build(this.items, this.delayMillis, this.eventBus, this.state, this.scope, this.onItemClick, this.index, (Composer)composer, (Integer)changed);
   }
}
