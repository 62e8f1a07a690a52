/*
 * Shows the interpreter conversation history as a chat list, titled with the stored start
 * language. onCreated logs a screen event, sets the title, attaches the lazily built adapter to
 * the RecyclerView, and then collects the view model's interpreter flow. It reverses each emitted
 * list before handing it to the adapter. In this class the search field only toggles the clear
 * button, and its text is never applied to the list.
 */
package com.branetor.apps.ui.activities.interpreter

import com.branetor.apps.ui.adapters.InterpreterAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.branetor.apps.core.utills.AppHelpers
import com.branetor.apps.core.enums.Event
import com.branetor.apps.databinding.ActivityInterpreterHistoryBinding
import dagger.hilt.android.AndroidEntryPoint
import com.branetor.apps.ui.activities.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import languages.LanguageNames
import com.branetor.apps.ui.viewModels.InterpreterViewModel

@AndroidEntryPoint(BaseActivity::class)
class InterpreterHistoryActivity : Hilt_InterpreterHistoryActivity(
    ActivityInterpreterHistoryBinding::inflate
) {

    private val viewModel: InterpreterViewModel by viewModels()
    /**
     * Held as a Lazy, so every use goes through value, and the adapter is built once on its first
     * read in onCreated.
     */
    private val adapter = lazy { InterpreterAdapter(this) }

    override fun ActivityInterpreterHistoryBinding.bindListeners() {
        binding.etSearchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, typing "a" shows the clear button, and clearing the field fires
                // this again with empty text, which hides it.
                binding.iBtnClearText.isVisible = !s.isNullOrEmpty()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        AppHelpers.setSafeClickListener(binding.iBtnBack) {
            finish()
        }
        AppHelpers.setSafeClickListener(binding.iBtnClearText) {
            binding.etSearchView.text?.clear()
        }
        AppHelpers.addBackPressedCallback(this@InterpreterHistoryActivity) {
            finish()
        }
    }

    /**
     * Binds the views of the interpreter history screen.
     *
     * @param binding The view binding for the interpreter history activity.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        AppHelpers.logEvent(this, Event.INTERPRETER_HISTORY_SCREEN)
        val languageNames = LanguageNames.getLangNamesForSimple()
        // -1 is passed as the default, so it marks a missing START_LANGUAGE value for the title
        // lookup below.
        val langPref = viewModel.preferenceStore.get(-1, "START_LANGUAGE")
        // Falls back to the default language entry when no start language is stored
        binding.tvChatTitle.text =
            languageNames[if (langPref == -1) 21 else langPref].name
        val layoutManager = LinearLayoutManager(this)
        binding.rvMessages.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = this@InterpreterHistoryActivity.adapter.value
        }

        lifecycleScope.launch {
            viewModel.allInterpreter.collect { interpreters ->
                //Reverse to show the chat latest chat at last
                val reverseList = ArrayList(interpreters.reversed())
                // Switches to the main dispatcher before changing the adapter, since RecyclerView
                // adapter updates belong on the main thread.
                withContext(Dispatchers.Main) {
                    adapter.value.updateList(reverseList)
                }
            }
        }
    }
}
