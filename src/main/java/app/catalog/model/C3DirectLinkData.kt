/*
 * Pairs a title string with the shared catalog data holder.
 */
package app.catalog.model

data class C3DirectLinkData(
    val title: String,
    val data: C3Data,
)
