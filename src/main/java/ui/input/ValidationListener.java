/*
 * Declares callbacks for completeness changes, plain messages and requests to focus a field.
 */
package ui.input;

import android.widget.EditText;

public interface ValidationListener {

    void onValidityChanged(boolean complete);

    void onMessage(String message);

    void onFocusRequested(EditText field);
}
