/*
 * Lists three auth modes: guest, registration and authorization.
 */
package com.ixbevex.auth.entity

enum class AuthMode {
    GUEST,
    REGISTRATION,
    AUTHORIZATION
}
