/*
 * Lists Language2 entries with a single row type. Each row is a CountryItemViewHolder built with
 * the activity and the selection callback, and binding hands the entry at that position to the
 * holder's bind. The countries list is public and starts empty; nothing here notifies, so callers
 * changing it must notify the adapter.
 */
package app.click;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.branetor.apps.translate.all.language.translator.databinding.CountryItemBinding;
import app.model.Language2;
import kotlin.jvm.internal.Intrinsics;

public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be non-null by the time rows are created; onCreateViewHolder checks it and throws
     * otherwise.
     */
    public Activity activity;
    public final Function1<Language2, Unit> callback;
    public ArrayList<Language2> countries;

    public CountryAdapter(Function1<? super Language2, Unit> callback, Activity activity) {
        // The unchecked cast drops the wildcard so the same function can be passed to each holder.
        this.callback = (Function1<Language2, Unit>) callback;
        this.countries = new ArrayList<>();
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return this.countries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CountryItemViewHolder viewHolder = (CountryItemViewHolder) holder;
        Language2 countryItem = this.countries.get(position);
        // Fails with that message if the list holds null at this position.
        Intrinsics.checkNotNullExpressionValue(countryItem, "myCountries[position]");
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
}
