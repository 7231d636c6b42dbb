/*
 * Concrete binding for the exam priming screen. Each setter stores its input, sets one dirty bit
 * (exam 0x4, fragment 0x2, learning activity 0x1) and requests a rebind, while invalidateAll sets
 * 0x8 for a full refresh. executeBindings takes and clears those bits. When the exam bit or the
 * full-refresh bit is set, it works out every exam text and visibility in one pass; when the
 * activity bit or the full-refresh bit is set, it refreshes the header. A click on the start
 * button goes through a numbered callback to _internalCallbackOnClick, which reads the fragment at
 * click time.
 */
package com.zaltato.lmslib.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zaltato.lmslib.BR;
import com.zaltato.lmslib.R;
import com.zaltato.lmslib.data.models.ExamDetailsForLearner;
import com.zaltato.lmslib.data.models.LearningActivity;
import com.zaltato.lmslib.data.models.enums.ExamType;
import com.zaltato.lmslib.generated.callback.OnClickListener;
import com.zaltato.lmslib.ui.activities.exams.ExamPrimingFragment;
import com.zaltato.lmslib.ui.common.BindingAdaptersKt;

import java.util.List;

/**
 * An Impl version of {@link ExamPrimingFragmentBinding}.
 */
public class ExamPrimingFragmentBindingImpl extends ExamPrimingFragmentBinding implements com.zaltato.lmslib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by ID rather than by binding: separator, root container,
        // question-count layout and bottom separator take slots 12 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 12);
        sViewsWithIds.put(R.id.rootContainer, 13);
        sViewsWithIds.put(R.id.questionsCountLayout, 14);
        sViewsWithIds.put(R.id.bottomSeparator, 15);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ExamPrimingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0, the remaining bound views at 1 to 11, and the four ID-only
        // views at 12 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ExamPrimingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is tied to the layout's numbering of views; a mismatch makes one of these
        // casts fail as soon as the binding is built.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , (com.zaltato.lmslib.ui.activities.LearningActivityHeaderView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Each setTag(null) clears the marker that mapBindings used to find the view, so no bound
        // view keeps it afterwards.
        this.headerLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.passScoreLayout.setTag(null);
        this.startExamButton.setTag(null);
        this.timeLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 means refresh everything, and it is the only bit that attaches the click
                // listener, so this first call from the constructor is what wires the button.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id; any other id returns false, which tells the caller the variable
        // does not belong to this layout.
        if (BR.exam == variableId) {
            setExam((ExamDetailsForLearner) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((ExamPrimingFragment) variable);
        }
        else if (BR.learningActivity == variableId) {
            setLearningActivity((LearningActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExam(@Nullable ExamDetailsForLearner Exam) {
        this.mExam = Exam;
        synchronized(this) {
            // The exam bit recomputes every exam text and visibility, so any change to the exam
            // redraws the whole body of the screen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.exam);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable ExamPrimingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No block in executeBindings tests 0x2; the click handler reads mFragment itself when
            // it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLearningActivity(@Nullable LearningActivity LearningActivity) {
        this.mLearningActivity = LearningActivity;
        synchronized(this) {
            // The activity bit only refreshes the header.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.learningActivity);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under the lock means a setter that runs while views are being
        // updated leaves its bit for the next pass, and that bit is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LearningActivity learningActivityValue = mLearningActivity;
        ExamDetailsForLearner exam = mExam;
        boolean examShowRetake = false;
        boolean examShowStart = false;
        boolean examTypeEducational = false;
        boolean examTypeScored = false;
        int introductionVisibility = 0;
        int passScoreVisibility = 0;
        int timeLayoutVisibility = 0;
        int startExamButtonVisibility = 0;
        int remainingAttemptsVisibility = 0;
        boolean noAttemptsLeft = false;
        String passScoreText = null;
        String questionsCountText = null;
        String startExamButtonText = null;
        String examIntroductionMessage = null;
        String examFormatTimeBoundDuration = null;
        String attemptsText = null;
        String remainingAttemptsText = null;

        // 0xc is exam (0x4) or full refresh (0x8). Exam values are computed only in that case;
        // otherwise the locals keep their defaults and no exam view is written.
        if ((dirtyFlags & 0xcL) != 0) {
            List<?> examQuestions = null;
            ExamType examExamType = null;
            int examPassScore = 0;
            boolean examTimeBound = false;

            // With a null exam every read keeps its default: no questions, a null type, pass score
            // 0, not time-bound, and neither start nor retake shown.
            if (exam != null) {
                // read exam.introductionMessage
                examIntroductionMessage = exam.getIntroductionMessage();
                // read exam.showRetake
                examShowRetake = exam.getShowRetake();
                // read exam.questions
                examQuestions = exam.getQuestions();
                // read exam.examType
                examExamType = exam.getExamType();
                // read exam.passScore
                examPassScore = exam.getPassScore();
                // read exam.timeBound
                examTimeBound = exam.isTimeBound();
                // read exam.showStart
                examShowStart = exam.getShowStart();
                // read exam.formatTimeBoundDuration()
                examFormatTimeBoundDuration = exam.formatTimeBoundDuration();
            }
            // Bits from 0x10 upward record which branch of each condition was taken; later blocks
            // test 0x100, 0x200 and 0x800 to decide which values to compute.
            if((dirtyFlags & 0xcL) != 0) {
                if(examShowRetake) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(examTimeBound) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(examShowStart) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            boolean introductionEmpty = TextUtils.isEmpty(examIntroductionMessage);
            // read exam.showRetake ? retake label : start label
            startExamButtonText = startExamButton.getResources().getString(examShowRetake ? R.string._lms_btn_retake_exam : R.string._lms_btn_start_exam);
            examTypeEducational = examExamType == ExamType.EDUCATIONAL;
            examTypeScored = examExamType == ExamType.SCORED;
            // Any pass score of 0 or below hides the pass-score row; for example, 75 shows "75%"
            // and 0 hides the row.
            boolean hasPassScore = examPassScore > 0;
            String stringValueOfExamPassScore = String.valueOf(examPassScore);
            timeLayoutVisibility = examTimeBound ? View.VISIBLE : View.GONE;
            if((dirtyFlags & 0xcL) != 0) {
                if(introductionEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                // 0x200 (educational) and 0x100 (not educational) decide below whether the
                // attempts text is the unlimited label or the remaining count.
                if(examTypeEducational) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                // 0x800 (scored) enables the no-attempts check; 0x400 covers every other type,
                // including a null type.
                if(examTypeScored) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(hasPassScore) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // A null question list counts as 0 questions.
            int examQuestionsSize = examQuestions != null ? examQuestions.size() : 0;
            introductionVisibility = introductionEmpty ? View.GONE : View.VISIBLE;
            passScoreVisibility = hasPassScore ? View.VISIBLE : View.GONE;
            passScoreText = stringValueOfExamPassScore + "%";
            questionsCountText = String.valueOf(examQuestionsSize);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // the button is shown when the exam can be started or retaken
            boolean showStartExamButton = examShowRetake || examShowStart;
            if((dirtyFlags & 0xcL) != 0) {
                if(showStartExamButton) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // With both flags false, as with a null exam, the start button is hidden.
            startExamButtonVisibility = showStartExamButton ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Only educational exams load the unlimited label.
            attemptsText = getRoot().getContext().getString(R.string._lms_label_unlimited);
        }
        // 0x900 is not-educational (0x100) or scored (0x800); the remaining count is read only
        // when one of those needs it, and a null exam counts as 0.
        if ((dirtyFlags & 0x900L) != 0) {
            int examRemainingAttempts = exam != null ? exam.getRemainingAttempts() : 0;
            if ((dirtyFlags & 0x100L) != 0) {
                remainingAttemptsText = String.valueOf(examRemainingAttempts);
            }
            if ((dirtyFlags & 0x800L) != 0) {
                // A count of zero or below means no attempts are left.
                noAttemptsLeft = examRemainingAttempts < 1;
            }
        }
        // Example: a scored exam with 0 attempts left gets attemptsText "0" and hides the attempts
        // row, while an educational exam shows the unlimited label and keeps the row whatever its
        // count.
        if ((dirtyFlags & 0xcL) != 0) {
            // educational exams show "unlimited", the others their remaining attempts
            if (!examTypeEducational) {
                attemptsText = remainingAttemptsText;
            }
            // only scored exams hide the attempts row once no attempts are left
            if (!examTypeScored) {
                noAttemptsLeft = false;
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(noAttemptsLeft) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            remainingAttemptsVisibility = noAttemptsLeft ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // 0x9 is activity (0x1) or full refresh (0x8); the adapter receives the current
            // activity even when it is null.
            BindingAdaptersKt.bindLearningActivityHeader(this.headerLayout, learningActivityValue, Boolean.TRUE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // All exam views are written together whenever the exam or full-refresh bit is set,
            // using the values computed above.
            TextViewBindingAdapter.setText(this.mboundView10, passScoreText);
            // mboundView2 and mboundView3 share one visibility, so both hide when the introduction
            // message is null or empty.
            this.mboundView2.setVisibility(introductionVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, examIntroductionMessage);
            this.mboundView3.setVisibility(introductionVisibility);
            this.mboundView4.setVisibility(remainingAttemptsVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, attemptsText);
            TextViewBindingAdapter.setText(this.mboundView6, questionsCountText);
            TextViewBindingAdapter.setText(this.mboundView8, examFormatTimeBoundDuration);
            this.passScoreLayout.setVisibility(passScoreVisibility);
            TextViewBindingAdapter.setText(this.startExamButton, startExamButtonText);
            this.startExamButton.setVisibility(startExamButtonVisibility);
            this.timeLayout.setVisibility(timeLayoutVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on full refresh; the listener object never changes, because the
            // fragment is looked up on each click.
            this.startExamButton.setOnClickListener(mCallback12);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zaltato.lmslib.ui.activities.exams.ExamPrimingFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = false;

        // A click before a fragment is set, or after it is set to null, does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.startExam();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
