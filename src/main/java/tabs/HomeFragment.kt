/*
 * Builds a text field, a button and an output view in code; a tap trims the input, reads the
 * language pair's indices from AppPreferences and maps them to codes in AppState.languages. The
 * translation runs on the IO dispatcher in the view's lifecycle scope. A null result only shows a
 * toast; otherwise the text is shown first and then saved to the history, so only successful
 * translations are stored.
 */
package tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.language.AppState
import com.branetor.apps.translate.all.language.translator.R
import common.translatePage
import history.HistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.AppPreferences
import translation.ConversationItem

/**
 * The old build's translate tab: the text typed is translated from the first language of the pair into
 * the second (the old build's pair, as its conversation reads it), shown, and saved to the history.
 */
class HomeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val input = EditText(context).apply { id = R.id.etSearchView }
        val output = TextView(context).apply { id = R.id.tvTranslated }
        val translate = Button(context).apply { setText(R.string.old_translate) }
        translate.setOnClickListener {
            // Trimming makes whitespace-only input count as empty, so "  " gives "" and shows the
            // empty-field toast.
            val text = input.text.toString().trim()
            if (text.isEmpty()) {
                Toast.makeText(context, R.string.empty_input_field, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The pair is read on each tap, so a change made elsewhere applies to the next
            // translation; both indices must lie within AppState.languages.
            val prefs = AppPreferences(context)
            val from = AppState.languages[prefs.sourceLanguageIndex()].code
            val to = AppState.languages[prefs.targetLanguageIndex()].code
            val repository = HistoryRepository(requireActivity().application)
            // This scope is cancelled when the view is destroyed, so a late result never touches a
            // dead view, though the history insert can be cancelled too.
            viewLifecycleOwner.lifecycleScope.launch {
                val translated = withContext(Dispatchers.IO) { translatePage(text, from, to) }
                if (translated == null) {
                    Toast.makeText(context, R.string.translation_failed, Toast.LENGTH_SHORT).show()
                    return@launch
                }
                output.text = translated
                withContext(Dispatchers.IO) { repository.insert(ConversationItem(0, from, to, text, translated, false)) }
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // setPadding takes pixels, not dp.
            setPadding(32, 32, 32, 32)
            addView(input)
            addView(translate)
            addView(output)
        }
    }
}
