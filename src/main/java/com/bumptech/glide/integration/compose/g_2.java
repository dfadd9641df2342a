/*
 * Declares an asynchronous image-loading contract whose members take Kotlin continuations and
 * return five-argument functions, plus a nested builder.
 */
package com.bumptech.glide.integration.compose;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public interface g_2 {
  Function5 a();
  Object b(Continuation continuation);
  Object c(Function0 func0, Continuation continuation);
  Function5 d();

  static public interface a_2 {
    g_2 build();
  }
}
