/*
 * A bare unchecked exception type, carrying no message or cause.
 */
package com.ixbevex.toyou.android.utils

class ConvertException: RuntimeException()
