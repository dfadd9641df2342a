package app.map;

/**
 * Nullable Boolean holder; null means no value has been set.
 */
public final class BooleanValue {
    private Boolean value;

    /**
     * Returns the boolean value of the current instance.
     *
     * @return the boolean value
     */
    public final Boolean getValue() {
        return this.value;
    }

    /**
     * Null is accepted and clears the value.
     */
    public final void setValue(Boolean value) {
        this.value = value;
    }
}
