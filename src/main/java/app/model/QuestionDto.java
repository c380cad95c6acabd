/*
 * Holds one quiz question record, made of an id and five strings, as an immutable value that can
 * be written into a Parcel and rebuilt from one. writeToParcel lays out the fields, and
 * QuestionCreator.createFromParcel reads them back in the identical order, so any field that is
 * added or reordered must change in both places together. equals and hashCode compare all six
 * fields and allow nulls.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionDto implements Parcelable {

    /**
     * A null id is legal and survives a parcel round trip through the presence flag written ahead
     * of it.
     */
    public final Integer id;
    public final String question, answer, gender, country, type;

    public QuestionDto(
            Integer id,
            String question,
            String answer,
            String gender,
            String country,
            String type
    ) {
        this.id = id;
        this.question = question;
        this.answer = answer;
        this.gender = gender;
        this.country = country;
        this.type = type;
    }

    /**
     * Android looks up this static CREATOR field by name when it unparcels a QuestionDto.
     */
    public static final Creator CREATOR = new QuestionCreator();

    @Override public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // A null parcel never reaches the writes: if checkNotNullParameter returns, throw null raises a
        // NullPointerException.
        if (dest == null) {
            Intrinsics.checkNotNullParameter(dest, "parcel");
            throw null;
        }
        // A presence flag precedes the id only when it is set
        if (id != null) {
            dest.writeInt(1);
            dest.writeInt(id);
        } else {
            dest.writeInt(0);
        }
        // The strings go out in field order. writeString accepts null, so the text fields need no
        // presence flag.
        dest.writeString(question);
        dest.writeString(answer);
        dest.writeString(gender);
        dest.writeString(country);
        dest.writeString(type);
    }

    @Override public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof QuestionDto) {
            QuestionDto it = (QuestionDto) other;
            if (
                    !Intrinsics.areEqual(id, it.id) ||
                    !Intrinsics.areEqual(question, it.question) ||
                    !Intrinsics.areEqual(answer, it.answer) ||
                    !Intrinsics.areEqual(gender, it.gender) ||
                    !Intrinsics.areEqual(country, it.country) ||
                    !Intrinsics.areEqual(type, it.type)
            ) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override public int hashCode() {
        // Each field's hash is folded in with the multiply-by-31 chain, and a null field counts as
        // 0. For example, id 1 with all strings null hashes to 1 * 31^5 = 28629151.
        return ((((((id != null
                ? id.hashCode()
                : 0) * 31 + (question != null
                ? question.hashCode()
                : 0)) * 31 + (answer != null
                ? answer.hashCode()
                : 0)) * 31 + (gender != null
                ? gender.hashCode()
                : 0)) * 31 + (country != null
                ? country.hashCode()
                : 0)) * 31 + (type != null
                ? type.hashCode()
                : 0));
    }

    @Override
    public String toString() {
        return "QuestionDTO(id=" + id
                + ", question=" + question
                + ", answer=" + answer
                + ", gender=" + gender
                + ", country=" + country
                + ", type=" + type + ")";
    }

    public static final class QuestionCreator implements Creator {
        @Override public QuestionDto createFromParcel(Parcel in) {
            // This is the same null guard as in writeToParcel, applied to the source parcel.
            if (in == null) {
                Intrinsics.checkNotNullParameter(in, "in");
                throw null;
            }
            // Java evaluates the arguments left to right, so the flag is read first and the id int
            // is consumed only when the flag is non-zero, matching the layout written by
            // writeToParcel. A flag of 0 gives a null id and leaves the next read on the question
            // string.
            return new QuestionDto(
                    in.readInt() != 0
                            ? in.readInt()
                            : null,
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString()
            );
        }

        /**
         * The Parcel machinery uses this to allocate typed arrays; newArray(3) returns three null
         * slots.
         */
        @Override public QuestionDto[] newArray(int size) {
            return new QuestionDto[size];
        }
    }
}
