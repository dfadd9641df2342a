package app.theme5

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * The app's own names for the text styles of [AppTheme.typography] (TypographyDefaults.textStyles),
 * each read from the material3 slot that holds the style of that size and weight.
 */

// 15 normal: running text.
val Typography.body: TextStyle get() = bodyMedium
val Typography.body1: TextStyle get() = bodyMedium
val Typography.bodyText: TextStyle get() = bodyMedium

// 12 normal and 9 normal: small print.
val Typography.caption: TextStyle get() = bodySmall
val Typography.footnote: TextStyle get() = bodySmall
val Typography.bodyXSmall: TextStyle get() = labelSmall

// 18 semibold: titles; 18 semibold headline.
val Typography.title: TextStyle get() = titleMedium
val Typography.headline: TextStyle get() = headlineSmall

// 15 semibold: button labels.
val Typography.buttonLabel: TextStyle get() = labelLarge
val Typography.label: TextStyle get() = labelLarge

// The cart button's hint lines: 15 semibold over 12 normal.
val Typography.emphasis0Title4: TextStyle get() = bodyLarge
val Typography.emphasis2body3: TextStyle get() = bodySmall
