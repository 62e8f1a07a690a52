/*
 * Shows date headers and saved look-ups in one list, each kind in its own layout. getItemViewType
 * returns the layout resource id itself, so onCreateViewHolder inflates viewType directly and one
 * RowHolder type serves both kinds. A word row's click copies the entity into a DictionaryModel
 * that goes to DictionaryActivity as the DICTIONARY_MODEL extra.
 */
package com.branetor.apps.ui.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.branetor.apps.R
import com.branetor.apps.data.model.DictionaryModel
import com.branetor.apps.ui.activities.dictionary.DictionaryActivity
import items.DictionaryListItem

/** Saved look-ups under their date headings; a look-up opens read-only in the dictionary. */
class DictionaryAdapter : ListAdapter<DictionaryListItem, DictionaryAdapter.RowHolder>(DictionaryAdapterMyItemDiffCallback()) {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is DictionaryListItem.DateHeader) R.layout.item_dictionary_header else R.layout.item_dictionary_word

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val view = holder.itemView
        when (val item = getItem(position)) {
            is DictionaryListItem.DateHeader -> ViewCompat.requireViewById<TextView>(view, R.id.tvDate).text = item.date
            is DictionaryListItem.WordItem -> with(item.entity) {
                // requireViewById searches again on each bind and throws IllegalArgumentException
                // when the inflated layout lacks the id.
                ViewCompat.requireViewById<TextView>(view, R.id.tvWord).text = inputText
                ViewCompat.requireViewById<TextView>(view, R.id.tvMeaning).text = adjective
                // Each bind replaces the listener, so a recycled row never opens the look-up it
                // showed before.
                view.setOnClickListener {
                    // The model is built at tap time from the entity this bind captured, copying
                    // all nine fields in constructor order.
                    val model = DictionaryModel(id, inputLanguage, inputText, adjective, pronunciation, synonyms, relatedWork, finalText, date)
                    it.context.startActivity(Intent(it.context, DictionaryActivity::class.java).putExtra("DICTIONARY_MODEL", model))
                }
            }
        }
    }
}
