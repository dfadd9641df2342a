/*
 * Adapts a fixed set of captured arguments into a one-argument Kotlin function whose only input is
 * the LabelModel, and forwards everything to lanveViaItems in one fixed order.
 */
package app.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lazylayout.LabelModel;

/**
 * Captures the strip state, colors and callbacks so lanveViaItems can run later with the
 * LabelModel passed to invoke.
 */
public final class ContentLambda implements Function1 {
   public final LanveViaState scope;
   /**
    * Holds the colors argument, which is passed second to lanveViaItems.
    */
   public final LanveViaColors handler;
   public final Function1 onSelect;
   public final Function1 onDismiss;
   public final Function1 onChange;
   public final Function0 onRetry;

   public ContentLambda(LanveViaState lanveViaState, LanveViaColors lanveViaColors, Function1 function1, Function1 function12, Function1 function13, Function0 function0) {
      this.scope = lanveViaState;
      this.handler = lanveViaColors;
      this.onSelect = function1;
      this.onDismiss = function12;
      this.onChange = function13;
      this.onRetry = function0;
   }

   @Override
   public final Object invoke(Object object) {
      // Any argument that is not a LabelModel throws ClassCastException before lanveViaItems runs.
      return LanveViaKt.lanveViaItems(this.scope, this.handler, this.onSelect, this.onDismiss, this.onChange, this.onRetry, (LabelModel)object);
   }
}
