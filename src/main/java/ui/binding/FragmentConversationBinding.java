/*
 * Holds the conversation tab's views, found by id on the inflated layout's root. inflate passes
 * parent and attach straight to LayoutInflater, and getRoot returns that root cast to
 * ConstraintLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branetor.apps.translate.all.language.translator.R;

/**
 * View binding of layout/fragment_conversation, gen-A ConversationFragment's tab: the bubbles, the
 * wait while a turn is translated, each speaker's language and microphone, and the clear button.
 */
public final class FragmentConversationBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvConversation;
    public final ProgressBar progressBar;
    public final TextView tvLeftLanguage;
    public final TextView tvRightLanguage;
    public final ImageView ivLeftMic;
    public final ImageView ivRightMic;
    public final ImageView ivClearConversation;

    /**
     * findViewById returns null rather than throwing when an id is absent, so any of these fields
     * can be null if the layout lacks that view. The root cast throws if the root is not a
     * ConstraintLayout.
     */
    private FragmentConversationBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.rvConversation = root.findViewById(R.id.rvConversation);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.tvLeftLanguage = root.findViewById(R.id.tvLeftLanguage);
        this.tvRightLanguage = root.findViewById(R.id.tvRightLanguage);
        this.ivLeftMic = root.findViewById(R.id.ivLeftMic);
        this.ivRightMic = root.findViewById(R.id.ivRightMic);
        this.ivClearConversation = root.findViewById(R.id.ivClearConversation);
    }

    public static FragmentConversationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // When attach is true, LayoutInflater returns the parent, so the constructor would then
        // cast and search the parent view.
        return new FragmentConversationBinding(inflater.inflate(R.layout.fragment_conversation, parent, attach));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
