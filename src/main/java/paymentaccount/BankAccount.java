/*
 * Immutable holder-and-IBAN value that moves as JSON, as a Parcel and through a copy constructor.
 * writeToParcel and the Parcel constructor must keep the same holder-then-iban order, and equals
 * and hashCode both use the two fields.
 */
package paymentaccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentero.mobile.connect.utils.JsonUtils;
import com.zentero.mobile.connect.utils.j_2;

import org.json.JSONException;
import org.json.JSONObject;

public class BankAccount implements Parcelable, Cloneable {

  private final String holder;

  private final String iban;

  public BankAccount(String holder, String iban) {
    this.holder = holder;
    this.iban = iban;
  }

  /**
   * Reads holder then iban, the order writeToParcel writes them; changing one side alone would
   * swap the fields on restore.
   */
  private BankAccount(Parcel in) {
    holder = in.readString();
    iban = in.readString();
  }

  /**
   * Used by PaymentAccount's copy constructor; strings are immutable, so sharing them still gives
   * an independent copy.
   */
  BankAccount(BankAccount other) {
    holder = other.getHolder();
    iban = other.getIban();
  }

  static BankAccount fromJson(JSONObject json) throws JSONException {
    String holder = JsonUtils.optString(json, "holder");
    String iban = JsonUtils.optString(json, "iban");

    return new BankAccount(holder, iban);
  }

  /**
   * Returns an account holder name.
   */
  public String getHolder() {
    return holder;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the IBAN (International Bank Account Number).
   */
  public String getIban() {
    return iban;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    BankAccount that = (BankAccount) o;

    // Compares holder first and then iban, returning false at the first field that j_2.b rejects.
    if (!j_2.b(holder, that.holder)) {
      return false;
    }
    if (!j_2.b(iban, that.iban)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Folds the fields with multiplier 31: with field hashes 2 and 5 the result is 31*2+5 = 67.
    int result = holder.hashCode();
    result = 31 * result + iban.hashCode();
    return result;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(holder);
    dest.writeString(iban);
  }

  public static final Creator<BankAccount> CREATOR = new Creator<BankAccount>() {

    @Override
    public BankAccount createFromParcel(Parcel in) {
      return new BankAccount(in);
    }

    @Override
    public BankAccount[] newArray(int size) {
      return new BankAccount[size];
    }
  };
}
