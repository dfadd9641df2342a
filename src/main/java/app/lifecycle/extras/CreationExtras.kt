package app.lifecycle.extras

/**
 * Extras used for [ViewModelProvider.Factory.create] calls.
 *
 * The class provides typed access to these extras by key.
 */
public abstract class CreationExtras internal constructor() {
    public interface ExtrasKey
    /**
     * Backing store shared by subclasses; a MutableCreationExtras copies it from its base extras,
     * so Empty contributes no entries.
     */
    internal val map = mutableMapOf<ExtrasKey, Any?>()

    abstract operator fun get(key: ExtrasKey): Any?

    public object Empty : CreationExtras() {
        // Empty holds no keys, so every lookup yields null.
        override fun get(key: ExtrasKey): Any? {
            return null
        }
    }
}
