/*
 * Shows LanguageItem rows from a replaceable list and refreshes every row on any change. A tap
 * reports the row's current adapter position and its mark view to the listener, which can restyle
 * the mark directly.
 */
package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.branetor.apps.translate.all.language.translator.R
import listener.LanguageClickListener
import models.LanguageItem

/** Gen B's language rows (flag, name, selection mark); a tap goes to [listener] with the row's mark. */
class LanguageAdapter(private val listener: LanguageClickListener) : RecyclerView.Adapter<LanguageAdapter.Holder>() {
    /**
     * A JvmField, so Java callers can read or replace the list; after a direct change they must
     * call refresh.
     */
    @JvmField var items: MutableList<LanguageItem> = ArrayList()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setItems(languages: List<LanguageItem>) {
        // toMutableList makes a new list, so later changes to the caller's list do not reach the
        // adapter.
        items = languages.toMutableList()
        refresh()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() = notifyDataSetChanged()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_language_preferences, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.itemView.requireViewById<ImageView>(R.id.flag).setImageResource(item.flag)
        holder.itemView.requireViewById<TextView>(R.id.tvLanguage).text = item.name
        val mark = holder.itemView.requireViewById<ImageView>(R.id.ivLanguageSelectors)
        mark.setBackgroundResource(if (item.isSelected) R.drawable.ic_lang_selected else R.drawable.ic_lang_not_selected)
        // The position is read when the tap happens, not at bind time, so it stays right after
        // rows move; it can be NO_POSITION (-1) while a removal is pending.
        holder.itemView.setOnClickListener { listener.onLanguageClick(holder.bindingAdapterPosition, mark) }
    }
}
