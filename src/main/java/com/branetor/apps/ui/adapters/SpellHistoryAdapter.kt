/*
 * Mixes date headers and saved checks in one list, using each layout resource id as the view type
 * so that RowHolder can inflate viewType directly. A header row's root view is itself the
 * TextView, while a check row looks up its input and output views by id. Tapping a check row
 * builds a SpellModel from the entity and starts SpellCheckerActivity, through
 * AppHelpers.setSafeClickListener.
 */
package com.branetor.apps.ui.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.branetor.apps.R
import com.branetor.apps.data.model.SpellHistoryListItem
import com.branetor.apps.data.model.SpellModel
import com.branetor.apps.ui.activities.spell.SpellCheckerActivity
import com.branetor.apps.core.utills.AppHelpers

/**
 * The saved spell checks under their date headers; tapping a check opens it read-only in the
 * spell checker (the "spellModel" extra).
 */
class SpellHistoryAdapter :
    ListAdapter<SpellHistoryListItem, SpellHistoryAdapter.RowHolder>(SpellHistoryAdapterMyItemDiffCallback()) {

    /**
     * Inflates in the constructor from the parent's context, with attachToRoot false because
     * RecyclerView attaches the row.
     */
    class RowHolder(parent: ViewGroup, layout: Int) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is SpellHistoryListItem.DateHeader) R.layout.item_spell_history_header else R.layout.item_spell_history

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder = RowHolder(parent, viewType)

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        when (val item = getItem(position)) {
            is SpellHistoryListItem.DateHeader -> (holder.itemView as TextView).text = item.date
            is SpellHistoryListItem.EntityItem -> {
                val entity = item.entity
                ViewCompat.requireViewById<TextView>(holder.itemView, R.id.spellHistoryInput).text = entity.inputText
                // The output words are joined with a comma and a space: "there" and "their" show
                // as "there, their", and an empty list shows as empty text.
                ViewCompat.requireViewById<TextView>(holder.itemView, R.id.spellHistoryOutput).text = entity.output.joinToString(", ")
                AppHelpers.setSafeClickListener(holder.itemView) {
                    val context = holder.itemView.context
                    // Built at tap time from the entity this bind captured, so a rebound row opens
                    // its new check.
                    val model = SpellModel(entity.id, entity.inputText, entity.output, entity.date)
                    context.startActivity(Intent(context, SpellCheckerActivity::class.java).putExtra("spellModel", model))
                }
            }
        }
    }
}
