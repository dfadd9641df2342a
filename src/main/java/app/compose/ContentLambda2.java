package app.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;

/**
 * Captures everything lanveViaUpdate needs except the Composer and the Integer, which arrive at
 * invoke time.
 */
public final class ContentLambda2 implements Function2 {
   public final LanveViaState scope;
   public final LanveViaColors handler;
   public final Function1 onSelect;
   public final Function0 onRetry;
   public final Function1 onChange;
   public final Function1 onDismiss;
   public final androidx.compose.ui.Modifier modifier;
   public final PaddingValues layout;
   public final int flags;
   public final int mask;

   public ContentLambda2(LanveViaState lanveViaState, LanveViaColors lanveViaColors, Function1 function1, Function0 function0, Function1 function12, Function1 function13, androidx.compose.ui.Modifier modifier, PaddingValues paddingValues, int flags, int mask) {
      this.scope = lanveViaState;
      this.handler = lanveViaColors;
      this.onSelect = function1;
      this.onRetry = function0;
      this.onChange = function12;
      this.onDismiss = function13;
      this.modifier = modifier;
      this.layout = paddingValues;
      this.flags = flags;
      this.mask = mask;
   }

   @Override
   public final Object invoke(Object object, Object object2) {
      // Argument order differs from ContentLambda: onRetry comes before onChange and onDismiss
      // here. Keep it matching the lanveViaUpdate signature.
      return LanveViaKt.lanveViaUpdate(this.scope, this.handler, this.onSelect, this.onRetry, this.onChange, this.onDismiss, this.modifier, this.layout, this.flags, this.mask, (Composer)object, (Integer)object2);
   }
}
