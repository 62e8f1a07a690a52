/*
 * Keeps the home tab's views that callers use. The constructor receives every view of the layout
 * in order and stores only a subset, renaming two of them.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout/fragment_home, the gen-A home tab, built by HomeFragment. Views nothing
 * reads (cards, guidelines, the ad slot, the scroll view) are taken for argument order alone.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CardView cardViewTo;
    public final EditText inputText;
    public final ImageButton imgShareOutputText;
    public final ImageView imgSwipe;
    public final ImageView ivFullScreen;
    public final Space space;
    public final TextView tvClearInputLang;
    public final ImageView tvCopyText;
    public final TextView tvInputLang;
    public final TextView tvOutputLang;
    public final TextView outputText;
    public final ImageView tvSpeak;
    public final ImageView tvSpeakFrom;
    public final TextView tvTranslateFrom;
    public final TextView tvTranslateText;
    public final TextView tvTranslateTo;
    public final ImageView tvVoiceTranslate;

    /**
     * Arguments are matched by position alone, so callers must pass all 27 views in exactly this
     * order. Neighbours such as tvInputLang, tvOutputLang and tvOutputText are consecutive
     * TextViews, so a swap would compile but bind the wrong view.
     */
    public FragmentHomeBinding(ConstraintLayout rootView, CardView cardViewTo, ConstraintLayout constraintButtons,
            CardView cvTranslate, CardView cvTranslateFrom, EditText etInputText, ConstraintLayout fragmentHome,
            Guideline guidelineEnd, Guideline guidelineStart, View imageView, ImageButton imgShareOutputText,
            ImageView imgSwipe, ImageView ivFullScreen, LayoutNativeAdBinding nativeAd, ScrollView scrollable,
            Space space, TextView tvClearInputLang, ImageView tvCopyText, TextView tvInputLang, TextView tvOutputLang,
            TextView tvOutputText, ImageView tvSpeak, ImageView tvSpeakFrom, TextView tvTranslateFrom,
            TextView tvTranslateText, TextView tvTranslateTo, ImageView tvVoiceTranslate) {
        // There are no null checks, and whatever the caller passes is stored as is.
        this.rootView = rootView;
        this.cardViewTo = cardViewTo;
        // etInputText is stored and read under the shorter name inputText.
        this.inputText = etInputText;
        this.imgShareOutputText = imgShareOutputText;
        this.imgSwipe = imgSwipe;
        this.ivFullScreen = ivFullScreen;
        this.space = space;
        // tvCopyText is an ImageView despite its prefix, as are tvSpeak, tvSpeakFrom and
        // tvVoiceTranslate.
        this.tvClearInputLang = tvClearInputLang;
        this.tvCopyText = tvCopyText;
        this.tvInputLang = tvInputLang;
        this.tvOutputLang = tvOutputLang;
        // Likewise, tvOutputText is stored as outputText.
        this.outputText = tvOutputText;
        this.tvSpeak = tvSpeak;
        this.tvSpeakFrom = tvSpeakFrom;
        this.tvTranslateFrom = tvTranslateFrom;
        this.tvTranslateText = tvTranslateText;
        this.tvTranslateTo = tvTranslateTo;
        this.tvVoiceTranslate = tvVoiceTranslate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
