/*
 * Singleton marker row, matched by identity; the peer-to-peer decoration draws a line below it.
 */
package com.ixbevex.chat.ui.createconversation.peertopeer

object CreateGroupItem
