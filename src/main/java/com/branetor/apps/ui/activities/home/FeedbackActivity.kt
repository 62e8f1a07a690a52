/*
 * Presents a feedback form of seven toggleable option views and a message box, all wired up in
 * bindListeners. onCreated adds nothing. Submitting closes the screen.
 */
package com.branetor.apps.ui.activities.home

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import com.branetor.apps.ui.activities.base.BaseActivity
import com.branetor.apps.core.utills.AppHelpers
import com.branetor.apps.databinding.ActivityFeedbackBinding

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>(ActivityFeedbackBinding::inflate){

	/**
	 * Each flag starts false and is flipped by one option's tap. The tapped view's selected state
	 * is then set from the flag, so after any tap the two match.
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

		AppHelpers.setSafeClickListener(ivBack) { onBackPressedDispatcher.onBackPressed() }

		// Each feedback option toggles its own flag and selection state
		AppHelpers.setSafeClickListener(tvOption1) { isSent = !isSent ; tvOption1.isSelected = isSent }
		AppHelpers.setSafeClickListener(tvOption2) { isEnabled = !isEnabled ; tvOption2.isSelected = isEnabled }
		AppHelpers.setSafeClickListener(tvOption3) { isValid = !isValid ; tvOption3.isSelected = isValid }
		AppHelpers.setSafeClickListener(tvOption4) { hasInput = !hasInput ; tvOption4.isSelected = hasInput }
		AppHelpers.setSafeClickListener(tvOption5) { isSubmitting = !isSubmitting ; tvOption5.isSelected = isSubmitting }
		AppHelpers.setSafeClickListener(tvOption6) { isTyping = !isTyping ; tvOption6.isSelected = isTyping }
		AppHelpers.setSafeClickListener(tvOption7) { hasError = !hasError ; tvOption7.isSelected = hasError }

		// The button is enabled only while the text has a non-whitespace character. For example,
		// three spaces keep it disabled, and "ok" enables it.
		edtMsg.doAfterTextChanged { tvSubmit.isEnabled = !it.isNullOrBlank() }

		AppHelpers.setSafeClickListener(tvSubmit) {
			// Submit just finishes the activity, gated on the enabled state kept by the text
			// watcher above.
			if (tvSubmit.isEnabled) finish()
		}
	}
}
