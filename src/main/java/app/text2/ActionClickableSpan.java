/*
 * Adapts a ClickAction to an Android ClickableSpan: any click on the span calls perform, whichever
 * view was clicked.
 */
package app.text2;

import text.ClickAction;

import android.text.style.ClickableSpan;
import android.view.View;

final class ActionClickableSpan extends ClickableSpan {
   private final ClickAction action;

   public ActionClickableSpan(ClickAction action) {
      super();
      this.action = action;
   }

   @Override
   public void onClick(View view) {
      this.action.perform();
   }
}
