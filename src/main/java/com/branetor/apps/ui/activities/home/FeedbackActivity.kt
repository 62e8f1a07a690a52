package com.branetor.apps.ui.activities.home

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import com.branetor.apps.ui.activities.base.BaseActivity
import com.bumptech.glide.b_2
import com.branetor.apps.databinding.ActivityFeedbackBinding

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>(ActivityFeedbackBinding::inflate){

	/**
	 * Each flag mirrors the selected state of one option view and flips on every tap, starting
	 * unselected.
	 */
	var isSent = false
	var isEnabled = false
	var isValid = false
	var hasInput = false
	var isSubmitting = false

	var isTyping = false
	var hasError = false

	override fun onCreated(savedInstanceState: Bundle?) = Unit

	override fun ActivityFeedbackBinding.bindListeners() {

		b_2.T(ivBack) { onBackPressedDispatcher.onBackPressed() }

		// Each feedback option toggles its own flag and selection state
		b_2.T(tvOption1) { isSent = !isSent ; tvOption1.isSelected = isSent }
		b_2.T(tvOption2) { isEnabled = !isEnabled ; tvOption2.isSelected = isEnabled }
		b_2.T(tvOption3) { isValid = !isValid ; tvOption3.isSelected = isValid }
		b_2.T(tvOption4) { hasInput = !hasInput ; tvOption4.isSelected = hasInput }
		b_2.T(tvOption5) { isSubmitting = !isSubmitting ; tvOption5.isSelected = isSubmitting }
		b_2.T(tvOption6) { isTyping = !isTyping ; tvOption6.isSelected = isTyping }
		b_2.T(tvOption7) { hasError = !hasError ; tvOption7.isSelected = hasError }

		// Submit is enabled only while the message has non-whitespace text; null and blank input
		// both disable it.
		edtMsg.doAfterTextChanged { tvSubmit.isEnabled = !it.isNullOrBlank() }

		b_2.T(tvSubmit) {
			// The enabled check guards the click, so a disabled submit button does nothing; the
			// option flags are not read here.
			if (tvSubmit.isEnabled) finish()
		}
	}
}
