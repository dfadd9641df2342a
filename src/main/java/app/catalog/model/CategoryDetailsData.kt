package app.catalog.model

/**
 * Details of a category page; its name is the screen title.
 */
data class CategoryDetailsData(val name: String)
