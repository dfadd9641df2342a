/*
 * Payment account with an id, a brand and one of three details: a card, a bank account or a
 * virtual account. Each public constructor sets one detail and leaves the others null, and
 * fromJson chooses which by the first key it finds. Parcelling writes all five fields in a fixed
 * order, with absent details written as null. The private copy constructor, reached through copy,
 * duplicates whichever detail is set.
 */
package paymentaccount;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentero.mobile.connect.utils.j_2;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentAccount implements Parcelable, Cloneable {
  public static final Creator<PaymentAccount> CREATOR = new Creator() {
    @Override
    public PaymentAccount createFromParcel(Parcel source) {
      return new PaymentAccount(source);
    }

    @Override
    public PaymentAccount[] newArray(int size) {
      return new PaymentAccount[size];
    }
  };

  private final String id;
  private final String paymentBrand;
  /**
   * Not final because each constructor assigns only one of the three details.
   */
  private Card card;
  private BankAccount bankAccount;
  private VirtualAccount virtualAccount;

  public PaymentAccount(String id, String paymentBrand,
      Card card) {
    this.id = id;
    this.paymentBrand = paymentBrand;
    this.card = card;
  }

  public PaymentAccount(String id, String paymentBrand,
      BankAccount bankAccount) {
    this.id = id;
    this.paymentBrand = paymentBrand;
    this.bankAccount = bankAccount;
  }

  public PaymentAccount(String id, String paymentBrand,
      VirtualAccount virtualAccount) {
    this.id = id;
    this.paymentBrand = paymentBrand;
    this.virtualAccount = virtualAccount;
  }

  /**
   * Reads id, brand, card, bank account and virtual account in that order, matching writeToParcel;
   * each detail uses its own class loader and comes back null when it was written as null.
   */
  private PaymentAccount(Parcel in) {
    this.id = in.readString();
    this.paymentBrand = in.readString();
    this.card = in.readParcelable(Card.class.getClassLoader());
    this.bankAccount = in.readParcelable(BankAccount.class.getClassLoader());
    this.virtualAccount = in.readParcelable(VirtualAccount.class.getClassLoader());
  }

  /**
   * Builds new Card, BankAccount and VirtualAccount objects from the source's, so the copy shares
   * no detail object with it; null details stay null.
   */
  private PaymentAccount(final PaymentAccount other) {
    id = other.getId();
    paymentBrand = other.getPaymentBrand();
    card = (other.getCard() != null) ? new Card(other.getCard()) : null;
    bankAccount = (other.getBankAccount() != null) ? new BankAccount(other.getBankAccount()) : null;
    virtualAccount = (other.getVirtualAccount() != null) ? new VirtualAccount(other.getVirtualAccount()) : null;
  }

  public static PaymentAccount fromJson(final JSONObject json) throws JSONException {
    // getString makes id and paymentBrand mandatory, and a missing key throws JSONException.
    String id = json.getString("id");
    String paymentBrand = json.getString("paymentBrand");

    // Keys are tried in the order card, bankAccount, virtualAccount, so an object holding both
    // card and bankAccount yields a card account; with none of the three, null is returned.
    PaymentAccount account = null;
    if (json.has("card")) {
      Card card = Card.fromJson(json.getJSONObject("card"));
      account = new PaymentAccount(id, paymentBrand, card);
    } else if (json.has("bankAccount")) {
      BankAccount bankAccount = BankAccount.fromJson(json.getJSONObject("bankAccount"));
      account = new PaymentAccount(id, paymentBrand, bankAccount);
    } else if (json.has("virtualAccount")) {
      VirtualAccount virtualAccount = VirtualAccount.fromJson(json.getJSONObject("virtualAccount"));
      account = new PaymentAccount(id, paymentBrand, virtualAccount);
    }
    return account;
  }

  /**
   * Creates a new PaymentAccount from the passed one via the copy constructor; the card, bank
   * account and virtual account are copied as well.
   *
   * @return a copy of the passed PaymentAccount
   */
  public PaymentAccount copy(final PaymentAccount other) {
    return new PaymentAccount(other);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public BankAccount getBankAccount() {
    return bankAccount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    PaymentAccount that = (PaymentAccount) o;

    // Compares id, brand and the three details in that order, returning false at the first pair
    // j_2.b rejects.
    if (!j_2.b(id, that.id)) {
      return false;
    }
    if (!j_2.b(paymentBrand, that.paymentBrand)) {
      return false;
    }
    if (!j_2.b(card, that.card)) {
      return false;
    }
    if (!j_2.b(bankAccount, that.bankAccount)) {
      return false;
    }
    if (!j_2.b(virtualAccount, that.virtualAccount)) {
      return false;
    }

    return true;
  }

  public Card getCard() {
    return card;
  }

  public String getPaymentBrand() {
    return paymentBrand;
  }

  @Override
  public int hashCode() {
    // Folds each field with multiplier 31, using 0 for a null detail: id hash 1 and brand hash 2
    // with no details give 33, then 1023, 31713 and 983103.
    int result = id.hashCode();
    result = 31 * result + paymentBrand.hashCode();
    result = 31 * result + (card != null ? card.hashCode() : 0);
    result = 31 * result + (bankAccount != null ? bankAccount.hashCode() : 0);
    result = 31 * result + (virtualAccount != null ? virtualAccount.hashCode() : 0);
    return result;
  }

  public String getId() {
    return id;
  }

  public VirtualAccount getVirtualAccount() {
    return virtualAccount;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This order must match the Parcel constructor's reads.
    dest.writeString(id);
    dest.writeString(paymentBrand);
    dest.writeParcelable(card, flags);
    dest.writeParcelable(bankAccount, flags);
    dest.writeParcelable(virtualAccount, flags);
  }
}
