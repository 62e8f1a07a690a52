/*
 * Lists Language2 entries in one row type, creating each row as a CountryItemViewHolder with the
 * activity and the selection callback, and binding by handing the holder the entry at that
 * position. updateItems is the way in for new data: it swaps the list and triggers a full refresh.
 */
package app.click;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.branetor.apps.translate.all.language.translator.databinding.CountryItemBinding;
import app.model.Language2;
import kotlin.jvm.internal.Intrinsics;

public class LanguageAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null when rows are created; onCreateViewHolder checks it and throws otherwise.
     */
    public Activity activity;
    public final Function1<Language2, Unit> callback;
    public List<Language2> items;

    public LanguageAdapter2(Function1<? super Language2, Unit> callback, Activity activity) {
        this.callback = (Function1<Language2, Unit>) callback;
        this.items = new ArrayList();
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CountryItemViewHolder viewHolder = (CountryItemViewHolder) holder;
        Language2 countryItem = this.items.get(position);
        // No null check on the entry, unlike CountryAdapter; a null entry reaches bind as is.
        viewHolder.bind(countryItem);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CountryItemBinding inflate = CountryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Activity activity = this.activity;
        Intrinsics.checkNotNull(activity);
        return new CountryItemViewHolder(activity, inflate, this.callback);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void updateItems(List<Language2> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Keeps the caller's list by reference, without copying, so later edits to it show on the
        // next bind but are not notified.
        this.items = list;
        // Redraws every row without item animations, since no per-item changes are reported.
        notifyDataSetChanged();
    }
}
