/*
 * Saves a result for the home fragment's current question on the default dispatcher and bumps its
 * progress count, then reloads the fragment's data once the save has finished.
 */
package app.fragment.task

import app.data.Question
import br.mineno.com.fragment.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class HomeResultTask(
    private val scope: CoroutineScope,
    private val fragment: HomeFragment,
    private val resultKey: String
) {
    suspend internal operator fun invoke () {
        // await makes invoke wait for the update; if it throws, loadData is skipped.
        scope.async (context = Dispatchers.Default) {
            val question = Question(fragment.dto.id, fragment.dto.question, resultKey, fragment.dto.gender, fragment.dto.country, fragment.dto.type)
            // This runs before the update, so progress is counted even if the update throws.
            fragment.progress++
            fragment.repository.updateQuestion(question = question)
        }.await()
        fragment.loadData()
    }
}
