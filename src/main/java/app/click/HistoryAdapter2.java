/*
 * Lists conversation history in a RecyclerView, with a native ad row fixed at position 1 and
 * history rows at every other position. onCreateViewHolder builds either a HistoryViewHolder2 from
 * a binding assembled by hand or a NativeAdViewHolder from a data-binding inflate.
 * onBindViewHolder fills history rows from historyList and wires the delete, copy and share
 * buttons to listeners that call the one shared callback with the position, the item and an action
 * string; the favorite icon gets an ActionClickListener. Every history holder receives the
 * callback passed to the constructor, so a single receiver handles the actions of all rows.
 */
package app.click;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branetor.apps.translate.all.language.translator.R;

import java.util.ArrayList;

import ui.binding.HistoryItemBinding;
import ui.binding.NativeAdItemBinding;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import translation.ConversationItem;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class HistoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to construct native ad holders.
     */
    public final Activity activity;
    public final int nativeViewType = 1;
    /**
     * Receives (position, item, action) from the row listeners; each HistoryViewHolder2 gets this
     * same reference.
     */
    public final Function3<Integer, ConversationItem, String, Unit> callback;
    /**
     * Set from the parent view on each onCreateViewHolder call and handed to new history holders;
     * null until the first holder is created.
     */
    public Context context;
    /**
     * getItemCount counts this list in full, including index 1, whose element is never bound as a
     * history row because that position always shows the ad.
     */
    public ArrayList<ConversationItem> historyList;

    public HistoryAdapter2(Activity activity, Function3<? super Integer, ? super ConversationItem, ? super String, Unit> callback) {
        this.activity = activity;

        this.callback = (Function3<Integer, ConversationItem, String, Unit>) callback;
        this.historyList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    /**
     * Position 1 gets the ad type whatever the list length, so a one-item list shows no ad, and
     * with two or more items the element at index 1 is not shown. For example, positions 0, 1 and
     * 2 map to types 0, 1 and 0.
     */
    @Override
    public int getItemViewType(int position) {
        // The second row holds a native ad
        return (position == 1) ? this.nativeViewType : HistoryViewHolder2.VIEW_TYPE_HISTORY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The type is recomputed from the position rather than read from the holder; both come
        // from getItemViewType, so they agree.
        int viewType = getItemViewType(position);
        // Ad rows only trigger loadAd and read nothing from historyList.
        if (viewType == this.nativeViewType) {
            ((NativeAdViewHolder) holder).loadAd();
            return;
        }
        if (viewType == HistoryViewHolder2.VIEW_TYPE_HISTORY) {
            HistoryViewHolder2 historyHolder = (HistoryViewHolder2) holder;
            ArrayList<ConversationItem> historyList = this.historyList;
            Object item = historyList.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "historyList[position]");
            ConversationItem historyItem = (ConversationItem) item;
            // This is the adapter's own list; the delete listener receives it so it can reach the
            // first element.
            Intrinsics.checkNotNullParameter(historyList, "historyList");

            HistoryItemBinding binding = historyHolder.binding;

            // Set visibility of the laSelectedOverlay
            if (historyItem.isSelected) {
                ((RelativeLayout) binding.laSelectedOverlay).setVisibility(View.VISIBLE);
            } else {
                ((RelativeLayout) binding.laSelectedOverlay).setVisibility(View.GONE);
            }

            // Set other text views
            binding.tvInputLang.setText(historyItem.inputLanguage);
            ((TextView) binding.tvInputText).setText(historyItem.inputText);
            binding.tvOutputLang.setText(historyItem.outputLanguage);
            ((TextView) binding.tvOutputText).setText(historyItem.outputText);

            // Both branches set the visibility explicitly, so a recycled holder never keeps the
            // overlay state of the row it showed before.
            if (historyItem.isSelected) {
                ((RelativeLayout) binding.laSelectedOverlay).setVisibility(View.VISIBLE);
            } else {
                ((RelativeLayout) binding.laSelectedOverlay).setVisibility(View.GONE);
            }

            // The filled icon marks a favorite and the outline icon a non-favorite; both branches
            // set a drawable, so a recycled holder never keeps the previous row's icon.
            if (historyItem.isFavorite) {
                binding.ivFavorite.setImageDrawable(ContextCompat.getDrawable(historyHolder.context, R.drawable.icon_favorite_blue_filled));
            } else {
                binding.ivFavorite.setImageDrawable(ContextCompat.getDrawable(historyHolder.context, R.drawable.icon_favorite_blue));
            }

            // Set click listeners
            ((ImageButton) binding.imgDelete).setOnClickListener(new DeleteClickListener(position, historyList, historyHolder, historyItem));
            ((ImageButton) binding.imgCopy).setOnClickListener(new CopyClickListener(historyHolder, position, historyItem));
            ((ImageButton) binding.imgShareTranslation).setOnClickListener(new ShareClickListener(historyHolder, position, historyItem));
            // Listeners are created on every bind with the current position and item, so a click
            // reports what this holder showed last.
            binding.ivFavorite.setOnClickListener(new ActionClickListener(historyHolder, position, historyItem));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Stored before any holder is built; the HistoryViewHolder2 below takes this context for
        // the drawable lookups in onBindViewHolder.
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        if (viewType == HistoryViewHolder2.VIEW_TYPE_HISTORY) {
            View itemView = layoutInflater.inflate(R.layout.history_item_view, parent, false);
            // missingId tracks the view being looked up, and a null lookup skips to the throw
            // below with that ID, so the message names the first absent view. For example, it
            // names iv_favorite when the three buttons exist but that view does not.
            int missingId = R.id.imgCopy;
            ImageButton imgCopyButton = (ImageButton) ViewBindings.findChildViewById(itemView, R.id.imgCopy);
            if (imgCopyButton != null) {
                missingId = R.id.imgDelete;
                ImageButton imgDeleteButton = (ImageButton) ViewBindings.findChildViewById(itemView, R.id.imgDelete);
                if (imgDeleteButton != null) {
                    missingId = R.id.imgShareTranslation;
                    ImageButton imgShareButton = (ImageButton) ViewBindings.findChildViewById(itemView, R.id.imgShareTranslation);
                    if (imgShareButton != null) {
                        missingId = R.id.iv_favorite;
                        ImageView ivFavorite = (ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_favorite);
                        if (ivFavorite != null) {

                            // Initialize laSelectedOverlay
                            missingId = R.id.laSelectedOverlay;
                            RelativeLayout laSelectedOverlay = (RelativeLayout) ViewBindings.findChildViewById(itemView, R.id.laSelectedOverlay);
                            if (laSelectedOverlay != null) {
                                missingId = R.id.tvInputLang;
                                TextView tvInputLang = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvInputLang);
                                if (tvInputLang != null) {
                                    missingId = R.id.tvInputText;
                                    TextView tvInputText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvInputText);
                                    if (tvInputText != null) {
                                        missingId = R.id.tvOutputLang;
                                        TextView tvOutputLang = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvOutputLang);
                                        if (tvOutputLang != null) {
                                            missingId = R.id.tvOutputText;
                                            TextView tvOutputText = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvOutputText);
                                            if (tvOutputText != null) {
                                                // The root is cast to CardView, so the item layout's
                                                // root must be one.
                                                HistoryItemBinding binding = new HistoryItemBinding((CardView) itemView, imgCopyButton, imgDeleteButton, imgShareButton, ivFavorite, laSelectedOverlay, tvInputLang, tvInputText, tvOutputLang, tvOutputText);
                                                Context holderContext = this.context;
                                                // context was assigned from the parent above, so
                                                // this branch is the one taken.
                                                if (holderContext != null) {
                                                    return new HistoryViewHolder2(holderContext, binding, this.callback);
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                                throw null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        } else if (viewType != nativeViewType) {
            throw new IllegalArgumentException("Invalid view type");
        }

        // Ad rows use data binding on a separate layout instead of the hand-built lookups used for
        // history rows.
        NativeAdItemBinding nativeBinding = (NativeAdItemBinding) DataBindingUtil.inflate(layoutInflater, R.layout.reycler_native_holder, parent, false, ViewDataBinding.checkAndCastToBindingComponent(null));
        Intrinsics.checkNotNullExpressionValue(nativeBinding, "inflate(layoutInflater, parent, false)");
        Activity activity = this.activity;

        return new NativeAdViewHolder(activity, nativeBinding, true);
    }
}
