/*
 * Runs a paged survey for a learning activity: the wizard loads the activity (from its arguments
 * or by id) and the survey details through one view model, then shows one question per page in a
 * ViewPager2. Each question type has its own nested fragment, which writes the learner's choice
 * into the question object it was given. It then calls back into the wizard's
 * updateNavigationButtons, so Next or Save appears once the question counts as answered. The
 * wizard moves between pages and checks mandatory feedback before advancing. On submit it sends
 * the survey through the view model, shows a confirmation dialog and pops back with a completion
 * result.
 */
package com.zaltato.lmslib.ui.activities

import android.text.Editable
import android.text.TextWatcher
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.zaltato.lmslib.LMSLib
import com.zaltato.lmslib.R
import com.zaltato.lmslib.data.Resource
import com.zaltato.lmslib.data.models.ApiBooleanResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.SurveyDetails
import com.zaltato.lmslib.data.models.enums.SurveyQuestionType
import com.zaltato.lmslib.databinding.LearningActivityDetailsSurveyWizardFragmentBinding
import com.zaltato.lmslib.databinding.SurveyHappinessMeterQuestionFragmentBinding
import com.zaltato.lmslib.databinding.SurveyMultipleSelectionQuestionFragmentBinding
import com.zaltato.lmslib.databinding.SurveyRatingQuestionFragmentBinding
import com.zaltato.lmslib.databinding.SurveySatisfactionQuestionFragmentBinding
import com.zaltato.lmslib.databinding.SurveySingleSelectionQuestionFragmentBinding
import com.zaltato.lmslib.ui.common.BaseFragment
import com.zaltato.lmslib.ui.common.ConfirmationDialogFragment
import com.zaltato.lmslib.ui.common.tagOf
import com.zaltato.lmslib.ui.common.showAlertDialog
import com.zaltato.lmslib.ui.common.showSnackbar
import com.zaltato.lmslib.ui.common.putResult

/**
 * Hosts the pager and all navigation buttons; the nested question fragments reach it by casting
 * parentFragment, so they work only when created by this fragment's pager adapter.
 */
class LearningActivityDetailsSurveyWizardFragment : BaseFragment() {
    // region Declarations
    private lateinit var viewModel : LearningActivityDetailsSurveyWizardViewModel
    private lateinit var binding : LearningActivityDetailsSurveyWizardFragmentBinding
    /**
     * Set only when the survey details load with a non-null result. The adapter and setupViewPager
     * check isInitialized first, while onPageSelected, goToNextQuestion, updateNavigationButtons
     * and submitSurvey read it directly and so need it loaded first.
     */
    private lateinit var survey: SurveyDetails
    /**
     * Replaced with a new adapter on every setupViewPager call, so the page count is read again
     * once the survey exists.
     */
    private lateinit var pagerAdapter: SurveyQuestionPagerAdapter
    // endregion

