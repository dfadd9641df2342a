/*
 * Builds client Category objects from core categories and from groups.
 */
@file:JvmName("CategoryKt")

package com.ixbevex.toyou.android.model.client.catalog

import app.catalog.model.HomeSection
import com.ixbevex.coreentity.entity.catalog.Group
import com.ixbevex.coreentity.entity.catalog.GroupContains

/**
 * SINGLE_MERCHANT maps to MERCHANT; any other section must share a constant name with
 * CategoryItemKind, or valueOf throws IllegalArgumentException.
 */
internal fun com.ixbevex.coreentity.entity.catalog.Category.toOld() =
    Category(
        id = id,
        name = name,
        image = image,
        contains = if (contains == HomeSection.SINGLE_MERCHANT) CategoryItemKind.MERCHANT else CategoryItemKind.valueOf(contains.name),
        labelColor = labelColor?.toInt()
    )

/**
 * Groups carry no label color. A group of groups becomes GROUPS and any other group becomes
 * PRODUCTS, which makes isSpecial true.
 */
internal fun Group.toOld() =
        Category(
                id = id,
                name = name,
                image = image,
                contains = if (contains == GroupContains.GROUPS) CategoryItemKind.GROUPS else CategoryItemKind.PRODUCTS,
                labelColor = null,
                isGroup = true
        )
