/*
 * Immutable value holding one flag: whether the deleted address was the current delivery address.
 * Equality and hash code depend only on that flag, so any two instances with the same value are
 * interchangeable.
 */
package app.location;

public final class AddressDeleteResult {
  private final boolean isCurrentDeliveryAddressRemoved;

  public AddressDeleteResult(boolean isCurrentDeliveryAddressRemoved) {
    this.isCurrentDeliveryAddressRemoved = isCurrentDeliveryAddressRemoved;
  }

  public final boolean isCurrentDeliveryAddressRemoved() {
    return this.isCurrentDeliveryAddressRemoved;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof AddressDeleteResult)) return false;
    AddressDeleteResult that = (AddressDeleteResult) other;
    return this.isCurrentDeliveryAddressRemoved == that.isCurrentDeliveryAddressRemoved;
  }

  @Override
  public int hashCode() {
    return Boolean.hashCode(isCurrentDeliveryAddressRemoved);
  }

  @Override
  public String toString() {
    // The printed name is AddressDeleteSuccessResult, not the class name, so anyone searching logs
    // must look for that text.
    return "AddressDeleteSuccessResult(isCurrentDeliveryAddressRemoved=" + isCurrentDeliveryAddressRemoved + ")";
  }
}
