package com.ixbevex.coreentity.entity.catalog.content

/**
 * Content of a catalog element: a text (C3TextAttributes) or an image (C3ImageAsset, ImageSource).
 * C3ContentAdapter reads it by its "kind".
 */
interface C3Content
