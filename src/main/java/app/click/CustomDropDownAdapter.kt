/*
 * Supplies rows for a dropdown of Language entries, each showing the language name and its flag
 * drawable. getView inflates a row only when no recycled view is passed in. It stores an
 * ItemHolder in the new view's tag, so later calls reuse the looked-up child views instead of
 * searching for them again.
 */
package app.click

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.model.Language
import com.branetor.apps.translate.all.language.translator.R

class CustomDropDownAdapter(context: Context, private var dataSource: List<Language>) : BaseAdapter() {
    private val inflater = context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return dataSource.size
    }

    override fun getItem(i: Int): Any? {
        return dataSource[i]
    }

    override fun getItemId(i: Int): Long {
        // The id is just the position, so index 3 gives 3L.
        return i.toLong()
    }

    override fun getView(i: Int, view: View?, group: ViewGroup?): View {
        var vgV = view
        val holder: ItemHolder

        if (vgV == null) {
            vgV = inflater.inflate(R.layout.item_language_preferences, group, false)
            holder = ItemHolder(vgV)
            vgV.tag = holder
        } else {
            // A recycled view carries the ItemHolder that was set in its tag when it was inflated
            // above.
            holder = vgV.tag as ItemHolder
        }

        holder.languageLabel.text = dataSource[i].name
        holder.flagView.setImageResource(dataSource[i].flagRes)

        return vgV
    }

    /**
     * Caches a row's label and flag views, found once per inflated row.
     */
    class ItemHolder(view: View) {
        val languageLabel: TextView
        val flagView: ImageView

        init {
            languageLabel = view.findViewById<View>(R.id.tvLanguage) as TextView
            flagView = view.findViewById<View>(R.id.flag) as ImageView
        }
    }
}
