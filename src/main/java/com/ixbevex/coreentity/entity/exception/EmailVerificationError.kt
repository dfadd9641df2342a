/*
 * Defines an Error subtype, with no message or cause, for email verification failures.
 */
package com.ixbevex.coreentity.entity.exception

class EmailVerificationError: Error()
