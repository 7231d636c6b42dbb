/*
 * Rebuilds the survey wizard's navigation arguments from a Bundle. Each of the three keys must be
 * present, or fromBundle throws IllegalArgumentException. The learning activity may still be
 * stored as null.
 */
package com.zaltato.lmslib.ui.activities

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.zaltato.lmslib.data.models.LearningActivity

import java.io.Serializable

data class LearningActivityDetailsSurveyWizardFragmentArgs(
    val surveyId: Int,
    val learningActivityId: Int,
    val learningActivity: LearningActivity?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): LearningActivityDetailsSurveyWizardFragmentArgs {
            // Sets the class loader first so the LearningActivity value can be unmarshalled by
            // this class's loader when it is read.
            bundle.classLoader =
                LearningActivityDetailsSurveyWizardFragmentArgs::class.java.classLoader
            val surveyId: Int
            // containsKey only checks that the key is present. If the stored value is not an Int,
            // getInt returns 0 instead.
            surveyId = if (bundle.containsKey("surveyId")) {
                bundle.getInt("surveyId")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"surveyId\" is missing and does not have an android:defaultValue")
            }
            val learningActivityId: Int
            learningActivityId = if (bundle.containsKey("learningActivityId")) {
                bundle.getInt("learningActivityId")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"learningActivityId\" is missing and does not have an android:defaultValue")
            }
            // The type is nullable, yet the key is still required: a present key holding null
            // gives a null learningActivity, while an absent key throws.
            val learningActivity: LearningActivity?
            learningActivity = if (bundle.containsKey("learningActivity")) {
                // Reading a custom object from a Bundle needs a Parcelable or Serializable type.
                // Otherwise this throws UnsupportedOperationException before any read.
                if (Parcelable::class.java.isAssignableFrom(LearningActivity::class.java) || Serializable::class.java.isAssignableFrom(
                        LearningActivity::class.java
                    )
                ) {
                    // The unchecked cast throws ClassCastException if the key holds some other
                    // non-null type.
                    bundle.get("learningActivity") as LearningActivity?
                } else {
                    throw UnsupportedOperationException(
                        LearningActivity::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"learningActivity\" is missing and does not have an android:defaultValue")
            }
            return LearningActivityDetailsSurveyWizardFragmentArgs(
                surveyId,
                learningActivityId,
                learningActivity
            )
        }
    }
}
