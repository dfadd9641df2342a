package choosearea

/**
 * What the map's choose-area button shows: its label.
 */
data class ActionModel(val text: String)
