/*
 * Declares two callbacks: a changed value with its EditText, and an error message.
 */
package ui.input;

import android.widget.EditText;

/**
 * Callback for input changes.
 */
public interface FieldInputListener {

    void onFieldChanged(String value, EditText field);

    void onFieldError(String message);
}
