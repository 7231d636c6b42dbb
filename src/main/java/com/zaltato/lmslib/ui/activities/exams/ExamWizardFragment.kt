/*
 * Walks a learner through an exam one question per page, then submits it and shows the score.
 * ExamWizardFragment hosts a non-swipeable ViewPager2 whose adapter builds a single- or
 * multiple-selection child fragment for each question. Those children write the chosen answer ids
 * into the question and call back into updateNavigationButtons. Time-bound exams run a 200 ms
 * countdown, either one for the whole exam or one restarted on each page; on expiry it advances or
 * submits. submitExam sends the exam through the activity-scoped view model and then calls
 * loadExam, and exitAfterCompletion pops the screen with a result.
 */
package com.zaltato.lmslib.ui.activities.exams

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ExamDetailsForLearner
import com.zaltato.lmslib.data.models.enums.ExamQuestionType
import com.zaltato.lmslib.data.models.enums.ExamResult
import com.zaltato.lmslib.data.models.enums.ExamType
import com.zaltato.lmslib.data.models.enums.TimeBoundType
import com.zaltato.lmslib.data.models.interfaces.BackHandler
import com.zaltato.lmslib.databinding.ExamWizardFragmentBinding
import com.zaltato.lmslib.databinding.ExamWizardMultipleSelectionQuestionFragmentBinding
import com.zaltato.lmslib.databinding.ExamWizardSingleSelectionQuestionFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.putResult
import com.zaltato.lmslib.ui.common.showConfirmDialog
import com.zaltato.lmslib.ui.common.showAlertDialog
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

/**
 * The host fragment also takes back presses through BackHandler, so leaving mid-exam requires a
 * confirmation and submits the exam as a zero.
 */
class ExamWizardFragment : BaseFragment(), BackHandler {
    private lateinit var binding: ExamWizardFragmentBinding
    private lateinit var viewModel: ExamWizardViewModel
    private lateinit var pagerAdapter: ExamQuestionPagerAdapter
    private lateinit var exam: ExamDetailsForLearner
    /**
     * Holds the whole-exam countdown, set only for PER_EXAM exams so that onDestroyView and
     * submitExam can cancel it.
     */
    private var examTimer: Timer? = null
    /**
     * Holds the countdown for the current page; it is replaced on every page change under
     * PER_QUESTION timing.
     */
    private var questionTimer: Timer? = null
    /**
     * Becomes true after the first onCreateView, so that a later view recreation of this same
     * instance keeps the original start timestamp.
     */
    private var clockStarted = false

    override fun getTitle(): String {
        // Reads the title from the navigation arguments rather than from the exam field, so it
        // does not depend on onCreateView having run.
        return ExamWizardFragmentArgs.fromBundle(requireArguments()).examDetails.localizedExamTitle
    }

