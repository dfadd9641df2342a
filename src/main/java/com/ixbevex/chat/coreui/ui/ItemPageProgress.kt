/*
 * Stateless singleton with no members, so all references share one instance.
 */
package com.ixbevex.chat.coreui.ui

object ItemPageProgress
