/*
 * Checked exception that wraps another Exception as its cause, rejecting a null argument.
 */
package com.ixbevex.universalcore.entity.exception;

import kotlin.jvm.internal.Intrinsics;

public class ApiException extends Exception {
  public ApiException(Exception exception) {
    super(exception);
    Intrinsics.checkNotNullParameter(exception, "exception");
  }
}
