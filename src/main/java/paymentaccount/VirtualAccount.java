/*
 * Immutable holder-and-accountId value, built from JSON, from a Parcel or by copying another
 * instance. Both writeToParcel and the Parcel constructor use the order holder then accountId, and
 * equals and hashCode use both fields.
 */
package paymentaccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentero.mobile.connect.utils.JsonUtils;
import com.zentero.mobile.connect.utils.j_2;

import org.json.JSONException;
import org.json.JSONObject;

public class VirtualAccount implements Parcelable, Cloneable {

  private final String holder;

  private final String accountId;

  public VirtualAccount(String holder, String accountId) {
    this.holder = holder;
    this.accountId = accountId;
  }

  /**
   * Public, unlike BankAccount's Parcel constructor; it reads in the order writeToParcel writes.
   */
  public VirtualAccount(Parcel in) {
    this.holder = in.readString();
    this.accountId = in.readString();
  }

  public VirtualAccount(final VirtualAccount other) {
    holder = other.holder;
    accountId = other.accountId;
  }

  static VirtualAccount fromJson(final JSONObject json) throws JSONException {
    // accountId is read first but passed second, because the constructor takes holder before
    // accountId.
    String id = JsonUtils.optString(json, "accountId");
    String holder = JsonUtils.optString(json, "holder");

    return new VirtualAccount(holder, id);
  }

  public String getAccountId() {
    return accountId;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    VirtualAccount that = (VirtualAccount) o;

    // Checks accountId before holder, returning false at the first field j_2.b rejects.
    if (!j_2.b(accountId, that.accountId)) {
      return false;
    }
    if (!j_2.b(holder, that.holder)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A null holder counts as 0: accountId hash 3 with no holder gives 31*3+0 = 93.
    int result = accountId.hashCode();
    result = 31 * result + (holder != null ? holder.hashCode() : 0);
    return result;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(holder);
    dest.writeString(accountId);
  }

  public static final Creator<VirtualAccount> CREATOR = new Creator<VirtualAccount>() {
    @Override
    public VirtualAccount createFromParcel(Parcel in) {
      return new VirtualAccount(in);
    }

    @Override
    public VirtualAccount[] newArray(int size) {
      return new VirtualAccount[size];
    }
  };
}
