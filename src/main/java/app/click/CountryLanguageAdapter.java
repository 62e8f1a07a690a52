/*
 * Shows a list of Language entries in a RecyclerView, where each row holds a name and a selector
 * icon. onCreateViewHolder inflates item_language_change and wraps its root, icon and text in a
 * ViewTriple. onBindViewHolder fills a row from items and picks the selected or unselected
 * drawable from the item's isSelected flag. It then attaches a LanguageSelectorClickListener,
 * which reports icon taps to listener. items is public and is read on every count and bind, so it
 * must hold exactly one entry per row.
 */
package app.click;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.branetor.apps.translate.all.language.translator.R;

import java.util.ArrayList;
import java.util.List;

import app.callback.IndexedRunnable;

import app.language.AppState;

import kotlin.jvm.internal.Intrinsics;

import listeners.OnItemClickListener;

import app.model.Language;

import androidx.viewbinding.ViewBindings;

import views.ViewTriple;

public final class CountryLanguageAdapter extends RecyclerView.Adapter {
    /**
     * Receives selector taps through LanguageSelectorClickListener, which catches any exception,
     * including one from a null listener.
     */
    public OnItemClickListener listener;
    public List<Language> items = new ArrayList();

    public CountryLanguageAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
     public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater =
            LayoutInflater.from(parent.getContext());
        View view =
            inflater.inflate(R.layout.item_language_change,
                parent, false);

        // id records which child lookup is in progress, so the exception below names the first
        // view that is missing.
        int id = R.id.ivLanguageSelector;
        View rootView = view;
        ImageView ivLanguageSelector =
            (ImageView) ViewBindings.findChildViewById(view, R.id.ivLanguageSelector);
        if (ivLanguageSelector != null) {
            id = R.id.tvLanguage;
            TextView tvLanguage =
                (TextView) ViewBindings.findChildViewById(view, R.id.tvLanguage);
            if (tvLanguage != null) {
                    ViewTriple itemBinding =
                        new ViewTriple(
                            (ConstraintLayout) rootView,
                            ivLanguageSelector,
                            tvLanguage
                        );
                    return new LanguageChangeViewHolder(itemBinding);
                }

        }

        // Reached only when a required child is absent; for example, if the icon exists but
        // tvLanguage does not, id is R.id.tvLanguage and the message names that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
            .concat(missingId));
    }

    @Override
     public int getItemCount() {
        return this.items.size();
    }

    /**
     * The position doubles as the id, so ids stay tied to an entry only while the list order does
     * not change.
     */
    @Override
     public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Each position gets its own view type, so RecyclerView never reuses a holder for a different
     * position; onCreateViewHolder ignores viewType, so every row still uses the same layout.
     */
    @Override
     public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryLanguageAdapter countryLanguageAdapter = this;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Language item = (Language) countryLanguageAdapter.items.get(position);
        LanguageChangeViewHolder viewHolder = (LanguageChangeViewHolder) holder;
        Intrinsics.checkNotNullParameter(item, "item");
        // The row matching the app-wide AppState.selectedLanguage index gets an IndexedRunnable
        // posted to its icon, which runs on a later pass of the UI thread's queue.
        if (AppState.selectedLanguage == position) {
            ((ImageView) viewHolder.binding.second).post(new IndexedRunnable(viewHolder, 9));
        }

        ((TextView) viewHolder.binding.third)
            .setText((CharSequence) item.name);
        int iconResId;
        // The item's isSelected flag, not AppState.selectedLanguage, decides which drawable is
        // shown.
        if (item.isSelected) {
            ((ImageView) viewHolder.binding.second).setBackgroundResource(0);
            ImageView selector =
                (ImageView) viewHolder.binding.second;
            iconResId = R.drawable.ic_lang_selected;
            selector.setBackgroundResource(iconResId);
        } else {
            ((ImageView) viewHolder.binding.second).setBackgroundResource(0);
            ((ImageView) viewHolder.binding.second).setBackgroundResource(R.drawable.ic_lang_not_selected);
        }

        ((ImageView) viewHolder.binding.second).setOnClickListener(new LanguageSelectorClickListener(countryLanguageAdapter, viewHolder));
    }

    /**
     * binding.first is the row's root ConstraintLayout, second is the selector ImageView, and
     * third is the language TextView.
     */
    public final class LanguageChangeViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ViewTriple binding;

        public LanguageChangeViewHolder(ViewTriple binding) {
            super((ConstraintLayout) binding.first);
            this.binding = binding;
        }
    }
}
