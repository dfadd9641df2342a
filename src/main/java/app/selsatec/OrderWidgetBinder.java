/*
 * Writes the given DateFormatter straight into the widget's uiLocalizator field, replacing any
 * earlier value; a null formatter is stored as is.
 */
package app.selsatec;

import app.ui.DateFormatter;

import com.ixbevex.chat.ui.digitalproduct.DigitalProductOrderWidget;

/**
 * Injects the date formatter into DigitalProductOrderWidget.
 */
public abstract class OrderWidgetBinder {

    public static void bindOrderSettings(
            DigitalProductOrderWidget target,
            DateFormatter localizer
    ) {
        target.uiLocalizator = localizer;
    }
}
