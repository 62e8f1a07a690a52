package listeners

import android.text.Editable
import android.text.TextWatcher
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.old.ui.activities.TranslateActivity

/**
 * The old picker's search ([kind] 2): the full list shows the languages whose name holds the text,
 * all of them when it is empty; the field's end icon clears a text, or shows search.
 */
class SearchTextWatcher(private val activity: TranslateActivity, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val query = s?.toString().orEmpty()
        val icon = if (query.isEmpty()) R.drawable.ic_search_gray else R.drawable.icon_clear
        activity.binding.etSearchView.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
        // Filtering always starts from allLanguages, not from the shown list, so deleting
        // characters widens the result again. Matching ignores case, and an empty query matches
        // every name.
        activity.allLangAdapter.setList(activity.allLanguages.filter { it.name.contains(query, true) })
    }

    override fun afterTextChanged(s: Editable?) {}
}
