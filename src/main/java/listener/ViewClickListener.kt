package listener

import android.view.View
import com.branetor.apps.translate.all.language.translator.old.ui.activities.TranslateActivity

/**
 * The old picker's Cancel ([kind] 0) and Continue (1) buttons: the picker closes; a pick is already
 * kept in the recent languages of its side.
 */
class ViewClickListener(private val activity: TranslateActivity, private val kind: Int) : View.OnClickListener {
    /**
     * Cancel and Continue behave the same here; both only close the picker.
     */
    override fun onClick(v: View?) = activity.finish()
}
