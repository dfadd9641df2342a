package app.ui.binding6

import android.widget.TextView

/**
 * Create an observable of character sequences for text changes on this view.
 */
fun TextView.textChanges(): Wz.a_2<CharSequence> {
  // Each call returns a new observable over this view.
  return TextViewTextObservable(this)
}
