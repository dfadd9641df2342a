/*
 * Captures every argument of a radio-button composable call. When invoked with a Composer and an
 * Integer, it replays that call through BaseRadioButtonKt.baseRadioButtonComposable with the same
 * captured values.
 */
package app.radiobutton;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r0.L_2;

public final class RadioButtonContentLambda implements Function2 {
    /**
     * All fields are final and set once in the constructor, so each invoke repeats the call with
     * exactly the values captured at creation.
     */
    public final String text;
    public final boolean enabled;
    public final RadioButtonColorsScheme colors;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean checked;
    public final Function0 onClick;
    public final L_2 interactionSource;
    public final float strokeWidth;
    public final TextStyle shape;
    /**
     * The four changed bit sets and the default bits are passed through unchanged; this class
     * neither reads nor combines them.
     */
    public final int changedBits;
    public final int changedBits1;
    public final int changedBits2;
    public final int changedBits3;
    public final int defaultBits;

    public RadioButtonContentLambda(String text, boolean enabled, RadioButtonColorsScheme colors, androidx.compose.ui.Modifier modifier, boolean checked, Function0 onClick, L_2 interactionSource, float strokeWidth, TextStyle shape, int changedBits, int changedBits1, int changedBits2, int changedBits3, int defaultBits) {
        this.text = text;
        this.enabled = enabled;
        this.colors = colors;
        this.modifier = modifier;
        this.checked = checked;
        this.onClick = onClick;
        this.interactionSource = interactionSource;
        this.strokeWidth = strokeWidth;
        this.shape = shape;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
        this.changedBits2 = changedBits2;
        this.changedBits3 = changedBits3;
        this.defaultBits = defaultBits;
    }

    /**
     * p1 must be a Composer and p2 an Integer, or the casts throw ClassCastException. The result
     * is whatever the composable helper returns.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return BaseRadioButtonKt.baseRadioButtonComposable(this.text, this.enabled, this.colors, this.modifier, this.checked, this.onClick, this.interactionSource, this.strokeWidth, this.shape, this.changedBits, this.changedBits1, this.changedBits2, this.changedBits3, this.defaultBits, (Composer) p1, (Integer) p2);
    }
}
