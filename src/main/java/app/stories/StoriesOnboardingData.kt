/*
 * Carries a favourite flag and a mutable list of tag strings.
 */
package app.stories

data class StoriesOnboardingData(
    val hasFavourite: Boolean,
    val tags: ArrayList<String>,
)
