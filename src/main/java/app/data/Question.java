/*
 * A value type for one question row. Equality, hashing and the text form all cover the same six
 * fields, so two rows with identical content compare equal.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class Question {

    /**
     * Nullable. A null id binds as NULL on insert, and SQLite then assigns the next key to the
     * INTEGER PRIMARY KEY column.
     */
    public final Integer id;
    public final String question;
    /**
     * The only mutable field. The DAO treats a NULL answer as unanswered, and only the value "yes"
     * is counted by countYesAnswers.
     */
    public String answer;
    public final String gender;
    public final String idiom;
    public final String type;

    public Question(Integer id, String question, String answer, String gender, String idiom, String type) {
        this.id = id;
        this.question = question;
        this.answer = answer;
        this.gender = gender;
        this.idiom = idiom;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        // Intrinsics.areEqual is null-safe, so two questions with the same field both null still
        // compare equal.
        return this == other || other instanceof Question && Intrinsics.areEqual(id, ((Question) other).id)
                && Intrinsics.areEqual(question, ((Question) other).question)
                && Intrinsics.areEqual(answer, ((Question) other).answer) && Intrinsics.areEqual(gender, ((Question) other).gender) &&
                Intrinsics.areEqual(idiom, ((Question) other).idiom) &&
                Intrinsics.areEqual(type, ((Question) other).type);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, and each null field adds 0. A
        // question with every field null therefore hashes to 0.
        int hash = (((((((id != null ? id : 0) * 31 + (question != null ? question.hashCode() : 0)) * 31) +
                (answer != null ? answer.hashCode() : 0)) * 31) + (gender != null ? gender.hashCode() : 0)) * 31 +
                (idiom != null ? idiom.hashCode() : 0)) * 31;
        return hash + (type != null ? type.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Question(id=" + id + ", question=" + question + ", answer=" + answer + ", gender=" + gender +
                ", idiom=" + idiom + ", type=" + type + ")";
    }

}
