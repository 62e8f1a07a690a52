package adapters

import android.app.Activity
import app.click.LanguageAdapter2
import app.model.Language2
import com.google.android.material.button.MaterialButton

/** The old picker's full language list, on gen A's list of languages; [continueButton] is taken for the callers' shape. */
class AllLanguageAdapter(callback: (Language2) -> Unit, activity: Activity, continueButton: MaterialButton) :
    LanguageAdapter2(callback, activity) {
    /**
     * Replaces the shown languages through the base adapter's updateItems.
     */
    fun setList(list: List<Language2>) = updateItems(list)
}
