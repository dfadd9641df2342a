/*
 * A stateless singleton item; ReloadAdapterDelegate claims any list position holding it.
 */
package com.ixbevex.catalog.ui.common.delegates

object ItemReload