    /**
     * Sets up the timer display, the pager, and the progress indicators; it needs exam, binding
     * and viewModel to be assigned first, which onCreateView does.
     */
    private fun initViews() {
        if (exam.isTimeBound) {
            binding.timeLeftLayout.visibility = View.VISIBLE

            if (exam.timeBoundType == TimeBoundType.PER_EXAM) {
                // fixedRateTimer ticks on a background thread every 200 ms, so each tick posts its
                // work to the UI thread before it touches views.
                val timer = fixedRateTimer(name = "timer", initialDelay = 0, period = 200) {
                    requireActivity().runOnUiThread {
                        try {
                            // Remaining seconds come from wall-clock time since
                            // viewModel.startTimestamp, using integer division. Example: a 600 s
                            // exam with 130 000 ms elapsed gives 600 − 130 = 470.
                            val timeLeft =
                                exam.timeBoundDurationInSeconds - (System.currentTimeMillis() - viewModel.startTimestamp.value!!) / 1000

                            if (timeLeft >= 0) {
                                // Formats as zero-padded minutes and seconds, so 470 becomes
                                // "07:50" and 5 becomes "00:05"; minutes are not capped, so 6000 s
                                // shows "100:00".
                                binding.timeLeftLabel.text =
                                    "${(timeLeft / 60).toString().padStart(2, '0')}:${timeLeft.mod(60L).toInt().toString().padStart(2, '0')}"

                                // The label turns red once a quarter or less of the time remains;
                                // for a 600 s exam, 150 s left gives 0.25, which is not above
                                // 0.25, so it is red.
                                if (timeLeft.toDouble() / exam.timeBoundDurationInSeconds > 0.25) {
                                    binding.timeLeftLabel.setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(), R.color._lms_txt_primary
                                        )
                                    )
                                } else {
                                    binding.timeLeftLabel.setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(), R.color._lms_red
                                        )
                                    )
                                }
                            } else {
                                // This is the TimerTask's own cancel, so no further ticks run and
                                // submitExam is triggered once, when the count first goes
                                // negative.
                                cancel()
                                submitExam()
                            }
                        } catch (exception: Exception) {
                            // A failing tick is skipped
                        }
                    }
                }
                examTimer = timer
            }
        } else {
            binding.timeLeftLayout.visibility = View.GONE
        }

        pagerAdapter = ExamQuestionPagerAdapter(this)
        // A large offscreen limit keeps every page of an exam with up to 100 questions attached on
        // each side, so answered pages keep their views while the learner moves around.
        binding.viewPager.offscreenPageLimit = 100
        binding.viewPager.adapter = pagerAdapter
        // Swiping is turned off, so pages change only through goToNextQuestion,
        // goToPreviousQuestion or the timers, which lets the button rules in
        // updateNavigationButtons control movement.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The progress is one-based: position 2 of 10 questions sets the bar to 3 and the
                // label to "3/10".
                binding.examProgressBar.progress = position + 1
                binding.examProgressValueLabel.text = "${position + 1}/${exam.questions.size}"

                if (exam.isTimeBound) {
                    if (exam.timeBoundType == TimeBoundType.PER_QUESTION) {
                        // Stops the previous page's countdown before this page's countdown starts,
                        // so only one question timer is ever running.
                        questionTimer?.cancel()
                        // Resets the per-question start time on every page change, including a
                        // return to an earlier page, so each visit gets the question's full time.
                        viewModel.questionStartTimestamp = MutableLiveData(System.currentTimeMillis())

                        val timer =
                            fixedRateTimer(name = "question_timer", initialDelay = 0, period = 200) {
                                requireActivity().runOnUiThread {
                                    try {
                                        val timeLeft =
                                            exam.questions[position].time - (System.currentTimeMillis() - viewModel.questionStartTimestamp.value!!) / 1000

                                        if (timeLeft >= 0) {
                                            binding.timeLeftLabel.text =
                                                "${(timeLeft / 60).toString().padStart(2, '0')}:${timeLeft.mod(60L).toInt().toString().padStart(2, '0')}"

                                            // Uses the same quarter-of-time rule as the exam
                                            // timer, but measured against this question's own
                                            // time.
                                            if (timeLeft.toDouble() / exam.questions[position].time > 0.25) {
                                                binding.timeLeftLabel.setTextColor(
                                                    ContextCompat.getColor(
                                                        requireContext(), R.color._lms_txt_primary
                                                    )
                                                )
                                            } else {
                                                binding.timeLeftLabel.setTextColor(
                                                    ContextCompat.getColor(
                                                        requireContext(), R.color._lms_red
                                                    )
                                                )
                                            }
                                        } else {
                                            cancel()

                                            // When time runs out on the last question the exam is
                                            // submitted; on any other question the pager moves
                                            // forward, which selects a new page and starts that
                                            // page's timer.
                                            if (position == exam.questions.size - 1) {
                                                submitExam()
                                            } else {
                                                goToNextQuestion()
                                            }
                                        }
                                    } catch (exception: Exception) {
                                        // A failing tick is skipped
                                    }
                                }
                            }
                        questionTimer = timer
                    }
                }

                // Refreshes the Back/Next/Save buttons for the newly shown question.
                updateNavigationButtons(position)
            }
        })
        binding.viewPager.setCurrentItem(0)

        if (::exam.isInitialized) {
            // The bar's maximum equals the question count, so the last position + 1 fills it.
            binding.examProgressBar.max = exam.questions.size
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to the activity, so startTimestamp and the submit/status
        // LiveData outlive this fragment's view.
        viewModel = ViewModelProvider(requireActivity()).get(ExamWizardViewModel::class.java)
        binding = ExamWizardFragmentBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        // Exposes this fragment and the learning activity to the layout's data-binding
        // expressions.
        binding.fragment = this
        binding.learningActivity = ExamWizardFragmentArgs.fromBundle(requireArguments()).learningActivity
        // Copies the exam from the navigation arguments; submitExam later replaces it with the
        // result returned from the server.
        exam = ExamWizardFragmentArgs.fromBundle(requireArguments()).examDetails

        // The exam clock starts when this fragment first creates its view. The same timestamp
        // drives the per-exam countdown and the time reported on submit.
        if (!clockStarted && (savedInstanceState == null || viewModel.startTimestamp.value == null)) {
            viewModel.startTimestamp = MutableLiveData(System.currentTimeMillis())
        }
        clockStarted = true
        // initViews must run after exam and viewModel are set, because its timers and pager read
        // both.
        initViews()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cancels both countdowns so that no tick touches the binding or calls submitExam after
        // the view is gone.
        examTimer?.cancel()
        questionTimer?.cancel()
    }

    /**
     * A no-argument entry point that submits the exam and then shows the results.
     */
    fun requestSubmit() {
        submitExam()
    }

    /**
     * Records the elapsed time, stops the timers, and hands the exam to the view model. With
     * exitAfterSave set, a successful save goes on to loadExam and leaves the screen; otherwise
     * the results panel is shown.
     */
    fun submitExam(exitAfterSave: Boolean = false) {
        // Elapsed time is whole seconds since startTimestamp, so 95 400 ms is stored as 95.
        exam.examTestResult.time = (System.currentTimeMillis() - viewModel.startTimestamp.value!!) / 1000

        examTimer?.cancel()
        questionTimer?.cancel()

        viewModel.loadExamDetails(exam)
        viewModel.examDetailsLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                // LOADING shows the progress dialog, and SUCCESS and ERROR both dismiss it before
                // acting.
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    if (exitAfterSave) {
                        loadExam(exam.tableContentDefinitionId, true)
                    } else {
                        it.data?.result?.let {
                            // The server's copy of the exam replaces the local one, so the score
                            // fields below and the unit key passed to loadExam come from the
                            // response.
                            exam = it
                            // Hides the pager and the Save, Next and Back buttons and shows the
                            // results panel with Close; handleBackPress checks this panel's
                            // visibility to decide whether to step in.
                            binding.viewPager.visibility = View.GONE
                            binding.resultsLayout.visibility = View.VISIBLE
                            binding.closeButton.visibility = View.VISIBLE
                            binding.saveExamButton.visibility = View.GONE
                            binding.nextButton.visibility = View.GONE
                            binding.backButton.visibility = View.GONE
                            // totalScore is shown as a percentage, so 80 becomes "80%".
                            binding.scoreLabel.text = "${exam.examTestResult.totalScore}%"
                            binding.correctAnswersCountLabel.text =
                                exam.examTestResult.correctAnswers.toString()
                            binding.wrongAnswersCountLabel.text =
                                exam.examTestResult.wrongAnswers.toString()
                            binding.timeLabel.text = exam.formatResultTime()

                            if (exam.examTestResult.result == ExamResult.PASSED) {
                                // Shows the congratulations text, then the exam's passedMessage on
                                // a new line when that message is present and non-empty.
                                binding.resultLabel.text =
                                    "${getString(R.string._lms_msg_congrats)}${if (exam.passedMessage?.isNotEmpty() == true) "\n${exam.passedMessage}" else ""}"
                                binding.scoreLabel.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color._lms_green
                                    )
                                )
                            } else {
                                // A result other than PASSED shows failedMessage and colors the
                                // score red.
                                binding.resultLabel.text = exam.failedMessage
                                binding.scoreLabel.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(), R.color._lms_red
                                    )
                                )
                            }
                        }
                        // Updates the unit's status without exiting, so the learner stays on the
                        // results until they close them.
                        loadExam(exam.tableContentDefinitionId)
                    }
                }
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    // Shows the server message in an alert, or an empty message when none is
                    // given; the exam stays on screen as it was.
                    showAlertDialog(
                        null,
                        message = it.message ?: "",
                        positiveButtonText = getString(R.string._lms_btn_ok)
                    )
                }
                Resource.Status.LOADING -> {
                    showProgressDialog()
                }
            }
        }
    }

    /**
     * Shows one multiple-selection question as checkboxes and records each checked answer id in
     * the question's learnerAnswers.
     */
    class ExamMultipleSelectionQuestionFragment : Fragment() {
        private lateinit var binding: ExamWizardMultipleSelectionQuestionFragmentBinding
        private lateinit var viewModel: ExamWizardViewModel

        companion object {
            private const val ARG_QUESTION = "ARG_QUESTION"
            private const val ARG_POSITION = "ARG_POSITION"

            /**
             * The question and its pager position travel in the fragment arguments, so both are
             * available again when the fragment is recreated.
             */
            fun newInstance(
                question: ExamDetailsForLearner.Question, position: Int
            ): ExamMultipleSelectionQuestionFragment {
                val fragment = ExamMultipleSelectionQuestionFragment()
                fragment.arguments = bundleOf(
                    (ARG_QUESTION to question), (ARG_POSITION to position)
                )
                return fragment
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View {
            // This child looks up its view model from the parent fragment's scope.
            viewModel = ViewModelProvider(requireParentFragment()).get(
                ExamWizardViewModel::class.java
            )
            binding = ExamWizardMultipleSelectionQuestionFragmentBinding.inflate(layoutInflater)
            binding.fragment = this
            binding.lifecycleOwner = this
            binding.question =
                requireArguments().getParcelable<ExamDetailsForLearner.Question>(ARG_QUESTION)

            // Answer views are built after the binding has its question, so the layout and the
            // checkboxes start out from the same data.
            setupAnswers()

            return binding.root
        }

        private fun setupAnswers() {
            val question = requireArguments().getParcelable<ExamDetailsForLearner.Question>(ARG_QUESTION)
            val position = requireArguments().getInt(ARG_POSITION)
            // The per-question submit control is hidden unless the exam is EDUCATIONAL; this casts
            // the parent, so the fragment must live inside ExamWizardFragment.
            binding.hideSubmitButton =
                (parentFragment as ExamWizardFragment).exam.examType != ExamType.EDUCATIONAL
            // Applies the binding now, before the answer views are added.
            binding.executePendingBindings()
            // Empties the group so it holds exactly one checkbox per answer.
            binding.answersCheckboxGroup.removeAllViews()

            if (question != null) {
                question.answers?.forEach { answer ->
                    val answerView = CheckBox(
                        ContextThemeWrapper(
                            requireActivity(), R.style.LMS_Checkbox_Question
                        )
                    )
                    answerView.text = answer.answerText
                    // Tags each checkbox with its answer, so showAnswerFeedback can tell which
                    // checkbox belongs to a correct answer.
                    answerView.tag = answer
                    answerView.setButtonDrawable(
                        ContextCompat.getDrawable(requireActivity(), R.drawable._lms_bg_checkbox)
                    )
                    answerView.id = View.generateViewId()
                    // Restores earlier choices from learnerAnswers before the listener is
                    // attached, so restoring them does not fire the listener.
                    answerView.isChecked = question.learnerAnswers.contains(answer.id)
                    answerView.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            // Checking adds the answer id and unchecking removes it, so
                            // learnerAnswers always mirrors the ticked boxes.
                            question.learnerAnswers.add(answer.id)
                        } else {
                            if (question.learnerAnswers.contains(answer.id)) {
                                question.learnerAnswers.remove(answer.id)
                            }
                        }

                        with(parentFragment as ExamWizardFragment) {
                            // Re-evaluates Next/Save, which appear only when at least one answer
                            // is chosen (for EDUCATIONAL exams, only after feedback).
                            updateNavigationButtons(position)
                        }

                        binding.question = question
                        binding.executePendingBindings()
                    }
                    binding.answersCheckboxGroup.addView(answerView)
                }
            }
        }

        /**
         * Locks the answers and marks each one as wrong, correct or untouched. It sets
         * userSubmittedAnswer so that updateNavigationButtons will reveal Next or Save for
         * EDUCATIONAL exams.
         */
        fun showAnswerFeedback() {
            val question = requireArguments().getParcelable<ExamDetailsForLearner.Question>(ARG_QUESTION)
            val position = requireArguments().getInt(ARG_POSITION)

            question?.let { question ->
                question.userSubmittedAnswer = true

                // Turning off clicks and focus stops further changes to the answer after feedback
                // is shown.
                binding.answersCheckboxGroup.children.forEach {
                    it.isClickable = false
                    it.isFocusable = false

                    if (it is CheckBox) {
                        val answer = it.tag as ExamDetailsForLearner.Question.Answer
                        // A wrong answer the learner ticked gets the "wrong" mark, and a wrong
                        // answer left unticked gets the plain unchecked mark. Every correct
                        // answer, ticked or not, falls to the else branch and shows as checked.
                        if (!answer.isCorrect && question.learnerAnswers.contains(answer.id)) {
                            it.setButtonDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity(), R.drawable._lms_bg_checkbox_wrong
                                )
                            )
                        } else if (!answer.isCorrect && !question.learnerAnswers.contains(answer.id)) {
                            it.setButtonDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity(), R.drawable._lms_bg_checkbox_unchecked
                                )
                            )
                        } else {
                            it.setButtonDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity(), R.drawable._lms_bg_checkbox_checked
                                )
                            )
                        }
                    }
                }

                with(parentFragment as ExamWizardFragment) {
                    updateNavigationButtons(position)
                }

                binding.question = question
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Shows one single-selection question as radio buttons, keeping exactly one answer id in
     * learnerAnswers.
     */
    class ExamSingleSelectionQuestionFragment : Fragment() {
        private lateinit var binding: ExamWizardSingleSelectionQuestionFragmentBinding
        private lateinit var viewModel: ExamWizardViewModel

        companion object {
            private const val ARG_QUESTION = "ARG_QUESTION"
            private const val ARG_POSITION = "ARG_POSITION"

            fun newInstance(
                question: ExamDetailsForLearner.Question, position: Int
            ): ExamSingleSelectionQuestionFragment {
                val fragment = ExamSingleSelectionQuestionFragment()
                fragment.arguments = bundleOf(
                    (ARG_QUESTION to question), (ARG_POSITION to position)
                )
                return fragment
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View {
            viewModel = ViewModelProvider(requireParentFragment()).get(
                ExamWizardViewModel::class.java
            )
            binding = ExamWizardSingleSelectionQuestionFragmentBinding.inflate(layoutInflater)
            binding.fragment = this
            binding.lifecycleOwner = this
            binding.question =
                requireArguments().getParcelable<ExamDetailsForLearner.Question>(ARG_QUESTION)

            setupAnswers()

            return binding.root
        }

        private fun setupAnswers() {
            val question = requireArguments().getParcelable<ExamDetailsForLearner.Question>(ARG_QUESTION)
            val position = requireArguments().getInt(ARG_POSITION)
            // Same rule as the multiple-selection page: the submit control shows only for
            // EDUCATIONAL exams.
            binding.hideSubmitButton =
                (parentFragment as ExamWizardFragment).exam.examType != ExamType.EDUCATIONAL
            binding.executePendingBindings()
            binding.answersRadioGroup.removeAllViews()

            if (question != null) {
                question.answers?.forEach { answer ->
                    val answerView = RadioButton(
                        ContextThemeWrapper(
                            requireActivity(), R.style.LMS_RadioButton_Question
                        )
                    )
                    answerView.text = answer.answerText
                    answerView.tag = answer
                    answerView.setButtonDrawable(
                        ContextCompat.getDrawable(requireActivity(), R.drawable._lms_bg_radio_button)
                    )
                    // RadioGroup tracks its checked child by view id, so each generated button
                    // needs a unique id for one selection to clear the others.
                    answerView.id = View.generateViewId()
                    answerView.isChecked = question.learnerAnswers.contains(answer.id)
                    answerView.setOnClickListener {
                        // Clearing first keeps learnerAnswers at one id, however many times
                        // different buttons are clicked.
                        question.learnerAnswers.clear()
                        question.learnerAnswers.add(answer.id)

                        with(parentFragment as ExamWizardFragment) {
                            updateNavigationButtons(position)
                        }

                        binding.question = question
                        binding.executePendingBindings()
                    }
                    binding.answersRadioGroup.addView(answerView)
                }
            }
        }

        fun showAnswerFeedback() {
            val question = requireArguments().getParcelable<ExamDetailsForLearner.Question>(ARG_QUESTION)
            val position = requireArguments().getInt(ARG_POSITION)

            question?.let { question ->
                question.userSubmittedAnswer = true

                binding.answersRadioGroup.children.forEach {
                    it.isClickable = false
                    it.isFocusable = false

                    if (it is RadioButton) {
                        val answer = it.tag as ExamDetailsForLearner.Question.Answer
                        // Marks answers the same way as the checkbox version: a chosen wrong
                        // answer gets the wrong mark, an unchosen wrong answer is plain, and
                        // correct answers show as checked.
                        if (!answer.isCorrect && question.learnerAnswers.contains(answer.id)) {
                            it.setButtonDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity(), R.drawable._lms_bg_radio_button_wrong
                                )
                            )
                        } else if (!answer.isCorrect && !question.learnerAnswers.contains(answer.id)) {
                            it.setButtonDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity(), R.drawable._lms_bg_radio_button_unchecked
                                )
                            )
                        } else {
                            it.setButtonDrawable(
                                ContextCompat.getDrawable(
                                    requireActivity(), R.drawable._lms_bg_radio_button_checked
                                )
                            )
                        }
                    }
                }

                with(parentFragment as ExamWizardFragment) {
                    updateNavigationButtons(position)
                }

                binding.question = question
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Decides what Save, Next and Back show for a position. The last page offers Save, and earlier
     * pages offer Next, once an answer is chosen. EDUCATIONAL exams keep all three hidden until
     * the answer has been submitted for feedback. Back is hidden on the first page and whenever
     * questions are timed one by one.
     */
    fun updateNavigationButtons(position: Int) {
        // The position must be within the question list; an out-of-range index throws.
        val question = exam.questions[position]

        if (position == exam.questions.size - 1) {
            if (exam.examType == ExamType.EDUCATIONAL) {
                if (question.userSubmittedAnswer) {
                    binding.saveExamButton.visibility =
                        if (!question.learnerAnswers.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.nextButton.visibility = View.GONE
                    binding.backButton.visibility =
                        if (position == 0 || (exam.isTimeBound && exam.timeBoundType == TimeBoundType.PER_QUESTION)) View.GONE
                        else View.VISIBLE
                } else {
                    // Before feedback, an EDUCATIONAL question shows no navigation at all, so the
                    // learner must submit the answer to move on.
                    binding.saveExamButton.visibility = View.GONE
                    binding.nextButton.visibility = View.GONE
                    binding.backButton.visibility = View.GONE
                }
            } else {
                // Non-EDUCATIONAL last question: Save appears as soon as any answer is chosen.
                binding.saveExamButton.visibility =
                    if (!question.learnerAnswers.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.nextButton.visibility = View.GONE
                binding.backButton.visibility =
                    if (position == 0 || (exam.isTimeBound && exam.timeBoundType == TimeBoundType.PER_QUESTION)) View.GONE
                    else View.VISIBLE
            }
        } else if (position < exam.questions.size - 1) {
            if (exam.examType == ExamType.EDUCATIONAL) {
                if (question.userSubmittedAnswer) {
                    binding.saveExamButton.visibility = View.GONE
                    binding.nextButton.visibility =
                        if (!question.learnerAnswers.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.backButton.visibility =
                        if (position == 0 || (exam.isTimeBound && exam.timeBoundType == TimeBoundType.PER_QUESTION)) View.GONE
                        else View.VISIBLE
                } else {
                    binding.saveExamButton.visibility = View.GONE
                    binding.nextButton.visibility = View.GONE
                    binding.backButton.visibility = View.GONE
                }
            } else {
                binding.saveExamButton.visibility = View.GONE
                // Non-EDUCATIONAL middle question: Next appears once an answer is chosen, and Back
                // follows the first-page and per-question-timer rule.
                binding.nextButton.visibility =
                    if (!question.learnerAnswers.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.backButton.visibility =
                    if (position == 0 || (exam.isTimeBound && exam.timeBoundType == TimeBoundType.PER_QUESTION)) View.GONE
                    else View.VISIBLE
            }
        }
    }

    fun goToPreviousQuestion() {
        // The bounds check keeps the pager at 0 or above; the move fires onPageSelected, which
        // updates the buttons.
        if (binding.viewPager.currentItem > 0) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
        }
    }

    fun goToNextQuestion() {
        // Does nothing on the last page, so a per-question timer expiring there must submit
        // instead, as the timer code does.
        if (binding.viewPager.currentItem < exam.questions.size - 1) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }
    }

    override fun handleBackPress(): Boolean {
        // Once the results panel shows, this returns false and does not handle the press.
        return if (binding.resultsLayout.visibility == View.VISIBLE) {
            false
        } else {
            showConfirmDialog(
                null,
                message = getString(R.string._lms_msg_exit_exam_prompt),
                positiveButtonText = getString(R.string._lms_btn_yes),
                positiveButtonCallback = {
                    it.dismiss()
                    exam.isZero = true
                    submitExam(true)
                },
                negativeButtonText = getString(R.string._lms_btn_no),
                negativeButtonCallback = {
                    it.dismiss()
                }
            )

            // Returns true while the exam is in progress, whether or not the learner confirms.
            true
        }
    }

    /**
     * Asks the view model to update the status of the given unit and observes the result; a
     * success with exitAfterSave leaves the screen through exitAfterCompletion.
     */
    fun loadExam(unitKey: String, exitAfterSave: Boolean = false) {
        viewModel.updateUnitStatus(unitKey)
        viewModel.updateUnitStatusLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    if (exitAfterSave) {
                        exitAfterCompletion()
                    }
                }
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    // A failed update shows the error and stays on the screen, even when an exit
                    // was requested.
                    showAlertDialog(
                        null,
                        message = it.message ?: "",
                        positiveButtonText = getString(R.string._lms_btn_ok)
                    )
                }
                Resource.Status.LOADING -> {
                    showProgressDialog()
                }
            }
        }
    }

    /**
     * Passes the results back through putResult, a true "COMPLETED" flag and the unit key under
     * "UNIT_KEY", then pops this screen off the navigation stack.
     */
    fun exitAfterCompletion() {
        putResult(true, "COMPLETED")
        putResult(exam.tableContentDefinitionId, "UNIT_KEY")
        findNavController().popBackStack()
    }

    /**
     * An inner class, so createFragment can read the current exam field of the wizard.
     */
    inner class ExamQuestionPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        /**
         * The page count comes from the navigation arguments' exam, not from the exam field.
         */
        override fun getItemCount(): Int = ExamWizardFragmentArgs.fromBundle(
            requireArguments()
        ).examDetails.questions.size

        override fun createFragment(position: Int): Fragment {
            // Picks the page type from questionTypeId; the when has no else, so each enum value
            // needs its own branch here.
            return when (exam.questions[position].questionTypeId) {
                ExamQuestionType.SINGLE_SELECTION -> ExamSingleSelectionQuestionFragment.newInstance(
                    exam.questions[position], position
                )
                ExamQuestionType.MULTIPLE_SELECTION -> ExamMultipleSelectionQuestionFragment.newInstance(
                    exam.questions[position], position
                )
            }
        }
    }
}
