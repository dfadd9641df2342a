/*
 * Lists the guest mode states; none of the three carries any data.
 */
package app.guestmode

sealed class UserState {
    class Guest : UserState()
    class Registered : UserState()
    class Loading : UserState()
}
