/*
 * Debounced click handler for a conversation row that passes the text and language of the entry at
 * the captured position to the owning ConversationAdapter's listener.
 */
package app.click;

import android.view.View;

import app.language.DebouncedClickListener;

public final class LanguageItemClickListener extends DebouncedClickListener {
    public final ConversationAdapter owner;
    /**
     * Fixed when the listener is built, so a later change to items makes the click read whatever
     * entry is now at that index.
     */
    public final int position;

    public LanguageItemClickListener(ConversationAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSafeClick(View view) {
        ConversationAdapter adapter = this.owner;
        adapter.listener
            .onItemAction(adapter.items.get(position).text, this.owner.items.get(position).language);
    }
}
