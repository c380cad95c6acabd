/*
 * A Parcelable carrying three nullable integers and four strings. writeToParcel and ResultCreator
 * must use the same order: code, subCode and total, each as a presence flag followed by its value
 * when present, then message, title, text and extra.
 */
package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ResultData implements Parcelable {

    /**
     * Android finds the creator through this public static field named CREATOR when it rebuilds a
     * ResultData from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new ResultCreator();
    public final Integer code;
    public final Integer subCode;
    public final Integer total;
    public final String message;
    public final String title;
    public String text;
    public String extra;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            throw null;
        } else {
            // The same flag scheme applies to all three integers. A code of 5, a null subCode and
            // a total of 10 write 1, 5, 0, 1, 10.
            Object value = this.code;
            if (value != null) {
                parcel.writeInt(1);
                parcel.writeInt((Integer) value);
            } else {
                parcel.writeInt(0);
            }

            value = this.subCode;
            if (value != null) {
                parcel.writeInt(1);
                parcel.writeInt((Integer) value);
            } else {
                parcel.writeInt(0);
            }

            value = this.total;
            if (value != null) {
                parcel.writeInt(1);
                parcel.writeInt((Integer) value);
            } else {
                parcel.writeInt(0);
            }

            // writeString accepts null, and readString returns it as null, so the strings need no
            // flags.
            parcel.writeString(this.message);
            parcel.writeString(this.title);
            parcel.writeString(this.text);
            parcel.writeString(this.extra);
        }
    }

    /**
     * Every argument may be null.
     */
    public ResultData(Integer code, Integer subCode, Integer total, String message, String title, String text, String extra) {
        this.code = code;
        this.subCode = subCode;
        this.total = total;
        this.message = message;
        this.title = title;
        this.text = text;
        this.extra = extra;
    }

    public static final class ResultCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            if (in == null) {
                Intrinsics.checkNotNullParameter(in, "in");
                throw null;
            }
            // each nullable integer is preceded by a presence flag
            return new ResultData(in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readString(), in.readString(), in.readString(),
                    in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            return new ResultData[size];
        }
    }
}
