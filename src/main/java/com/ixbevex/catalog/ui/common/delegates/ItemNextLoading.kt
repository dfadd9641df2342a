/*
 * Declares a stateless singleton with no members, so references are interchangeable.
 */
package com.ixbevex.catalog.ui.common.delegates

object ItemNextLoading
