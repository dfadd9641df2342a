/*
 * Immutable value holding one flag, isNetwork, with equality, hash and text all derived from that
 * flag alone.
 */
package app.model.errors;

public final class ItemError {
    private final boolean isNetwork;

    public ItemError(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    public final boolean getIsNetwork() {
        return isNetwork;
    }

    @Override
    public String toString() {
        return "ItemError(isNetwork=" + this.isNetwork + ")";
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isNetwork);
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances with the same flag are equal; null or other types give false.
        if (this != obj) {
            if (!(obj instanceof ItemError)) {
                return false;
            }
            return this.isNetwork == ((ItemError) obj).isNetwork;
        }
        return true;
    }
}
