package br.mineno.com.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.data.QuestionRepository
import br.mineno.com.R
import kotlinx.coroutines.launch

/** The launcher: shows the start screen and, from there, the quiz, through the navigation graph. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        lifecycleScope.launch {
            QuestionRepository(applicationContext).loadQuestionBank(resources.openRawResource(R.raw.questions))
            ready = true
        }
    }

    companion object {
        /** True once the question bank is in the database; the start button waits for it. */
        @JvmField
        @Volatile
        var ready = false
    }
}
