/*
 * Lists saved translations in a plain RecyclerView whose rows come from [rows]; subclasses such as
 * the favourites tab override only that one method to list other data. The view model is built on
 * first use through a factory that hands it a new HistoryRepository over the application.
 * onCreateView wires the list, its adapter and the observer in that order, and every emission from
 * the live data replaces the adapter's whole list.
 */
package tabs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.old.helper.viewModel.HistoryViewModel
import history.HistoryRepository
import translation.ConversationItem

/** The old build's history tab: every saved translation, newest first (its view model's live query). */
open class HistoryFragment : Fragment() {
    /**
     * Lazy, so requireActivity runs only once the fragment is attached; the provider keeps one
     * view model per fragment, and the factory runs only when none is stored yet.
     */
    protected val viewModel: HistoryViewModel by lazy {
        ViewModelProvider(this, viewModelFactory {
            initializer { HistoryViewModel(HistoryRepository(requireActivity().application)) }
        })[HistoryViewModel::class.java]
    }

    /** The rows this tab lists. */
    @Suppress("UNCHECKED_CAST")
    protected open fun rows(): LiveData<List<ConversationItem>> = viewModel.getAllTranslations() as LiveData<List<ConversationItem>>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(requireContext()) }
        val adapter = Rows()
        list.adapter = adapter
        // Observing with the view's lifecycle drops the observer when the view is destroyed, so a
        // recreated view never gets updates twice.
        rows().observe(viewLifecycleOwner) { adapter.items = it }
        return list
    }

    private class Rows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<ConversationItem> = emptyList()
            @SuppressLint("NotifyDataSetChanged")
            set(value) {
                // The whole list is redrawn on each change, with no diffing of old and new rows.
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        /**
         * The holder keeps no view references, so each bind looks its text views up again.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_conversation_old, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            holder.itemView.requireViewById<TextView>(R.id.tvSpoken).text = item.inputText
            holder.itemView.requireViewById<TextView>(R.id.tvTranslated).text = item.outputText
            // The third view shows the language pair instead of a time, for example "en → fr".
            holder.itemView.requireViewById<TextView>(R.id.tvTime).text = "${item.inputLang} → ${item.outputLang}"
        }
    }
}
