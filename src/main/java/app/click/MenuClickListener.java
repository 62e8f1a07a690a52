/*
 * Opens the popup menu for a right conversation row: each click builds a menu from popup_menu with
 * the adapter's context, anchors it to the clicked view with icons shown, and routes item
 * selections to a ConversationMenuListener that receives the holder and the adapter.
 */
package app.click;

import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import com.branetor.apps.translate.all.language.translator.R;

import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    public final ConversationAdapter adapter;
    public final ConversationAdapter.RightViewHolder holder;

    public MenuClickListener(ConversationAdapter conversationAdapter, ConversationAdapter.RightViewHolder rightViewHolder) {
        this.adapter = conversationAdapter;
        this.holder = rightViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ConversationAdapter adapter = this.adapter;
        ConversationAdapter.RightViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        // A new menu is built on every click, so no menu state carries over between clicks.
        MenuBuilder menu = new MenuBuilder(adapter.context);
        new MenuInflater(adapter.context).inflate(R.menu.popup_menu, menu);
        MenuPopupHelper popupHelper = new MenuPopupHelper(adapter.context, menu, view);
        popupHelper.setForceShowIcon(true);
        // The callback is set before show, so every selection from this popup reaches the
        // listener.
        menu.setCallback(new ConversationMenuListener(holder, adapter));
        popupHelper.show();
    }
}
