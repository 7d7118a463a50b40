/*
 * Maps each assessment result string to the host fragment's assessment type and card button image,
 * then shows the clear-assessment button only when the view model reports zero services. The
 * result is compared against uppercased enum names, so "PASS" selects pass, while null or any
 * unmatched value selects questions.
 */
package app.home

import android.view.View

import androidx.lifecycle.Observer

import com.angussystems.connect100peachtree.R
import com.elsavo.experience.utils.enums.ASSESSMENT_TYPE

import java.util.Locale

/**
 * Writes straight into the HomeFragment it is given, so it must only be notified while that
 * fragment's binding and view model are available.
 */
class AssessmentResultObserver(private val owner: HomeFragment): Observer<String> {
    override fun onChanged(result: String?) {
        owner.apply {
            when (result) {
                ASSESSMENT_TYPE.pass.name.uppercase(Locale.getDefault()) -> {
                    assessmentType = ASSESSMENT_TYPE.pass.name
                    setCardButtonImage(R.drawable.positive_btn)
                }
                ASSESSMENT_TYPE.fail.name.uppercase(Locale.ROOT) -> {
                    assessmentType = ASSESSMENT_TYPE.fail.name
                    setCardButtonImage(R.drawable.negative_btn)
                }
                else -> {
                    assessmentType = ASSESSMENT_TYPE.questions.name
                    // same image as a failed assessment
                    setCardButtonImage(R.drawable.negative_btn)
                }
            }

            // A count of 0 makes the clear button visible. Any other count leaves it invisible, so
            // it still takes up layout space.
            if(viewModel.getServiceCount() == 0){
                binding.banner.btnClearAssesment.visibility = View.VISIBLE
            }
            else{
                binding.banner.btnClearAssesment.visibility = View.INVISIBLE
            }
        }
    }
}
