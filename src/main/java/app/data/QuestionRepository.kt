package app.data

import android.content.Context
import app.model.QuestionDto
import app.quiz.ResultData
import br.mineno.com.repository.AppDatabase
import org.json.JSONObject
import java.io.InputStream

/** The screens' way to the question bank. */
class QuestionRepository(context: Context) {
    val questionDao: QuestionDao = AppDatabase.getInstance(context).questionDao()

    /** The unanswered questions for the definition's country (title) and gender (extra). */
    suspend fun getAllQuestionsFromDefinitions(definition: ResultData?): List<QuestionDto> =
        questionDao.getUnansweredQuestions(definition?.title, definition?.extra)
            .map { QuestionDto(it.id, it.question, it.answer, it.gender, it.idiom, it.type) }

    suspend fun updateQuestion(question: Question) = questionDao.update(question)

    suspend fun getAnsweredQuestions(): List<Question> = questionDao.getAnsweredQuestions()

    /**
     * Fills an empty Question table from a bank shaped like QuestionsResult: an object whose
     * "questions" hold QuestionDto fields. A table that already holds questions is left as it is.
     */
    suspend fun loadQuestionBank(bank: InputStream) {
        if (questionDao.countQuestions() > 0) return
        val questions = JSONObject(bank.bufferedReader().use { it.readText() }).getJSONArray("questions")
        for (i in 0 until questions.length()) {
            val item = questions.getJSONObject(i)
            questionDao.insert(
                Question(null, item.getString("question"), null, item.getString("gender"),
                    item.getString("country"), item.optString("type", null))
            )
        }
    }
}
