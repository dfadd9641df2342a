/*
 * Holds one AIT application entry, an integer control code and a URL, and lets it travel through
 * an Android Parcel. CREATOR rebuilds an entry by reading the URL and then the control code, the
 * same order writeToParcel writes them, so the two must change together.
 */
package app.ait;

import android.os.Parcel;
import android.os.Parcelable;

import app.section.AitTable;
import dagger.internal.Preconditions;

/**
 * 簡易AITエントリ。
 */
public final class AitEntry implements AitTable.AitDescriptor {
    /**
     * AITエントリ用クリエータ。
     */
    public static final Parcelable.Creator<AitEntry> CREATOR = new Parcelable.Creator<AitEntry>() {
        // Reads the string first and the int second, the order writeToParcel used; swapping either
        // side would misread the parcel.
        @Override
        public AitEntry createFromParcel(Parcel in) {
            // checkNotNull throws NullPointerException if the parcel holds a null string, so a
            // rebuilt entry never has a null url.
            final String url = Preconditions.checkNotNull(in.readString());
            final int controlCode = in.readInt();
            return new AitEntry(controlCode, url);
        }

        @Override
        public AitEntry[] newArray(int size) {
            return new AitEntry[size];
        }
    };

    /**
     * When built by AitParser, this is the raw 8-bit application_control_code, 0 to 255.
     */
    public final int controlCode;

    /**
     * When built by AitParser, this is the URL base followed directly by the tag 21 path, with
     * nothing added between them.
     */
    public final String url;

    /**
     * 簡易AITエントリを構築する。
     *
     * @param url URL。
     * @param controlCode コントロールコード。
     */
    public AitEntry(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 文字列表現取得。
     *
     * @return 文字列表現。
     */
    @Override
    public String toString() {
        // Example: controlCode 1 and url a/b render as Ait(controlCode=1,url=a/b).
        final StringBuilder builder = new StringBuilder();
        builder.append("Ait(");
        builder.append("controlCode=").append(controlCode).append(',');
        builder.append("url=").append(url);
        builder.append(')');

        return builder.toString();
    }

    /**
     * Parcelableへの書き込み。
     *
     * @param dest 書き込み先。
     * @param flags フラグ。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(controlCode);
    }
}
