/*
 * Parcelable value holding an array of lines plus primary and secondary strings. writeToParcel and
 * the parcel constructor must keep the same field order, and equality compares array contents
 * rather than references.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public class Label implements Parcelable {
    private final String[] lines;
    private final String primary;
    private final String secondary;

    public Label(String[] lines, String primary, String secondary) {
        this.lines = lines;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Reads the array, then primary, then secondary, in exactly the order writeToParcel writes
     * them; changing one side alone misaligns the fields.
     */
    private Label(Parcel in) {
        this.lines = in.createStringArray();
        this.primary = in.readString();
        this.secondary = in.readString();
    }

    public String[] getLines() {
        return lines;
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcelled contents hold no file descriptors.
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
        Label label = (Label) o;
        // Arrays.equals compares element by element and treats two null arrays as equal, as
        // Objects.equals does for the strings.
        return Arrays.equals(lines, label.lines) &&
                Objects.equals(primary, label.primary) &&
                Objects.equals(secondary, label.secondary);
    }

    @Override
    public int hashCode() {
        // В качестве базового значения используем хэш-код полей, не являющихся массивами
        int result = Objects.hash(primary, secondary);
        // Equal primary, secondary and line contents give the same Objects.hash seed and the same
        // array hash, so hashCode stays consistent with equals.
        result = 31 * result + Arrays.hashCode(lines);

        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(lines);
        dest.writeString(primary);
        dest.writeString(secondary);
    }

    public static final Creator<Label> CREATOR = new Creator<Label>() {
        @Override
        public Label createFromParcel(Parcel in) {
            return new Label(in);
        }

        @Override
        public Label[] newArray(int size) {
            return new Label[size];
        }
    };
}