    // region Override Functions
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment; the question fragments ask ViewModelProvider with
        // requireParentFragment(), so they receive this same instance.
        viewModel = ViewModelProvider(this)[LearningActivityDetailsSurveyWizardViewModel::class.java]
        binding = LearningActivityDetailsSurveyWizardFragmentBinding.inflate(layoutInflater)
        binding.fragment = this
        // Loading learning activity from argument or from viewModel
        val learningActivityArg = LearningActivityDetailsSurveyWizardFragmentArgs.fromBundle(requireArguments()).learningActivity
        // A passed-in activity is bound at once; otherwise only its id is known, and the activity
        // is fetched and bound later through handleActivityResource.
        if (learningActivityArg != null) {
            binding.learningActivity = learningActivityArg
        } else {
            val learningActivityId = LearningActivityDetailsSurveyWizardFragmentArgs.fromBundle(requireArguments()).learningActivityId
            loadSurvey(learningActivityId)
        }
        // Load Survey Details
        loadSurveyDetails()
        // Setting up the question pager
        setupViewPager()
        // setupViewPager has already run at this point, before the survey loaded, when the adapter
        // reports zero pages; handleSurveyDetailsResource calls it again on success to fill the
        // pager.
        return binding.root
    }
    // endregion

    // region Custom Functions
    private fun loadSurvey(learningActivityId: Int) {
        // The fetch starts before the observer is attached; LiveData then hands the observer the
        // current value and every later status, tied to viewLifecycleOwner.
        viewModel.loadLearningActivity(learningActivityId)
        viewModel.learningActivityLiveData.observe(viewLifecycleOwner) { handleActivityResource(this, it) }
    }

    /**
     * Maps the three resource states to the UI: LOADING shows the progress dialog, while SUCCESS
     * and ERROR dismiss it. A success with a null result leaves the bound activity unchanged, and
     * an error with no message shows an empty alert text.
     */
    private fun handleActivityResource(fragment: LearningActivityDetailsSurveyWizardFragment, resource: Resource<ApiResponse<LearningActivity>>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                fragment.dismissProgressDialog()
                resource.data?.result?.let { activity ->
                    fragment.binding.learningActivity = activity
                }
            }
            Resource.Status.ERROR -> {
                fragment.dismissProgressDialog()
                fragment.showAlertDialog(null, resource.message ?: "", fragment.getString(R.string._lms_btn_ok))
            }
            Resource.Status.LOADING -> {
                fragment.showProgressDialog()
            }
        }
    }

    private fun loadSurveyDetails() {
        // surveyId is read from the navigation arguments whether or not the activity itself was
        // passed in.
        val surveyId = LearningActivityDetailsSurveyWizardFragmentArgs.fromBundle(requireArguments()).surveyId
        viewModel.loadSurveyDetails(surveyId)
        viewModel.learningActivitySurveyDetailsLiveData.observe(viewLifecycleOwner) { handleSurveyDetailsResource(this, it) }
    }

    /**
     * On success the pager is rebuilt even when the result is null; in that case survey stays
     * unset and the new adapter still reports zero pages.
     */
    private fun handleSurveyDetailsResource(fragment: LearningActivityDetailsSurveyWizardFragment, resource: Resource<ApiResponse<SurveyDetails>>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                fragment.dismissProgressDialog()
                resource.data?.result?.let { details ->
                    fragment.survey = details
                }
                fragment.setupViewPager()
            }
            Resource.Status.ERROR -> {
                fragment.dismissProgressDialog()
                fragment.showAlertDialog(null, resource.message ?: "", fragment.getString(R.string._lms_btn_ok))
            }
            Resource.Status.LOADING -> {
                fragment.showProgressDialog()
            }
        }
    }

    /**
     * Builds a fresh adapter, locks swiping and wires page selection to the progress bar, the
     * label and the buttons. It can run before the survey exists, because the steps that need the
     * survey at setup time are guarded by isInitialized.
     */
    private fun setupViewPager() {
        pagerAdapter = SurveyQuestionPagerAdapter(this)
        binding.viewPager.apply {
            // Keeps up to 100 pages on each side of the current one alive, so question pages and
            // their input views are not recreated while the learner moves back and forth in
            // surveys of that size.
            offscreenPageLimit = 100
            adapter = pagerAdapter
            // Pages change only through goToNextQuestion and goToPreviousQuestion, so the
            // mandatory-feedback check there is not skipped by swiping.
            isUserInputEnabled = false // Disable manual swiping
        }
        // Listen for page changes and update the state accordingly
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position is zero-based, while the bar and label count from one: on the second of
                // 5 questions (position 1) progress is 2 and the label reads 2/5.
                binding.surveyProgressBar.progress = position + 1
                binding.surveyProgressValueLabel.text = "${position + 1}/${survey.questions.size}"
                // Buttons are checked again for the new page, because each question has its own
                // answered state.
                updateNavigationButtons(position)
            }
        })
        // Start with the first question
        binding.viewPager.currentItem = 0
        // Updating UI on first load
        if (::survey.isInitialized) {
            // The maximum equals the question count, so the last page fills the bar.
            binding.surveyProgressBar.max = survey.questions.size
        }
        // Pass the survey title to the title handler
        if (::survey.isInitialized) {
            // titleHandler is nullable; with no handler set, the title is not passed anywhere.
            LMSLib.titleHandler?.invoke(survey.title)
        }
    }
    // endregion

    // region Adapter
    inner class SurveyQuestionPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * Reports zero pages until survey is set, so createFragment is not asked for questions
         * that are not there yet.
         */
        override fun getItemCount(): Int {
            return if (::survey.isInitialized) survey.questions.size else 0
        }

        /**
         * The when has no else branch, so the compiler requires it to cover every
         * SurveyQuestionType value; a new type needs its own branch here. The position is passed
         * along so the page can tell the wizard which buttons to refresh.
         */
        override fun createFragment(position: Int): Fragment {
            // Return a new question fragment matching the question type at each position
            return when (survey.questions[position].questionType) {
                SurveyQuestionType.MULTIPLE_SELECTION -> {
                    SurveyMultipleSelectionQuestionFragment.newInstance(survey.questions[position], position)
                }
                SurveyQuestionType.SINGLE_SELECTION -> {
                    SurveySingleSelectionQuestionFragment.newInstance(survey.questions[position], position)
                }
                SurveyQuestionType.RATING -> {
                    SurveyRatingQuestionFragment.newInstance(survey.questions[position], position)
                }
                SurveyQuestionType.HAPPINESS_METER -> {
                    SurveyHappinessMeterQuestionFragment.newInstance(survey.questions[position], position)
                }
                SurveyQuestionType.SATISFACTION_STARS -> {
                    SurveySatisfactionQuestionFragment.newInstance(survey.questions[position], position)
                }
            }
        }
    }
    // endregion

    // region Fragments
    // region Multiple Selection Fragment
    class SurveyMultipleSelectionQuestionFragment : Fragment() {
        // region Declaration
        private lateinit var binding: SurveyMultipleSelectionQuestionFragmentBinding
        /**
         * Obtained from the parent fragment's store, so it is the wizard's own view model
         * instance.
         */
        private lateinit var viewModel: LearningActivityDetailsSurveyWizardViewModel

        companion object {
            /**
             * Keys for the question and its page index in the arguments bundle; each nested
             * fragment declares its own pair with the same values.
             */
            private const val ARG_QUESTION = "ARG_QUESTION"
            private const val ARG_POSITION = "ARG_POSITION"

            fun newInstance(question: SurveyDetails.Question, position: Int): SurveyMultipleSelectionQuestionFragment {
                val fragment = SurveyMultipleSelectionQuestionFragment()
                // Question and position travel in the arguments, so they are still there when the
                // fragment manager recreates the page.
                fragment.arguments = bundleOf(ARG_QUESTION to question, ARG_POSITION to position)
                return fragment
            }

            /**
             * Runs from the checkbox click listener, after the click has already toggled the box,
             * so isChecked is the new state. Checking adds the answer id and unchecking removes it
             * if present; either way the wizard refreshes the buttons for this page, which may
             * show or hide Next.
             */
            private fun onAnswerToggled(checkBox: CheckBox, question: SurveyDetails.Question, answer: SurveyDetails.Question.Answer, fragment: SurveyMultipleSelectionQuestionFragment, position: Int, view: View) {
                if (checkBox.isChecked) {
                    question.learnerAnswers.add(answer.id)
                } else {
                    if (question.learnerAnswers.contains(answer.id)) {
                        question.learnerAnswers.remove(answer.id)
                    }
                }
                (fragment.parentFragment as LearningActivityDetailsSurveyWizardFragment).updateNavigationButtons(position)
            }
        }
        // endregion

        // region Override Functions
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            viewModel = ViewModelProvider(requireParentFragment())[LearningActivityDetailsSurveyWizardViewModel::class.java]
            binding = SurveyMultipleSelectionQuestionFragmentBinding.inflate(layoutInflater)
            binding.fragment = this
            // LiveData expressions in this layout follow the page's lifecycle rather than the
            // wizard's.
            binding.setLifecycleOwner(this)
            binding.question = requireArguments().getParcelable(ARG_QUESTION)
            populateAnswers()
            return binding.root
        }
        // endregion

        // region Custom Functions
        private fun populateAnswers() {
            val question = requireArguments().getParcelable<SurveyDetails.Question>(ARG_QUESTION)
            val position = requireArguments().getInt(ARG_POSITION)
            // Clears whatever the group holds before one checkbox per answer is added.
            binding.answersCheckboxGroup.removeAllViews()
            if (question != null) {
                // A null answers list leaves the group empty.
                question.answers?.forEach { answer ->
                    val checkBox = CheckBox(ContextThemeWrapper(requireContext(), R.style.LMS_Checkbox_Question))
                    checkBox.text = answer.name
                    checkBox.buttonDrawable = ContextCompat.getDrawable(requireContext(), R.drawable._lms_bg_checkbox)
                    // Boxes created in code have no id from the layout, so each gets a unique
                    // generated one.
                    checkBox.id = View.generateViewId()
                    // The listener captures the question read from the arguments, so every toggle
                    // updates that instance.
                    checkBox.setOnClickListener { onAnswerToggled(checkBox, question, answer, this, position, it) }
                    binding.answersCheckboxGroup.addView(checkBox)
                }
            }
        }
        // endregion
    }
    // endregion

    // region Single Selection Fragment
    class SurveySingleSelectionQuestionFragment : Fragment() {
        // region Declaration
        private lateinit var binding: SurveySingleSelectionQuestionFragmentBinding
        private lateinit var viewModel: LearningActivityDetailsSurveyWizardViewModel

        companion object {
            private const val ARG_QUESTION = "ARG_QUESTION"
            private const val ARG_POSITION = "ARG_POSITION"

            fun newInstance(question: SurveyDetails.Question, position: Int): SurveySingleSelectionQuestionFragment {
                val fragment = SurveySingleSelectionQuestionFragment()
                fragment.arguments = bundleOf(ARG_QUESTION to question, ARG_POSITION to position)
                return fragment
            }

            /**
             * Clearing before adding leaves exactly one id in learnerAnswers: the latest
             * selection.
             */
            private fun onAnswerSelected(question: SurveyDetails.Question, answer: SurveyDetails.Question.Answer, fragment: SurveySingleSelectionQuestionFragment, position: Int, view: View) {
                question.learnerAnswers.clear()
                question.learnerAnswers.add(answer.id)
                (fragment.parentFragment as LearningActivityDetailsSurveyWizardFragment).updateNavigationButtons(position)
            }
        }
        // endregion

        // region Override Functions
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            viewModel = ViewModelProvider(requireParentFragment())[LearningActivityDetailsSurveyWizardViewModel::class.java]
            binding = SurveySingleSelectionQuestionFragmentBinding.inflate(layoutInflater)
            binding.fragment = this
            binding.setLifecycleOwner(this)
            binding.question = requireArguments().getParcelable(ARG_QUESTION)
            populateAnswers()
            return binding.root
        }
        // endregion

        // region Custom Functions
        private fun populateAnswers() {
            val question = requireArguments().getParcelable<SurveyDetails.Question>(ARG_QUESTION)
            val position = requireArguments().getInt(ARG_POSITION)
            binding.answersRadioGroup.removeAllViews()
            if (question != null) {
                question.answers?.forEach { answer ->
                    val radioButton = RadioButton(
                        ContextThemeWrapper(
                            requireContext(),
                            R.style.LMS_RadioButton_Question
                        )
                    )
                    radioButton.text = answer.name
                    radioButton.buttonDrawable = ContextCompat.getDrawable(requireContext(), R.drawable._lms_bg_radio_button)
                    // Distinct ids let the RadioGroup track which button is checked and uncheck
                    // the others.
                    radioButton.id = View.generateViewId()
                    radioButton.setOnClickListener { onAnswerSelected(question, answer, this, position, it) }
                    binding.answersRadioGroup.addView(radioButton)
                }
            }
        }
        // endregion
    }
    // endregion

    // region Rating Fragment
    class SurveyRatingQuestionFragment : Fragment() {
        // region Declaration
        private lateinit var binding: SurveyRatingQuestionFragmentBinding
        private lateinit var viewModel: LearningActivityDetailsSurveyWizardViewModel

        companion object {
            private const val ARG_QUESTION = "ARG_QUESTION"
            private const val ARG_POSITION = "ARG_POSITION"

            fun newInstance(question: SurveyDetails.Question, position: Int): SurveyRatingQuestionFragment {
                val fragment = SurveyRatingQuestionFragment()
                fragment.arguments = bundleOf(ARG_QUESTION to question, ARG_POSITION to position)
                return fragment
            }
        }
        // endregion

        // region Override Functions
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            viewModel = ViewModelProvider(requireParentFragment())[LearningActivityDetailsSurveyWizardViewModel::class.java]
            binding = SurveyRatingQuestionFragmentBinding.inflate(layoutInflater)
            binding.fragment = this
            binding.setLifecycleOwner(this)
            binding.question = requireArguments().getParcelable(ARG_QUESTION)
            setupSeekBar()
            return binding.root
        }
        // endregion

        // region Custom Functions
        private fun setupSeekBar() {
            val question = requireArguments().getParcelable<SurveyDetails.Question>(ARG_QUESTION)
            val position = requireArguments().getInt(ARG_POSITION)
            binding.seekBar.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                // Each seek-bar step is half a point: progress 7 gives 3.5, which is shown in the
                // label and stored as the question's average. It also fires for changes made in
                // code, since fromUser is not checked.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    val currentValue = progress / 2.0
                    binding.currentValueLabel.text = currentValue.toString()
                    // Without a question only the label changes, but the buttons are still
                    // refreshed.
                    if(question != null) {
                        question.average = currentValue
                    }
                    (parentFragment as LearningActivityDetailsSurveyWizardFragment).updateNavigationButtons(position)
                }
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }
        // endregion
    }
    // endregion

    // region Satisfaction Fragment
    class SurveySatisfactionQuestionFragment : Fragment() {
        // region Declaration
        private lateinit var binding: SurveySatisfactionQuestionFragmentBinding
        private lateinit var viewModel: LearningActivityDetailsSurveyWizardViewModel

        companion object {
            private const val ARG_QUESTION = "ARG_QUESTION"
            private const val ARG_POSITION = "ARG_POSITION"

            fun newInstance(question : SurveyDetails.Question, position: Int): SurveySatisfactionQuestionFragment {
                val fragment = SurveySatisfactionQuestionFragment()
                fragment.arguments = bundleOf(ARG_QUESTION to question, ARG_POSITION to position)
                return fragment
            }

            /**
             * Stores the star rating as the average, refreshes the buttons, then switches the
             * feedback hint. With mandatory feedback and a minimum of 3, a rating of 2.0 shows the
             * required hint and 3.0 the normal one. goToNextQuestion applies the same comparison
             * to stop advancing without feedback.
             */
            private fun onSatisfactionRated(question: SurveyDetails.Question, fragment: SurveySatisfactionQuestionFragment, position: Int, binding: SurveySatisfactionQuestionFragmentBinding, ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
                question.average = rating.toDouble()
                (fragment.parentFragment as LearningActivityDetailsSurveyWizardFragment).updateNavigationButtons(position)
                if (question.feedbackIsMandatory && rating < question.minimumRating) {
                    binding.feedbackEditText.hint = fragment.getString(R.string._lms_hint_feedback_required)
                } else {
                    binding.feedbackEditText.hint = fragment.getString(R.string._lms_hint_feedback)
                }
            }
        }
        // endregion

        // region Override Functions
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            viewModel = ViewModelProvider(requireParentFragment())[LearningActivityDetailsSurveyWizardViewModel::class.java]
            binding = SurveySatisfactionQuestionFragmentBinding.inflate(layoutInflater)
            binding.fragment = this
            binding.setLifecycleOwner(this)
            binding.setQuestion(requireArguments().getParcelable(ARG_QUESTION))
            setupFeedbackAndRating()
            return binding.root
        }
        // endregion

        // region Custom Functions
        private fun setupFeedbackAndRating() {
            val question = requireArguments().getParcelable<SurveyDetails.Question>(ARG_QUESTION)
            val position = requireArguments().getInt(ARG_POSITION)
            // Both listeners are attached only when the question is present.
            question?.let { q ->
                binding.feedbackEditText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(editable: Editable?) {
                        // Each edit replaces the stored feedback with the full current text.
                        q.feedback = editable.toString()
                    }
                })
                binding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                    onSatisfactionRated(q, this, position, binding, ratingBar, rating, fromUser)
                }
            }
        }
        // endregion
    }
    // endregion

    // region Happiness Fragment
    class SurveyHappinessMeterQuestionFragment : Fragment() {
        // region Declaration
        private lateinit var binding: SurveyHappinessMeterQuestionFragmentBinding
        private lateinit var viewModel: LearningActivityDetailsSurveyWizardViewModel

        companion object {
            private const val ARG_QUESTION = "ARG_QUESTION"
            private const val ARG_POSITION = "ARG_POSITION"

            fun newInstance(question: SurveyDetails.Question, position: Int): SurveyHappinessMeterQuestionFragment {
                val fragment = SurveyHappinessMeterQuestionFragment()
                fragment.arguments = bundleOf(ARG_QUESTION to question, ARG_POSITION to position)
                return fragment
            }

            /**
             * Maps the checked button to a score of 1, 2 or 3 for sad, normal and happy. Any other
             * id, such as -1 when the group is cleared, scores 0.0. A null question skips the
             * score, but the buttons are still refreshed.
             */
            private fun onHappinessChanged(question: SurveyDetails.Question?, binding: SurveyHappinessMeterQuestionFragmentBinding, fragment: SurveyHappinessMeterQuestionFragment, position: Int, radioGroup: RadioGroup, checkedId: Int) {
                question?.let {
                    it.average = when (checkedId) {
                        binding.sadButton.id -> 1.0
                        binding.normalButton.id -> 2.0
                        binding.happyButton.id -> 3.0
                        else -> 0.0
                    }
                }
                (fragment.parentFragment as LearningActivityDetailsSurveyWizardFragment).updateNavigationButtons(position)
            }
        }
        // endregion

        // region Override Functions
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            viewModel = ViewModelProvider(requireParentFragment())[LearningActivityDetailsSurveyWizardViewModel::class.java]
            binding = SurveyHappinessMeterQuestionFragmentBinding.inflate(layoutInflater)
            binding.fragment = this
            binding.setLifecycleOwner(this)
            binding.question = requireArguments().getParcelable(ARG_QUESTION)
            setupListeners()
            return binding.root
        }
        // endregion

        // region Custom Functions
        private fun setupListeners() {
            val question = requireArguments().getParcelable<SurveyDetails.Question>(ARG_QUESTION)
            val position = requireArguments().getInt(ARG_POSITION)
            binding.happinessRadioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
                onHappinessChanged(question, binding, this, position, radioGroup, checkedId)
            }
        }
        // endregion
    }
    // endregion
    // endregion

    // region Button Listeners
    fun goToNextQuestion() {
        // Reads the current page's question from survey, so the survey must be loaded.
        val question = survey.questions[binding.viewPager.currentItem]
        // Only star-rating questions are validated here. With mandatory feedback and an average
        // below minimumRating, blank or null feedback shows a snackbar and keeps the learner on
        // this page.
        if (question.questionType == SurveyQuestionType.SATISFACTION_STARS) {
            if (question.feedbackIsMandatory && question.average < question.minimumRating) {
                if (question.feedback.isNullOrBlank()) {
                    showSnackbar(binding.root, R.string._lms_validation_missing_feedback)
                    return
                }
            }
        }
        // On the last page (index size - 1) there is no next page; per updateNavigationButtons,
        // that page offers the save button instead.
        if (binding.viewPager.currentItem < survey.questions.size - 1) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }
    }

    fun goToPreviousQuestion() {
        // Does nothing on the first page.
        if (binding.viewPager.currentItem > 0) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
        }
    }

    fun onSubmitClicked() {
        submitSurvey()
    }
    // endregion

    // region Save Function
    fun submitSurvey() {
        // Starts the save first, then observes it; handleSubmitResource drives the dialogs for
        // each state.
        viewModel.saveSurvey(survey)
        viewModel.saveSurveyLiveData.observe(viewLifecycleOwner) { handleSubmitResource(this, it) }
    }

    /**
     * On success, a confirmation dialog is shown in the child fragment manager. When the learner
     * dismisses it, a true result is put under COMPLETED and then the back stack is popped, so the
     * survey screen closes after the dialog does.
     */
    private fun handleSubmitResource(fragment: LearningActivityDetailsSurveyWizardFragment, resource: Resource<ApiBooleanResponse>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                fragment.dismissProgressDialog()
                val confirmationFragment = ConfirmationDialogFragment.newInstance(
                    fragment.getString(R.string._lms_msg_success),
                    fragment.getString(R.string._lms_msg_survey_completion))
                confirmationFragment.setOnDismissListener {
                    confirmationFragment.putResult(true, "COMPLETED")
                    // The dialog is a child of this fragment, so findNavController walks up to the
                    // same NavController, and the pop leaves this survey screen.
                    confirmationFragment.findNavController().popBackStack()
                }
                confirmationFragment.show(fragment.childFragmentManager, ConfirmationDialogFragment.tagOf())
            }
            Resource.Status.ERROR -> {
                fragment.dismissProgressDialog()
                fragment.showAlertDialog(null, resource.message ?: "", fragment.getString(R.string._lms_btn_ok))
            }
            Resource.Status.LOADING -> {
                fragment.showProgressDialog()
            }
        }
    }
    // endregion

    // region Navigation Buttons
    fun updateNavigationButtons(currentPosition: Int) {
        // On the last page Next is hidden, and Save appears once that question isAnswered; on
        // other pages Save is hidden, and Next follows isAnswered. Back is hidden only on page 0.
        // With one question, position 0 is both first and last, so only Save can show.
        if (currentPosition == survey.questions.size - 1) { // Last step
            binding.saveSurveyButton.visibility = if (survey.questions[currentPosition].isAnswered) View.VISIBLE else View.GONE
            binding.nextButton.visibility = View.GONE
            binding.backButton.visibility = if (currentPosition == 0) View.GONE else View.VISIBLE
        } else { // Any other step
            binding.saveSurveyButton.visibility = View.GONE
            binding.nextButton.visibility = if (survey.questions[currentPosition].isAnswered) View.VISIBLE else View.GONE
            binding.backButton.visibility = if (currentPosition == 0) View.GONE else View.VISIBLE
        }
    }
    // endregion
}
