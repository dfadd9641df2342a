package input.masks

import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.KeyListener
import android.widget.EditText
import com.ixbevex.coreui.views.EditFormFieldView

/**
 * Configures an EditText with a length limit, a key listener and a formatting text watcher.
 */
abstract class MaskedEditField(
    private val maxLength: Int
) : EditFormFieldView.TextFormatter {
    /**
     * Order matters only in that the length filter caps input before the watcher formats it.
     */
    override fun format(editText: EditText) {
        // This replaces any filters already set on the field.
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        editText.keyListener = createKeyListener()
        editText.addTextChangedListener(createTextWatcher())
    }

    protected abstract fun createTextWatcher(): TextWatcher

    protected abstract fun createKeyListener(): KeyListener
}
