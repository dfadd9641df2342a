/*
 * Declares what a text modifier node must supply: semantics from layout coordinates, handling of a
 * ProgressReason value, drawing into a content scope, and a Compose Modifier.
 */
package app.text.layout;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import androidx.compose.ui.layout.LayoutCoordinates;

import node.TextModifierNode;

import text.ProgressReason;

public abstract class TextLayoutModifier implements TextModifierNode {

    public abstract void applySemantics(LayoutCoordinates coordinates);

    public abstract void applyTextLayout(ProgressReason result);

    public abstract void draw(ContentDrawScope contentDrawScope);

    public abstract androidx.compose.ui.Modifier createModifier();

}
