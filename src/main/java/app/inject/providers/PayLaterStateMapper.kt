/*
 * Turns each store state into the fragment view state, carrying the redirect URL along.
 */
package app.inject.providers

class PayLaterStateMapper {

    fun map(state: ActionModel): FragmentBuilder = when (state) {
        is ActionModel.Idle -> FragmentBuilder.Idle
        is ActionModel.Redirect -> FragmentBuilder.Redirect(state.url)
    }
}
