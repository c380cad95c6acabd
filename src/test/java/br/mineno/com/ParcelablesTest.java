/*
 * Round-trips each parcelable through a Parcel and compares the result with the original. It also
 * checks that the read consumes exactly the bytes written. A second test reads the quiz arguments
 * from a Bundle, once with the definition and once without it.
 */
package br.mineno.com;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.fragment.task.HomeFragmentArgs;
import app.model.QuestionDto;
import app.quiz.QuestionsResult;
import app.quiz.ResultData;

/**
 * ResultData, QuestionDto and QuestionsResult through a Parcel, and the arguments the quiz screen
 * reads them from.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelablesTest {

    /**
     * Writes the value, rewinds to position 0 so the creator reads from the start, and reads it
     * back.
     */
    private static Object roundTrip(Parcelable value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Object read = creator.createFromParcel(parcel);
            // A field written but not read back, or read but not written, leaves the position
            // short of or past the data size.
            assertEquals("all written is read", parcel.dataSize(), parcel.dataPosition());
            return read;
        } finally {
            // In finally, so the parcel is recycled even when the assertion above fails.
            parcel.recycle();
        }
    }

    @Test
    public void writtenAndReadBackEqual() {
        // A null subCode checks that a nullable Integer survives the round trip.
        ResultData data = (ResultData) roundTrip(
                new ResultData(2, null, 3, "Ana", "Spain", "iv26to30", "Female"), ResultData.CREATOR);
        // Comparing as lists lets the null field compare equal, field by field in constructor
        // order.
        assertEquals(Arrays.asList(2, null, 3, "Ana", "Spain", "iv26to30", "Female"), Arrays.asList(
                data.code, data.subCode, data.total, data.message, data.title, data.text, data.extra));

        QuestionDto dto = new QuestionDto(7, "Q?", null, "Male", "USA", "yes_no");
        assertEquals(dto, roundTrip(dto, QuestionDto.CREATOR));
        // Also a null id and a null type.
        QuestionDto noId = new QuestionDto(null, "Q2?", "no", "Male", "USA", null);
        assertEquals(noId, roundTrip(noId, QuestionDto.CREATOR));

        QuestionsResult result = new QuestionsResult(null, "ok", Arrays.asList(dto, noId));
        assertEquals(result, roundTrip(result, QuestionsResult.CREATOR));
        // An empty list and a null message.
        QuestionsResult empty = new QuestionsResult(5, null, Collections.emptyList());
        assertEquals(empty, roundTrip(empty, QuestionsResult.CREATOR));
    }

    @Test
    public void quizArgumentsNeedTheDefinition() {
        Bundle bundle = new Bundle();
        // The arguments are read from the "definition" key.
        bundle.putParcelable("definition", new ResultData(0, 0, 0, "Ana", "Brazil", "iv18to21", "Female"));
        assertEquals("Brazil", HomeFragmentArgs.fromBundle(bundle).getDefinition().title);
        // Without that key, fromBundle throws rather than returning null.
        assertThrows(IllegalArgumentException.class, () -> HomeFragmentArgs.fromBundle(new Bundle()));
    }
}
