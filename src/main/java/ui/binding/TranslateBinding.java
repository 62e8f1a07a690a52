/*
 * Holds the views of either the language picker or the welcome screen, depending on which of the
 * three constructors the caller uses. The first picker constructor forwards to the second with no
 * ad placeholder and no continue button. The second sets the picker's fields and leaves imageView2
 * null. The welcome constructor sets only the root, btnContinue and imageView2 and nulls the rest.
 * A caller must know which layout built the object before reading a field, because the other
 * layout's fields are null.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.branetor.apps.translate.all.language.translator.ui.view.WelcomeView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of two gen-A layouts under one name: layout/activity_translate (TranslateActivity's
 * picker, also the old build's picker's) and layout/fragment_welcome (WelcomeFragment). Each
 * constructor fills its layout's fields; the others stay null. Views nothing reads are taken for argument order alone.
 */
public final class TranslateBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EditText etSearchView;
    public final RecyclerView rcViewAllLang;
    public final RecyclerView rcViewRecentLang;
    public final TextView tvCancel;
    public final TextView tvRecentLang;
    /**
     * Both layouts can fill this one: the eight-argument picker constructor and the welcome
     * constructor set it, and the first picker constructor leaves it null.
     */
    public final MaterialButton btnContinue;
    public final ImageView imageView2;
    public final FrameLayout adsPlaceHolder;

    /** activity_translate. */
    public TranslateBinding(ConstraintLayout rootView, CardView card, CardView cardSearch, EditText etSearchView,
            LinearLayout laSelectLang, TextView labelSelectLanguage, RecyclerView rcViewAllLang,
            RecyclerView rcViewRecentLang, TextView tvAllLang, TextView tvCancel, TextView tvRecentLang) {
        // Drops card, cardSearch, laSelectLang, labelSelectLanguage and tvAllLang, and passes null
        // for adsPlaceHolder and btnContinue. The eight-argument overload is chosen because its
        // parameter types match this argument order.
        this(rootView, null, null, etSearchView, rcViewAllLang, rcViewRecentLang, tvCancel, tvRecentLang);
    }

    /** activity_translate, as the old build's picker binds it. */
    public TranslateBinding(ConstraintLayout rootView, FrameLayout adsPlaceHolder, MaterialButton btnContinue,
            EditText etSearchView, RecyclerView rcViewAllLang, RecyclerView rcViewRecentLang, TextView tvCancel,
            TextView tvRecentLang) {
        this.rootView = rootView;
        this.etSearchView = etSearchView;
        this.rcViewAllLang = rcViewAllLang;
        this.rcViewRecentLang = rcViewRecentLang;
        this.tvCancel = tvCancel;
        this.tvRecentLang = tvRecentLang;
        this.btnContinue = btnContinue;
        // The picker layouts give no image for this field, so code reading imageView2 must check
        // for null unless the welcome constructor built the object.
        this.imageView2 = null;
        this.adsPlaceHolder = adsPlaceHolder;
    }

    /** fragment_welcome. */
    public TranslateBinding(ConstraintLayout rootView, MaterialButton btnContinue, WelcomeView cardOCR,
            WelcomeView cardTextTranslation, WelcomeView cardVoiceTranslation, Guideline guidelineCenter,
            Guideline guidelineTop, ImageView imageView2, TextView textView4, TextView textView5, View view3) {
        this.rootView = rootView;
        // Every picker field is null for the welcome screen, so dereferencing etSearchView or
        // either RecyclerView from it throws a NullPointerException.
        this.etSearchView = null;
        this.rcViewAllLang = null;
        this.rcViewRecentLang = null;
        this.tvCancel = null;
        this.tvRecentLang = null;
        this.btnContinue = btnContinue;
        this.imageView2 = imageView2;
        this.adsPlaceHolder = null;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
