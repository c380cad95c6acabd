package app.db.coroutine

import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

/**
 * Execute a DB operation into the correct executor with consideration to the transaction
 * style provided by [inTransaction].
 *
 * @param db           The database to execute into.
 * @param inTransaction A hint for whether this operation is within a transaction. This is used to
 *                     pick the correct coroutine dispatcher from the database (transaction
 *                     dispatcher or query dispatcher).
 * @param callable     The operation that runs the database call.
 *
 * @return The result of the `callable`.
 */
suspend fun <R> execute (db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
    // Already inside an open transaction: run inline on this thread, because moving to another
    // executor's thread would leave the transaction's thread.
    if (db.isOpen && db.inTransaction()) return callable.call()
    // The dispatcher for each executor is created once and cached in the database's backing field map.
    val coroutineContext = db.backingFieldMap.getOrPut(
        key = when(inTransaction) {
            // Separate keys keep one cached dispatcher per executor, so query and transaction work
            // never share a dispatcher.
            true -> "TransactionDispatcher"
            false -> "QueryDispatcher"
        },
        defaultValue = {
            when(inTransaction) {
                true -> db.transactionExecutor.asCoroutineDispatcher()
                false -> db.queryExecutor.asCoroutineDispatcher()
            }
        }
    ) as CoroutineDispatcher
    // Suspends the caller until the callable finishes on the chosen executor; its exception
    // propagates here.
    return withContext(context = coroutineContext) { callable.call() }
}
