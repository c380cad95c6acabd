/*
 * A Parcelable result holding a nullable code, a message and a list of QuestionDto. writeToParcel
 * and QuestionsResultCreator must use the same field order: a presence flag and the code, then the
 * message, the list size, and each DTO in turn. Both the constructor and the parcel methods reject
 * null arguments through Kotlin's checkNotNullParameter.
 */
package app.quiz;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.QuestionDto;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class QuestionsResult implements Parcelable {

    public final Integer code;
    public final String msg;
    public final List<QuestionDto> questions;
    public static final Parcelable.Creator CREATOR = new QuestionsResultCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            // checkNotNullParameter throws and names the parameter; the throw null after it also
            // throws.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            throw null;
        } else {
            Object value = this.code;
            if (value != null) {
                // A present code is written as the flag 1 followed by the value, and a null code
                // as 0 alone. So 200 writes 1, 200 and null writes 0.
                parcel.writeInt(1);
                parcel.writeInt((Integer) value);
            } else {
                parcel.writeInt(0);
            }

            parcel.writeString(this.msg);
            Collection<QuestionDto> questions = this.questions;
            // The size comes first so the reader knows how many DTOs follow. Three DTOs write 3,
            // then three records.
            parcel.writeInt(questions.size());
            for (QuestionDto question : questions) {
                // Each DTO writes itself with flags 0. Its record must be what QuestionDto.CREATOR
                // reads back.
                question.writeToParcel(parcel, 0);
            }

        }
    }

    public QuestionsResult(Integer code, String msg, List<QuestionDto> questions) {
        // The list must not be null, but code and msg may be.
        if (questions == null) {
            Intrinsics.checkNotNullParameter(questions, "questions");
            throw null;
        } else {
            this.code = code;
            this.msg = msg;
            this.questions = questions;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof QuestionsResult && Intrinsics.areEqual(this.code, ((QuestionsResult) obj).code) &&
                Intrinsics.areEqual(this.msg, ((QuestionsResult) obj).msg) &&
                Intrinsics.areEqual(this.questions, ((QuestionsResult) obj).questions);
    }

    @Override
    public int hashCode() {
        // Folds code, msg and the list with multiplier 31, and null fields add 0. A null code, a
        // null msg and an empty list give (0*31+0)*31+1 = 1.
        int hash = ((this.code != null ? this.code : 0) * 31 + (this.msg != null ? this.msg.hashCode() : 0)) * 31;
        List<QuestionDto> questions = this.questions;
        return hash + (questions != null ? questions.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("QuestionsResult(code=");
        sb.append(this.code);
        sb.append(", msg=");
        sb.append(this.msg);
        sb.append(", questions=");
        sb.append(this.questions);
        sb.append(")");
        return sb.toString();
    }

    public static final class QuestionsResultCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            if (in == null) {
                Intrinsics.checkNotNullParameter(in, "in");
                throw null;
            } else {
                Integer code;
                // Reads the presence flag and reads the code only when the flag is nonzero,
                // mirroring the writer.
                if (in.readInt() != 0) {
                    code = in.readInt();
                } else {
                    code = null;
                }

                String msg = in.readString();
                int count = in.readInt();

                ArrayList<QuestionDto> ques;
                // Counts down from the written size and reads exactly that many DTOs. A size of 0
                // gives an empty list.
                for (ques = new ArrayList<>(count); count != 0; --count) {
                    ques.add((QuestionDto) QuestionDto.CREATOR.createFromParcel(in));
                }
                return new QuestionsResult(code, msg, ques);
            }
        }

        @Override
        public final Object[] newArray(int size) {
            return new QuestionsResult[size];
        }
    }
}
