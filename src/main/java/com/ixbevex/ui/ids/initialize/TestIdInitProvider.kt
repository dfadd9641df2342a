/*
 * Hands the package name to IdInitializer from a provider's onCreate, which Android runs as the
 * process starts. Every data call is a stub returning null or zero, so no data is exposed.
 */
package com.ixbevex.ui.ids.initialize

import testids.IdInitializer
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * A ContentProvider used to initialise [IdInitializer] with the
 * package name at the very first process hook.
 */
internal class TestIdInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // The !! throws if context is null. Returning true reports a successful start.
        IdInitializer.initialize(context?.packageName!!)
        return true
    }

    /**
     * Returns no cursor, and insert, update and delete change nothing.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? = null


    override fun getType(uri: Uri): String? = null


    override fun insert(uri: Uri, values: ContentValues?): Uri? = null


    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0


    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int = 0
}
