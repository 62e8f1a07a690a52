/*
 * Shows a two-sided conversation list in which each Conversation becomes a left row or a right row
 * according to isLeft. Every position is looked up in the public items list, and both the row
 * count and each bind use that list rather than the list ListAdapter keeps, so callers change
 * items and then notify. Binding fills the texts, starts two IO coroutines per row for the images,
 * tints the speech icon when speech is unavailable, and attaches listeners. The speech listeners
 * receive the adapter and the bound position, and ItemClickListener reads listener from the
 * adapter to speak. The menu listeners receive the holder and open a popup.
 */
package app.click;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.branetor.apps.translate.all.language.translator.R;

import java.util.ArrayList;
import java.util.List;

import app.model.Conversation;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import speech.TranslationSpeaker;
import ui.binding.LayoutRefs;
import ui.binding.LeftConversationBinding;

public final class ConversationAdapter extends ListAdapter<Conversation, RecyclerView.ViewHolder> {
    /**
     * Used for the tint colour and by MenuClickListener to build and inflate the popup menu.
     */
    public Context context;
    /**
     * The only source for getItemCount, getItemViewType and binding; starts empty and is public,
     * so callers fill or replace it and must notify the adapter themselves.
     */
    public List<Conversation> items;
    /**
     * The speaker that ItemClickListener calls with a right row's translation and language.
     */
    public final TranslationSpeaker listener;

    /**
     * Left row holder; both fields point to the same binding object, and the binding's root is the
     * item view.
     */
    public final class LeftViewHolder extends RecyclerView.ViewHolder {
        public final LeftConversationBinding binding;

        /** The same binding, by the name the Kotlin binders and menu read it. */
        public final LeftConversationBinding leftBinding;

        public LeftViewHolder(LeftConversationBinding binding) {
            super(binding.root);
            this.binding = binding;
            this.leftBinding = binding;
        }
    }

    /**
     * Right row holder; onBindViewHolder casts progressBar and recyclerView to TextView and
     * guideline and button to ImageView, so each of those fields must hold a view of that type or
     * binding throws ClassCastException.
     */
    public final class RightViewHolder extends RecyclerView.ViewHolder {
        public LayoutRefs binding;

        public RightViewHolder(LayoutRefs binding) {
            super(binding.rootLayout1);
            this.binding = binding;
        }
    }

