/*
 * Groups the display, title, body and tabbar text token sets into one typography value.
 */
package ui.tokens

data class MangoTypography(
    val display: DisplayTextTokens,

    val title: TitleTextTokens,

    val body: BodyTextTokens,

    val tabbar: TabbarTextTokens,
)
