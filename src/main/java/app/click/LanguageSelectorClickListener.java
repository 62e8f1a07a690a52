/*
 * Click handler for the selector icon in a CountryLanguageAdapter row; it passes the icon view and
 * the holder's current position to the adapter's OnItemClickListener.
 */
package app.click;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import listeners.OnItemClickListener;

public final class LanguageSelectorClickListener implements View.OnClickListener {
    public final CountryLanguageAdapter adapter;
    public final CountryLanguageAdapter.LanguageChangeViewHolder holder;

    public LanguageSelectorClickListener(CountryLanguageAdapter adapter,
                                         CountryLanguageAdapter.LanguageChangeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        CountryLanguageAdapter adapter = this.adapter;
        CountryLanguageAdapter.LanguageChangeViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        // Any exception, including a null listener or a failure inside the listener, is caught and
        // dropped, so a failed tap has no visible effect.
        try {
            OnItemClickListener onItemClickListener =
                adapter.listener;
            ImageView ivLanguageSelector = (ImageView) holder.binding.second;
            Intrinsics.checkNotNullExpressionValue(ivLanguageSelector,
                "itemBinding.ivLanguageSelector");
            // The position is read at click time rather than at bind time, so it follows the
            // holder if rows shift; it is RecyclerView.NO_POSITION (-1) while the holder is being
            // removed.
            onItemClickListener.onItemClick(ivLanguageSelector, holder.getAdapterPosition());
        } catch (Exception e) {
        }
    }
}
