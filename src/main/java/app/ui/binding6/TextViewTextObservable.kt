package app.ui.binding6

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

internal class TextViewTextObservable(
  private val view: TextView
) : com.jakewharton.rxbinding3.InitialValueObservable<CharSequence>() {
  override fun p1(observer: io.reactivex.Observer<in CharSequence>) {
    val listener = TextChangeListener(view, observer)
    // The listener is handed to the observer before it is attached, so a disposal from there skips
    // attaching.
    observer.a(listener)
    view.addTextChangedListener(listener)
  }

  override fun n1(): CharSequence = view.text

  private class TextChangeListener(
    private val view: TextView,
    private val observer: io.reactivex.Observer<in CharSequence>
  ) : io.reactivex.android.MainThreadDisposable(), TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    /**
     * Emits the live sequence given to the watcher, which later edits may change.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
      if (!isDisposed) {
        observer.onNext(s)
      }
    }

    override fun afterTextChanged(editable: Editable) {}
    /**
     * Removes only this watcher, leaving others on the view in place.
     */
    override fun b() {
      view.removeTextChangedListener(this)
    }

  }
}
