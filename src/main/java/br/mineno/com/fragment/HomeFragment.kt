/*
 * Shows one yes/no question at a time, drawn from a repository filtered by result data taken from
 * the fragment arguments, and turns a finished run into a percentage shown in a bottom sheet.
 * onViewCreated builds the repository, reads the arguments and triggers loadData. The yes/no
 * buttons pass the answer to HomeResultTask, which receives this fragment. loadData runs on the
 * main dispatcher in the lifecycle scope and shows a random question while any remain. It shows
 * the result screen once none remain and progress is at least 39.
 */
package br.mineno.com.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import app.data.QuestionRepository
import app.fragment.task.HomeFragmentArgs
import app.fragment.task.HomeResultTask
import app.model.QuestionDto
import app.quiz.ResultData
import app.ui.binding.QuestionBinding
import app.util.ViewUtils
import br.mineno.com.R
import br.mineno.com.ui.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.async

class HomeFragment : Fragment() {
    private lateinit var binding: QuestionBinding
    lateinit var repository: QuestionRepository
    lateinit var dto: QuestionDto
    private var resultData: ResultData? = null
    /**
     * loadData reads this only when no questions remain; below 39 it shows nothing new.
     */
    var progress = 0
    private val dispatcher by lazy {
        Dispatchers.Main
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        repository = QuestionRepository(context = requireContext())
        // With null arguments, resultData stays null and no question is loaded.
        arguments?.let {
            resultData = HomeFragmentArgs.fromBundle(it).definition
            loadData()
        }
        btYes.setOnClickListener { answer("yes") }
        btNo.setOnClickListener { answer("no") }
        btRestart.setOnClickListener { restart() }
        // Throws if the fragment is not attached to a context
        requireContext()
        ViewUtils.loadAd(binding.adView)
    }

    private fun answer(answer: String) {
        // Runs in a fresh IO scope, not tied to the fragment lifecycle; HomeResultTask gets that
        // scope, this fragment and the answer, and is called through its invoke operator.
        CoroutineScope(Dispatchers.IO).launch { HomeResultTask(this, this@HomeFragment, answer)() }
    }


    /**
     * Starts MainActivity anew and finishes the current activity, so the back stack does not
     * return to the finished quiz.
     */
    private fun restart() {
        val intent = Intent(requireActivity(), MainActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }

    fun loadData(): Job {
        return lifecycle.coroutineScope.launch(dispatcher) {
            val list = repository.getAllQuestionsFromDefinitions(resultData)
            // Throws NullPointerException if the repository returns a null list.
            if (list?.isNotEmpty()!!) {
                dto = list.random()
                binding.tvPergunta.text = dto.question
            } else if (progress >= 39) {
                // Hides the question and disables both buttons so no answer arrives while the
                // result is computed.
                binding.progressBarFinish.visibility = View.VISIBLE
                binding.tvCalculating.visibility = View.VISIBLE
                binding.tvPergunta.visibility = View.GONE
                binding.btYes.visibility = View.GONE
                binding.btNo.visibility = View.GONE
                binding.btYes.isEnabled = false
                binding.btNo.isEnabled = false
                // The three-second delay keeps the calculating indicator on screen before the yes
                // count is read off the main thread.
                val intValue = async(Dispatchers.IO) {
                    delay(3000L)
                    repository.questionDao.countYesAnswers()
                }.await()
                intValue.takeIf { it >= 0 }?.let {
                    // Percentage of the 39 answers that were not "yes"
                    val res = 100 - (it * 100 / 39)
                    // Only res above 50 picks the santificado layout; exactly 50 falls to
                    // depravado.
                    val view = if (res > 50) {
                        LayoutInflater.from(requireContext()).inflate(
                            R.layout.santificado_dialog,
                            this@HomeFragment.view?.findViewById<ConstraintLayout>(R.id.container)
                        )
                    } else {
                        LayoutInflater.from(requireContext()).inflate(
                            R.layout.depravado_dialog,
                            this@HomeFragment.view?.findViewById<ConstraintLayout>(R.id.container)
                        )
                    }
                    val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
                    val result = view.findViewById<TextView>(R.id.tvResult)
                    // Fills the result_test string with the percentage text, such as "67%".
                    result.text = getString(R.string.result_test, "$res%")
                    dialog.setContentView(view)
                    dialog.show()
                    binding.btRestart.visibility = View.VISIBLE
                }
                // Runs whether or not the dialog was shown, so a negative count still clears the
                // indicators.
                binding.progressBarFinish.visibility = View.GONE
                binding.tvCalculating.visibility = View.GONE
            }
        }
    }

}
