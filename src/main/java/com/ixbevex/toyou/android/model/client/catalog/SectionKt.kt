/*
 * Converts the core-entity Section into the client Section, mapping each category, the title color
 * string and both enums to their client types.
 */
package com.ixbevex.toyou.android.model.client.catalog

import android.graphics.Color
import com.ixbevex.coreentity.entity.catalog.Section as NewSection
import app.catalog.model.PromoType as NewSectionDisplayStyle
import app.catalog.model.Orientation as NewSectionDirection
import com.ixbevex.toyou.android.model.server.catalog.DisplayStyle
import com.ixbevex.toyou.android.model.server.catalog.SectionDirection

fun NewSection.toOld(): Section {
    return Section(
            name = name,
            categories = categories.let {list -> list.map {
                it.toOld()
            } },
            titleColor = Color.parseColor(titleColor),
            columnsCount = columnsCount,
            direction = direction.toOld(),
            displayStyle = displayStyle.toOld())
}

private fun NewSectionDisplayStyle.toOld(): DisplayStyle {
    // This when has no else branch, so a new constant in the source enum stops compilation until
    // it is mapped here.
    return when (this) {
        NewSectionDisplayStyle.REGULAR -> DisplayStyle.REGULAR
        NewSectionDisplayStyle.SPECIAL -> DisplayStyle.SPECIAL
        NewSectionDisplayStyle.BANNER -> DisplayStyle.BANNER
    }
}

private fun NewSectionDirection.toOld(): SectionDirection = when (this) {
    NewSectionDirection.HORIZONTAL -> SectionDirection.HORIZONTAL
    NewSectionDirection.VERTICAL -> SectionDirection.VERTICAL
}
