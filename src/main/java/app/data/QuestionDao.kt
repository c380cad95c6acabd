package app.data

/**
 * The Question table's calls. QuestionDaoImpl runs each one through DbCallRunner's execute, off
 * the caller's thread.
 */
interface QuestionDao {
    suspend fun insert(question: Question): Long

    /** Stores each question's fields on the row with its id; gives the number of rows changed. */
    suspend fun update(vararg questions: Question): Int

    /** The questions not answered yet whose idiom and gender are the given ones. */
    suspend fun getUnansweredQuestions(idiom: String?, gender: String?): List<Question>

    suspend fun getAnsweredQuestions(): List<Question>

    /** How many questions were answered "yes". */
    suspend fun countYesAnswers(): Int

    suspend fun countQuestions(): Int
}
