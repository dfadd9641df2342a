/*
 * Keeps the card-type rule list in a MappedFlowStore: fetchItems replaces the stored list, and
 * getSource returns the store's data flow.
 */
package app.rules

import app.cart.proto.MappedFlowStore
import app.repository.ItemRepository
import app.checkout.model2.CreditCardTypeRule
import app.flow.Flow3

class RulesRepository(
    private val storage: MappedFlowStore
) : ItemRepository<List<CreditCardTypeRule>, List<CreditCardTypeRule>>
{
    override suspend fun fetchItems(value: List<CreditCardTypeRule>)
    {
        // The update block ignores the current value, so an empty list clears every stored rule.
        storage.update
        {
            value
        }
    }

    override fun getSource(): Flow3<List<CreditCardTypeRule>>
    {
        return storage.getData()
    }
}
