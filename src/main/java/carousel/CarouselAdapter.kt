/*
 * Shows strings as tappable text cards: ListAdapter diffs each submitted list against the last,
 * and a tap reports the card's current adapter position.
 */
package carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.branetor.apps.translate.all.language.translator.R

/** The old build's pre-menu cards; a tap goes to [onClick] with the card's position. */
class CarouselAdapter(private val onClick: (Any?) -> Unit) : ListAdapter<String, CarouselAdapter.Holder>(Diff) {
    class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

    private object Diff : DiffUtil.ItemCallback<String>() {
        /**
         * Items match by their text alone, so two equal strings count as one item and a changed
         * title is a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_carousel_old, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.view.text = getItem(position)
        // The position is read at tap time, so a card that moved since binding reports where it
        // sits now.
        holder.view.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }
}
