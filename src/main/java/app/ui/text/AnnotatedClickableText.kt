/*
 * Builds an annotated string by splitting the model text on the item names, then renders it with
 * ClickableText. Plain runs and link runs get separate styles. Each link run carries a "URL"
 * string annotation, which the click handler looks up at the tapped offset to report back.
 */
package app.ui.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import kotlin.text.Regex
import model.AnnotatedClickableItem
import model.AnnotatedClickableModel

// Shows the model text with every item name turned into a link that reports the item's url on click.
@Composable
public fun AnnotatedClickableText(
	modifier: Modifier = Modifier,
	model: AnnotatedClickableModel,
	onClick: ((String) -> Unit),
	color: Color = Color.Transparent,
	linkColor: Color = Color.Transparent,
	fontSize: TextUnit = TextUnit.Unspecified,
	fontWeight: FontWeight = FontWeight.Normal,
	textDecoration: TextDecoration = TextDecoration.None,
	textStyle: TextStyle = TextStyle.Default
) {
	val spannable: AnnotatedString = buildAnnotatedString {
		// Escaping makes regex characters in the names match literally, and the "|" alternation
		// matches any one of the names.
		val pattern: String = model.items.joinToString(separator = "|") { Regex.escape(it.name) }
		val regex: Regex = Regex(pattern)
		// Example: text "Read terms now" with item name "terms" gives parts ["Read ", " now"] and
		// one match. The loop appends "Read " and the link, and the tail step appends " now".
		val parts: List<String> = model.text.split(regex)
		val matches: Sequence<MatchResult> = regex.findAll(model.text)

		var index: Int = 0
		matches.forEach { matchResult ->
			AppendTextPart(parts[index], color, fontWeight, fontSize)
			index++
			val item: AnnotatedClickableItem? = model.items.firstOrNull { it.name == matchResult.value }
			if (item != null) {
				AppendUrlAnnotation(item.text, item.url, fontSize, linkColor, textDecoration)
			}
		}

		// The text after the last match is the final part left by split and is appended here.
		if (index < parts.size) {
			AppendTextPart(parts[index], color, fontWeight, fontSize)
		}
	}
	ClickableText(
		text = spannable,
		modifier = modifier,
		style = textStyle,
		onClick = { position ->
			val annotationAt: AnnotatedString.Range<String>? = spannable.getStringAnnotations(tag = "URL", start = position, end = position).firstOrNull()
			if (annotationAt != null) {
				onClick(annotationAt.item)
			}
		}
	)
}

@Composable
private fun AnnotatedString.Builder.AppendTextPart(
	part: String,
	color: Color,
	fontWeight: FontWeight,
	fontSize: TextUnit
) {
	withStyle(SpanStyle(color = color, fontSize = fontSize, fontWeight = fontWeight)) {
		append(part)
	}
}

@Composable
private fun AnnotatedString.Builder.AppendUrlAnnotation(
	text: String,
	url: String,
	fontSize: TextUnit,
	linkColor: Color,
	textDecoration: TextDecoration
) {
	val start: Int = length
	append(text)
	// The style and the annotation use the same range, so the styled run is the clickable one.
	addStyle(SpanStyle(color = linkColor, fontSize = fontSize, textDecoration = textDecoration), start, text.length + start)
	addStringAnnotation(tag = "URL", annotation = url, start = start, end = start + text.length)
}
