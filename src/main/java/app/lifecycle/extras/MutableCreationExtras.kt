package app.lifecycle.extras

/**
 * Concrete, mutable, implementation of [CreationExtras].
 *
 * @param initialExtras the default extras used to be the base of new creation extras
 */
public class MutableCreationExtras(
    initialExtras: CreationExtras = Empty
) : CreationExtras() {
    /**
     * Copies entries at construction only; later changes to initialExtras are not seen here, and
     * writes here never reach it.
     */
    init {
        map.putAll(initialExtras.map)
    }

    override fun get(key: ExtrasKey): Any? {
        // Returns null both for an absent key and for a key stored with a null value.
        return map[key]
    }

    /**
     * Add a piece of 'extra' data associated with the [key]
     * If the [key] already exists inside the extras map then
     * previous associated value will be replaced with the new [t].
     */
    public operator fun <T> set(key: ExtrasKey, t: T) {
        // Null values are stored as entries, and they still read back as null.
        map[key] = t
    }
}
