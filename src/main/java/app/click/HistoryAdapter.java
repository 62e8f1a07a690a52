/*
 * Shows saved translations where position 1 is always a native ad row and every other position
 * binds the ConversationItem at the same index of items. Rows are created by type: type 0 builds a
 * HistoryViewHolder from favorite_item with the adapter's callback, and type 1 builds a
 * NativeAdViewHolder. Binding fills the four texts and attaches the favorite, copy and whole-row
 * listeners. The row listener reports through the holder's callback with a string tag such as
 * "SELECTED". Context is captured from the parent in onCreateViewHolder.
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
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import translation.ConversationItem;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.HistoryItemBinding;
import ui.binding.NativeAdItemBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * Receives the item and a tag string; it is handed to each HistoryViewHolder, and
     * ActionClickListener reaches it through the holder.
     */
    public final Function2<ConversationItem, String, Unit> callback;
    /**
     * Null until the first onCreateViewHolder, which assigns it from the parent.
     */
    public Context context;
    public List<ConversationItem> items;
    /**
     * Always 1, the ad row type; 0 is the history row type.
     */
    public final int viewType;

    public HistoryAdapter(Activity activity, Function2<? super ConversationItem, ? super String, Unit> callback) {
        this.activity = activity;
        this.callback = (Function2<ConversationItem, String, Unit>) callback;
        this.items = new ArrayList();
        this.viewType = 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 1 is an ad. Example: with five items, positions 0, 2, 3 and 4 bind items
        // and position 1 shows the ad, so whatever items holds at index 1 is never bound.
        return position == 1 ? this.viewType : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The type is recomputed from the position, so it always agrees with the holder created
        // for that position.
        int itemViewType = getItemViewType(position);
        if (itemViewType == this.viewType) {
            NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
            // Called on every bind of the ad row, including rebinds of a recycled holder.
            nativeAdViewHolder.loadAd();
        } else if (itemViewType == 0) {
            HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
            ConversationItem history = this.items.get(position);
            Intrinsics.checkNotNullParameter(history, "history");
            HistoryItemBinding historyItemBinding = historyViewHolder.binding;
            historyItemBinding.tvInputLang.setText(history.inputLanguage);
            historyItemBinding.tvOutputLang.setText(history.outputLanguage);
            historyItemBinding.tvInputText.setText(history.inputText);
            historyItemBinding.tvOutputText.setText(history.outputText);
            historyItemBinding.ivFavorite.setOnClickListener(new MenuClickListener2(historyViewHolder, history, 1));
            historyItemBinding.imgCopy.setOnClickListener(new ClickHandler(historyViewHolder, 0));
            // Passes 0 as ActionClickListener's position, so under its rule a row click clears a
            // selection but never sets one.
            historyItemBinding.root.setOnClickListener(new ActionClickListener(history, 0, historyViewHolder));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Kept for the holder constructor below and overwritten on each row creation.
        this.context = context;
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View inflate = from.inflate(R.layout.favorite_item, parent, false);
            // missingId is set before each lookup so that the exception names the first child that
            // is absent.
            int missingId = R.id.imgCopy;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.imgCopy);
            if (imageButton != null) {
                missingId = R.id.iv_favorite;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_favorite);
                if (imageView != null) {
                    missingId = R.id.laSelectedOverlay;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.laSelectedOverlay);
                    if (relativeLayout != null) {
                        missingId = R.id.tvInputLang;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvInputLang);
                        if (textView != null) {
                            missingId = R.id.tvInputText;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvInputText);
                            if (textView2 != null) {
                                missingId = R.id.tvOutputLang;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvOutputLang);
                                if (textView3 != null) {
                                    missingId = R.id.tvOutputText;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvOutputText);
                                    if (textView4 != null) {
                                        // The layout root must be a CardView for this cast to
                                        // succeed.
                                        HistoryItemBinding historyItemBinding = new HistoryItemBinding((CardView) inflate, imageButton, imageView, relativeLayout, textView, textView2, textView3, textView4);
                                        Context context2 = this.context;
                                        // context was assigned earlier in this same call, so this
                                        // guard does not trigger on this path.
                                        if (context2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("context");
                                            throw null;
                                        }
                                        return new HistoryViewHolder(context2, historyItemBinding, this.callback);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (viewType == this.viewType) {
            // Inflated through DataBindingUtil with no binding component, unlike the history row,
            // which is bound by hand.
            NativeAdItemBinding nativeAdItemBinding = (NativeAdItemBinding) DataBindingUtil.inflate(from, R.layout.reycler_native_holder, parent, false, ViewDataBinding.checkAndCastToBindingComponent(null));
            Intrinsics.checkNotNullExpressionValue(nativeAdItemBinding, "inflate(layoutInflater, parent, false)");
            return new NativeAdViewHolder(this.activity, nativeAdItemBinding, false);
        } else {
            // Only 0 and 1 are produced by getItemViewType, so this is reached only for an outside
            // request.
            throw new IllegalArgumentException("Invalid view type");
        }
    }
}
