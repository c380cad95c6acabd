/*
 * Resets answers for the start fragment: answered questions are fetched on the default dispatcher,
 * then each one has its answer nulled and is written back.
 */
package app.fragment.task

import br.mineno.com.fragment.StartFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class ClearAnswersTask(
    private val scope: CoroutineScope,
    private val fragment: StartFragment
) {
    @JvmName("invoke") // called from StartFragment, which is Java
    suspend internal operator fun invoke () {
        // A null list returns early, so nothing is updated.
        val taskQuestions = scope.async (context = Dispatchers.Default) { fragment.repository.getAnsweredQuestions() }.await() ?: return
        taskQuestions.forEach { question ->
            question.answer = null
            fragment.repository.updateQuestion(question)
        }
    }
}
