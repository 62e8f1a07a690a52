/*
 * Shows Language entries in a RecyclerView, one row with a name and a flag per entry.
 * onCreateViewHolder inflates the item layout and builds its binding by hand. onBindViewHolder
 * sets the name, starts flag loading on a background coroutine and attaches a selection click
 * listener for the position.
 */
package app.click;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.branetor.apps.translate.all.language.translator.R;

import java.util.ArrayList;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import listener.CountryClickListener;
import app.model.Language;
import kotlin.jvm.internal.Intrinsics;
import com.branetor.apps.translate.all.language.translator.databinding.CountryItemBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CountryAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    public final CountryClickListener listener;
    public ArrayList<Language> countries;

    /**
     * Keeps only the name and flag views; the checkbox that onCreateViewHolder requires is held
     * only in the binding.
     */
    public static final class CountryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView flagImage;

        public CountryViewHolder(CountryItemBinding itemBinding) {
            super((ConstraintLayout) itemBinding.rootView);
            Intrinsics.checkNotNullExpressionValue(itemBinding.tvCountryItem, "itemBinding.tvCountryItem");
            this.nameText = (TextView) itemBinding.tvCountryItem;
            Intrinsics.checkNotNullExpressionValue(itemBinding.ivCountryItem, "itemBinding.ivCountryItem");
            this.flagImage = (ImageView) itemBinding.ivCountryItem;
        }
    }

    public CountryAdapter2(Context context, CountryClickListener listener, ArrayList<Language> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.listener = listener;
        this.countries = list;
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CountryViewHolder holder = (CountryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.nameText.setText(countries.get(position).languageName);
        // Each bind starts a coroutine in a new IO-dispatcher scope and passes this adapter, the
        // position and the holder to LanguageFlagLoader, so binding returns without waiting for
        // the flag.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LanguageFlagLoader.INSTANCE.load(this, position, holder, continuation));
        // A new listener is made on each bind and captures the current position.
        holder.itemView.setOnClickListener(new LanguageSelectClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
        // missingId always holds the ID being looked up, and a null lookup falls through to the
        // throw with it. For example, with cbCountry and ivCountryItem present but tvCountryItem
        // absent, the message names tvCountryItem.
        int missingId = R.id.cbCountry;
        CheckBox cellCheckBox = (CheckBox) ViewBindings.findChildViewById(itemView, R.id.cbCountry);
        if (cellCheckBox != null) {
            missingId = R.id.ivCountryItem;
            ImageView itemImage = (ImageView) ViewBindings.findChildViewById(itemView, R.id.ivCountryItem);
            if (itemImage != null) {
                // The root must be a ConstraintLayout; it is passed twice to the binding
                // constructor.
                ConstraintLayout laContent = (ConstraintLayout) itemView;
                missingId = R.id.tvCountryItem;
                TextView itemName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvCountryItem);
                if (itemName != null) {
                    CountryItemBinding itemBinding = new CountryItemBinding(laContent, cellCheckBox, itemImage, laContent, itemName);
                    return new CountryViewHolder(itemBinding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position; onCreateViewHolder ignores the type and builds the same layout each time.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
