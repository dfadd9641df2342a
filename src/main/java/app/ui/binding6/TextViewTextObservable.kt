/*
 * Emits a text view's text: first the current text on subscribe, then the new sequence on every
 * change, through a watcher that is added to the view and removed on disposal.
 */
package app.ui.binding6

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

internal class TextViewTextObservable(
  private val view: TextView
) : com.jakewharton.rxbinding3.InitialValueObservable<CharSequence>() {
  override fun subscribeListener(observer: io.reactivex.Observer<in CharSequence>) {
    val listener = TextChangeListener(view, observer)
    // The observer gets the disposable before the watcher is attached, so it can dispose before
    // any change is delivered.
    observer.onSubscribe(listener)
    view.addTextChangedListener(listener)
  }

  override val initialValue: CharSequence get() = view.text

  private class TextChangeListener(
    private val view: TextView,
    private val observer: io.reactivex.Observer<in CharSequence>
  ) : io.reactivex.android.MainThreadDisposable(), TextWatcher {
    /**
     * Only onTextChanged emits; the before and after callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      if (!isDisposed) {
        observer.onNext(s)
      }
    }

    override fun afterTextChanged(editable: Editable) {}
    override fun onDispose() {
      view.removeTextChangedListener(this)
    }

  }
}
