/*
 * One click handler for two HomeFragment controls, told apart by type. Type 0 starts
 * TranslateActivity with the extra to=true. Other types read the output text, check it with
 * AppResumeTracker.isNotEmpty and put it on the clipboard. Every outcome is reported through
 * MainActivity.showMessageRes.
 */
package app.language2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.branetor.apps.translate.all.language.translator.R;
import com.branetor.apps.translate.all.language.translator.ui.activity.TranslateActivity;

import app.language.AppResumeTracker;

// Handles the target language picker and copying the output text.
public final class ToLangClickListener implements View.OnClickListener {
    public final int type;
    public final HomeFragment fragment;

    public ToLangClickListener(HomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * Type 0 opens the target language picker; any other type copies the output text.
     */
    @Override
    public final void onClick(View view) {
        HomeFragment home = this.fragment;
        if (this.type == 0) {
            Intent intent = new Intent(home.getMainActivity(), TranslateActivity.class);
            intent.putExtra("to", true);
            home.startActivity(intent);
            return;
        }
        String output = home.binding.outputText.getText().toString();
        // When the check fails, the not-available message shows and the clipboard is left as it
        // was.
        if (!AppResumeTracker.isNotEmpty(output)) {
            home.getMainActivity().showMessageRes(R.string.trans_not_available);
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) home.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy is trimmed, so "  Hola \n" is copied as "Hola". The clip label comes from
        // label_copied_translated.
        clipboard.setPrimaryClip(ClipData.newPlainText(home.getString(R.string.label_copied_translated), output.trim()));
        home.getMainActivity().showMessageRes(R.string.text_copied);
    }
}
