/*
 * Captures everything needed to compose one scroll-block screen item and forwards it to
 * ScrollBlockKt.updateScrollBlockItem, along with the Composer and change bits it is invoked with.
 * It adds no logic of its own. The fields are final, so every invocation passes the same
 * repository, view model, state holders and callbacks. Values read through those holders can still
 * differ between invocations.
 */
package app.events4;

import androidx.compose.ui.d_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lazy.layout.B_2;

import app.customizable.BlockWrapper;

import Xg.ContainerHeight;

public final class ScreenContent implements Function2 {
   public final int index;
   public final BlockWrapper repository;
   public final ContainerHeight viewModel;
   public final MutableState state;
   public final B_2 scope;
   public final d_2 modifier;
   public final Function1 onItemClick;
   public final Function1 onBack;
   /**
    * The state object is passed itself, not its current value, so writes made through it are seen
    * by later invocations.
    */
   public final MutableFloatState padding;
   public final int flags;
   public final int mask;

   public ScreenContent(int index, BlockWrapper repository, ContainerHeight viewModel, MutableState state, B_2 scope, d_2 modifier, Function1 onItemClick, Function1 onBack, MutableFloatState padding, int flags, int mask) {
      this.index = index;
      this.repository = repository;
      this.viewModel = viewModel;
      this.state = state;
      this.scope = scope;
      this.modifier = modifier;
      this.onItemClick = onItemClick;
      this.onBack = onBack;
      this.padding = padding;
      // flags and mask go to updateScrollBlockItem unchanged as the two int arguments after
      // padding; their meaning is decided there.
      this.flags = flags;
      this.mask = mask;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The second argument must be an Integer; any other type makes the cast throw.
      return ScrollBlockKt.updateScrollBlockItem(this.index, this.repository, this.viewModel, this.state, this.scope, this.modifier, this.onItemClick, this.onBack, this.padding, this.flags, this.mask, (Composer)composer, (Integer)changed);
   }
}