    /**
     * The activity argument is not kept; only the speaker and context are stored.
     */
    public ConversationAdapter(TranslationSpeaker listener, Context context, Activity activity) {
        // DiffCallback is handed to ListAdapter; it is used only for lists given to submitList,
        // while this class renders items.
        super(new DiffCallback());
        this.listener = listener;
        this.context = context;
        this.items = new ArrayList();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for a left item and 1 for a right one; these are the only two types, and they
        // match the itemType checks in onCreateViewHolder and onBindViewHolder.
        return !this.items.get(position).isLeft ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Branches on the type the holder was created with, which matches getItemViewType for the
        // same position; any type other than 0 or 1 binds nothing.
        int itemType = holder.getItemViewType();
        if (itemType != 0) {
            if (itemType != 1) {
                return;
            }
            RightViewHolder rightViewHolder = (RightViewHolder) holder;
            Conversation conversation = this.items.get(position);
            // Both launches get their own new scope on the IO dispatcher with default start, so
            // they begin at once and this method returns without waiting for them.
            CoroutineDispatcher dispatcher = Dispatchers.getIO();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RightConversationIconBindLambda(this, conversation, rightViewHolder));
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RightConversationFlagBindLambda(this, conversation, rightViewHolder));
            ((TextView) rightViewHolder.binding.progressBar).setText(conversation.rightText);
            rightViewHolder.binding.titleText.setText(conversation.rightTranslation);
            ((TextView) rightViewHolder.binding.recyclerView).setText(conversation.time);
            // Either flag being false greys out the speech icon. The filter is cleared first, so a
            // recycled holder does not keep the grey tint from an earlier row.
            ((ImageView) rightViewHolder.binding.guideline).clearColorFilter();
            // Right rows test both targetSpeakable and speakable; either one being false applies
            // the same tint.
            if (!conversation.targetSpeakable) {
                ((ImageView) rightViewHolder.binding.guideline).setColorFilter(ContextCompat.getColor(this.context, R.color.splash_bg_color), PorterDuff.Mode.SRC_IN);
            }
            if (!conversation.speakable) {
                ((ImageView) rightViewHolder.binding.guideline).setColorFilter(ContextCompat.getColor(this.context, R.color.splash_bg_color), PorterDuff.Mode.SRC_IN);
            }
            ((ImageView) rightViewHolder.binding.guideline).setOnClickListener(new ItemClickListener(this, position));
            ((ImageView) rightViewHolder.binding.button).setOnClickListener(new MenuClickListener(this, rightViewHolder));
            // Ends the right branch so the left-row code below runs only for type 0.
            return;
        }
        LeftViewHolder leftViewHolder = (LeftViewHolder) holder;
        Conversation conversation2 = this.items.get(position);
        CoroutineDispatcher dispatcher2 = Dispatchers.getIO();
        // Same two-coroutine image binding as the right branch, here with the left holder.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BindConversationImage(this, conversation2, leftViewHolder));
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BindSecondaryImageCoroutine(this, conversation2, leftViewHolder));
        leftViewHolder.binding.topLanguageText.setText(conversation2.leftText);
        leftViewHolder.binding.convertedLanguageText.setText(conversation2.leftTranslation);
        leftViewHolder.binding.timeText.setText(conversation2.time);
        // Same tint as the right row, cleared first so that it does not persist across recycling.
        leftViewHolder.binding.speechIcon.clearColorFilter();
        // Left rows test only speakable; targetSpeakable is not consulted here.
        if (!this.items.get(position).speakable) {
            leftViewHolder.binding.speechIcon.setColorFilter(ContextCompat.getColor(this.context, R.color.splash_bg_color), PorterDuff.Mode.SRC_IN);
        }
        // Gets the adapter and the position captured at bind time.
        leftViewHolder.binding.speechIcon.setOnClickListener(new LanguageItemClickListener(this, position));
        leftViewHolder.binding.menuIcon.setOnClickListener(new MenuClickListener2(this, leftViewHolder, 0));
    }

    @Override
    public int getItemCount() {
        // Counts items, not ListAdapter's current list, so a submitList call alone does not change
        // what is shown here.
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView attaches the item view itself.
        View leftView = inflater.inflate(R.layout.item_conversation_left, parent, false);
        // The layout root must be a ConstraintLayout, or this cast throws before any lookup.
        ConstraintLayout leftRootView = (ConstraintLayout) leftView;
        // bottomViewId holds the ID reported on failure. In the left chain it is set either just
        // before a lookup or in the matching else branch, so it names the first missing child.
        int bottomViewId = R.id.item_view_bottom;
        View bottomView = ViewBindings.findChildViewById(leftView, R.id.item_view_bottom);
        if (bottomView != null) {
            View topView = ViewBindings.findChildViewById(leftView, R.id.item_view_top);
            if (topView != null) {
                ImageView leftImageView = (ImageView) ViewBindings.findChildViewById(leftView, R.id.iv_item_conversation_left);
                if (leftImageView != null) {
                    ShapeableImageView leftShapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(leftView, R.id.iv_item_converted_conversation_left);
                    if (leftShapeableImageView != null) {
                        bottomViewId = R.id.iv_menu_left_conversation;
                        ImageView leftMenuImageView = (ImageView) ViewBindings.findChildViewById(leftView, R.id.iv_menu_left_conversation);
                        if (leftMenuImageView != null) {
                            bottomViewId = R.id.iv_speech_left_conversation;
                            ImageView leftSpeechImageView = (ImageView) ViewBindings.findChildViewById(leftView, R.id.iv_speech_left_conversation);
                            if (leftSpeechImageView != null) {
                                View leftSeparatorView = ViewBindings.findChildViewById(leftView, R.id.separator);
                                if (leftSeparatorView != null) {
                                    bottomViewId = R.id.tv_left_item_converted_language;
                                    TextView leftConvertedLanguageTextView = (TextView) ViewBindings.findChildViewById(leftView, R.id.tv_left_item_converted_language);
                                    if (leftConvertedLanguageTextView != null) {
                                        bottomViewId = R.id.tv_left_item_top_language;
                                        TextView leftTopLanguageTextView = (TextView) ViewBindings.findChildViewById(leftView, R.id.tv_left_item_top_language);
                                        if (leftTopLanguageTextView != null) {
                                            bottomViewId = R.id.tv_left_time;
                                            TextView leftTimeTextView = (TextView) ViewBindings.findChildViewById(leftView, R.id.tv_left_time);
                                            if (leftTimeTextView != null) {
                                                // The root view is passed twice, once as root and
                                                // once as the next constructor argument.
                                                LeftConversationBinding leftConversationBinding = new LeftConversationBinding(leftRootView, leftRootView, bottomView, topView, leftImageView, leftShapeableImageView, leftMenuImageView, leftSpeechImageView, leftSeparatorView, leftConvertedLanguageTextView, leftTopLanguageTextView, leftTimeTextView);
                                                View rightView = inflater.inflate(R.layout.item_conversation_right, parent, false);
                                                ConstraintLayout rightRootView = (ConstraintLayout) rightView;
                                                // Reset before the right chain so that a failure
                                                // there reports a right-layout ID.
                                                bottomViewId = R.id.item_view_bottom;
                                                View rightBottomView = ViewBindings.findChildViewById(rightView, R.id.item_view_bottom);
                                                if (rightBottomView != null) {
                                                    bottomViewId = R.id.item_view_top;
                                                    View rightTopView = ViewBindings.findChildViewById(rightView, R.id.item_view_top);
                                                    if (rightTopView != null) {
                                                        bottomViewId = R.id.iv_item_conversation_left;
                                                        ImageView rightImageView = (ImageView) ViewBindings.findChildViewById(rightView, R.id.iv_item_conversation_left);
                                                        if (rightImageView != null) {
                                                            bottomViewId = R.id.iv_item_converted_conversation_left;
                                                            ImageView rightConvertedImageView = (ImageView) ViewBindings.findChildViewById(rightView, R.id.iv_item_converted_conversation_left);
                                                            if (rightConvertedImageView != null) {
                                                                bottomViewId = R.id.iv_menu_right_conversation;
                                                                ImageView rightMenuImageView = (ImageView) ViewBindings.findChildViewById(rightView, R.id.iv_menu_right_conversation);
                                                                if (rightMenuImageView != null) {
                                                                    bottomViewId = R.id.iv_right_conversation_item;
                                                                    ImageView rightItemImageView = (ImageView) ViewBindings.findChildViewById(rightView, R.id.iv_right_conversation_item);
                                                                    if (rightItemImageView != null) {
                                                                        bottomViewId = R.id.separator;
                                                                        View rightSeparatorView = ViewBindings.findChildViewById(rightView, R.id.separator);
                                                                        if (rightSeparatorView != null) {
                                                                            bottomViewId = R.id.tv_right_item_converted_language;
                                                                            TextView rightConvertedLanguageTextView = (TextView) ViewBindings.findChildViewById(rightView, R.id.tv_right_item_converted_language);
                                                                            if (rightConvertedLanguageTextView != null) {
                                                                                bottomViewId = R.id.tv_right_item_top_language_input;
                                                                                TextView rightTopLanguageInputTextView = (TextView) ViewBindings.findChildViewById(rightView, R.id.tv_right_item_top_language_input);
                                                                                if (rightTopLanguageInputTextView != null) {
                                                                                    bottomViewId = R.id.tv_right_time;
                                                                                    TextView rightTimeTextView = (TextView) ViewBindings.findChildViewById(rightView, R.id.tv_right_time);
                                                                                    if (rightTimeTextView != null) {
                                                                                        // As on the left, the right root fills the first two
                                                                                        // constructor slots.
                                                                                        LayoutRefs rightLayoutRefs = new LayoutRefs(rightRootView, rightRootView, rightBottomView, rightTopView, rightImageView, rightConvertedImageView, rightMenuImageView, rightItemImageView, rightSeparatorView, rightConvertedLanguageTextView, rightTopLanguageInputTextView, rightTimeTextView);
                                                                                        // Only 0 and 1 come from getItemViewType, so the
                                                                                        // throwing branch is reached only when another type
                                                                                        // is requested.
                                                                                        if (itemType == 0) {
                                                                                            return new LeftViewHolder(leftConversationBinding);
                                                                                        } else if (itemType == 1) {
                                                                                            return new RightViewHolder(rightLayoutRefs);
                                                                                        } else {
                                                                                            // Throws the checked Exception through rethrow
                                                                                            // without a throws clause.
                                                                                            throw rethrow(new Exception("Error reading holder type"));
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Reached when any right-layout lookup returns null.
                                                // Example: if tv_right_time is absent, bottomViewId
                                                // was set to it just before the lookup, so the
                                                // message names tv_right_time.
                                                String resourceName = rightView.getResources().getResourceName(bottomViewId);
                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                            }
                                        }
                                    }
                                } else {
                                    bottomViewId = R.id.separator;
                                }
                            }
                        }
                    } else {
                        bottomViewId = R.id.iv_item_converted_conversation_left;
                    }
                } else {
                    bottomViewId = R.id.iv_item_conversation_left;
                }
            } else {
                bottomViewId = R.id.item_view_top;
            }
        }
        // Reached when any left-layout lookup fails, with bottomViewId already naming that child,
        // for example separator via its else branch.
        String resourceName = leftView.getResources().getResourceName(bottomViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged; the method never
        // returns, and its RuntimeException return type only lets callers write throw in front of
        // the call.
        throw (T) thrown;
    }

    /**
     * Item identity is decided by id, and content by equals on the whole Conversation. Example:
     * same id with edited text counts as the same item with changed contents.
     */
    public static final class DiffCallback extends DiffUtil.ItemCallback<Conversation> {
        @Override
        public final boolean areItemsTheSame(Conversation oldItem, Conversation newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // areEqual is null-safe, so two null ids count as the same item.
            return Intrinsics.areEqual(oldItem.id, newItem.id);
        }

        @Override
        public final boolean areContentsTheSame(Conversation oldItem, Conversation newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
