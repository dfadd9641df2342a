/*
 * Memoizes Android spans per annotation object in three WeakHashMaps. The same key returns the
 * same span instance until that key is garbage collected. Each getter checks its own map, and on a
 * miss builds the span from the key's value or URL and stores it.
 */
package app.text2;

import text.ClickAction;
import text.FormattedText;
import androidx.compose.ui.text.LinkAnnotation;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;

import java.util.WeakHashMap;

public final class SpanCache {
   private final WeakHashMap urlSpanCache = new WeakHashMap();
   private final WeakHashMap linkUrlSpanCache = new WeakHashMap();
   private final WeakHashMap clickableSpanCache = new WeakHashMap();

   /**
    * The annotation value must be a ClickAction, or the cast throws ClassCastException before
    * anything is cached.
    */
   public final ClickableSpan getClickableSpan(FormattedText.Annotation key) {
      WeakHashMap cache = this.clickableSpanCache;
      Object cached = cache.get(key);
      Object span = cached;
      if (cached == null) {
         Object value = key.getValue();
         span = new ActionClickableSpan((ClickAction)value);
         cache.put(key, span);
      }

      return (ClickableSpan)span;
   }

   public final URLSpan getLinkSpan(LinkAnnotation key) {
      WeakHashMap cache = this.urlSpanCache;
      Object cached = cache.get(key);
      Object span = cached;
      if (cached == null) {
         span = new URLSpan(key.getUrl());
         cache.put(key, span);
      }

      return (URLSpan)span;
   }

   /**
    * Uses linkUrlSpanCache, separate from getLinkSpan's urlSpanCache; the value must be a
    * ClickAction.UrlAction.
    */
   public final URLSpan getUrlSpan(FormattedText.Annotation key) {
      WeakHashMap cache = this.linkUrlSpanCache;
      Object cached = cache.get(key);
      Object span = cached;
      if (cached == null) {
         Object value = key.getValue();
         span = new URLSpan(((ClickAction.UrlAction)value).getUrl());
         cache.put(key, span);
      }

      return (URLSpan)span;
   }
}
