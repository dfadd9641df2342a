/*
 * Holds the phone-entry screen's starting number, an optional error message and an optional
 * country selector state.
 */
package app.auth.phone

data class EnterPhoneNumberState(
  val initialPhoneNumber: String,
  val errorMessage: String?,
  val countrySelectorState: CountrySelectorState? = null,
) {

  abstract class CountrySelectorState
}
