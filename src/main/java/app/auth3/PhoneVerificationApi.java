package app.auth3;

import kotlinx.coroutines.flow.Flow;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface PhoneVerificationApi {
  /**
   * Returns Object because this is a suspending call surfaced to Java through a Continuation.
   */
  Object submitForm(Map formData, Continuation continuation);

  Object requestCode(String email, Continuation continuation);

  /**
   * Exposes the current state as a Flow value.
   */
  Flow getState();
}
