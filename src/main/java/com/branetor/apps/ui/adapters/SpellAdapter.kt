/*
 * Shows each suggestion string in an item_spell row whose root view must be a TextView:
 * onCreateViewHolder casts the inflated root and throws ClassCastException otherwise. A bind only
 * sets the text.
 */
package com.branetor.apps.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.branetor.apps.R

/**
 * The suggestions of a spell check, one word a row.
 */
class SpellAdapter : ListAdapter<String, SpellAdapter.WordHolder>(SpellAdapterMyItemDiffCallback()) {

    class WordHolder(val word: TextView) : RecyclerView.ViewHolder(word)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordHolder =
        WordHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_spell, parent, false) as TextView)

    override fun onBindViewHolder(holder: WordHolder, position: Int) {
        holder.word.text = getItem(position)
    }
}
