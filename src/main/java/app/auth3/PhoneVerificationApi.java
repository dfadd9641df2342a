package app.auth3;

import KB.g_2;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface PhoneVerificationApi {
  /**
   * Returns Object because this is a suspending call surfaced to Java through a Continuation.
   */
  Object submitForm(Map formData, Continuation continuation);

  Object requestCode(String email, Continuation continuation);

  /**
   * Exposes the current state as a g_2 value.
   */
  g_2 getState();
}
