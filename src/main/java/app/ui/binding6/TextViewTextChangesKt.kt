package app.ui.binding6

import android.widget.TextView

/**
 * Create an observable of character sequences for text changes on this view.
 */
fun TextView.textChanges(): com.jakewharton.rxbinding3.InitialValueObservable<CharSequence> {
  // Each call returns a new observable over this view.
  return TextViewTextObservable(this)
}
