package adapters

import android.annotation.SuppressLint
import android.app.Activity
import app.click.CountryAdapter
import app.model.Language2

/** The old picker's recent languages, on gen A's recent list. */
class RecentLanguageAdapter(callback: (Language2) -> Unit, activity: Activity) : CountryAdapter(callback, activity) {
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: ArrayList<Language2>) {
        // Replaces the base adapter's list, then every row is redrawn.
        countries = list
        notifyDataSetChanged()
    }
}
