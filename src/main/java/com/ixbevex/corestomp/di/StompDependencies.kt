/*
 * Exposes a StompService to whatever needs the STOMP dependencies.
 */
package com.ixbevex.corestomp.di

import com.ixbevex.corestomp.StompService

interface StompDependencies {
    val stompService: StompService
}
