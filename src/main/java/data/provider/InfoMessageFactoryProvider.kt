/*
 * Hands the header title resource id to the delegate factory's create.
 */
package data.provider

class InfoMessageFactoryProvider(private val delegateFactory: IndexedFactory) {
    fun create(headerTitleResId: Int): InfoMessageFactory {
        return delegateFactory.create(headerTitleResId)
    }
}
