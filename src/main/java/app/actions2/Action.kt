package app.actions2

/**
 * What the catalog's items and blocks emit when the user acts on them (a click, a toggle, load
 * more...). Each component has its own sealed subtype; the screen's mappers turn them into screen
 * actions.
 */
interface Action
