/*
 * Speaks a right-hand conversation row: on a click that passes DebouncedClickListener, it sends
 * that row's rightTranslation and rightLanguage to the adapter's TranslationSpeaker.
 */
package app.click;

import android.view.View;

import app.language.DebouncedClickListener;

public final class ItemClickListener extends DebouncedClickListener {
    public final ConversationAdapter adapter;
    public final int position;

    public ItemClickListener(ConversationAdapter conversationAdapter, int i) {
        super();
        this.adapter = conversationAdapter;
        this.position = i;
    }

    @Override // app.language.DebouncedClickListener
    public void onSafeClick(View v) {
        // The row is read from adapter.items at click time, so it reflects that index now; if the
        // list has shrunk below the position, get throws IndexOutOfBoundsException.
        this.adapter.listener.speak(this.adapter.items.get(this.position).rightTranslation, this.adapter.items.get(this.position).rightLanguage);
    }
}
