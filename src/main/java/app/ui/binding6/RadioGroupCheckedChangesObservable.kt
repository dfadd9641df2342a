/*
 * Emits a radio group's checked button id: first the current id on subscribe, then each change
 * reported by a listener that is set on the group and cleared when the subscription is disposed.
 */
package app.ui.binding6

import android.widget.RadioGroup

internal class RadioGroupCheckedChangesObservable(
  private val view: RadioGroup
) : com.jakewharton.rxbinding3.InitialValueObservable<Int>() {
  override fun subscribeListener(observer: io.reactivex.Observer<in Int>) {
    // Off the main thread, checkMainThread reports an error to the observer and no listener is
    // set.
    if (!com.jakewharton.rxbinding3.internal.checkMainThread(observer)) return

    val listener = CheckedChangeListener(view, observer)
    view.setOnCheckedChangeListener(listener)
    observer.onSubscribe(listener)
  }

  override val initialValue: Int get() = view.checkedRadioButtonId
  private class CheckedChangeListener(
    private val view: RadioGroup,
    private val observer: io.reactivex.Observer<in Int>
  ) : io.reactivex.android.MainThreadDisposable(), RadioGroup.OnCheckedChangeListener {
    /**
     * Starts at -1, and only ids that differ from the last one are emitted, so 3 then 3 gives a
     * single emission.
     */
    private var lastCheckedId = -1
    override fun onDispose() {
      view.setOnCheckedChangeListener(null as RadioGroup.OnCheckedChangeListener?)
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
      if (!isDisposed && checkedId != lastCheckedId) {
        lastCheckedId = checkedId
        observer.onNext(checkedId)
      }
    }
  }
}
