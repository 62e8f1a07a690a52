/*
 * Binds the language picker's views. inflate builds the layout detached and passes it to bind,
 * which finds five required children by id in a fixed order. bind stops at the first one that is
 * absent and throws with its resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.branetor.apps.translate.all.language.translator.R;

/**
 * View binding of layout/language_selector, gen-A LanguageActivity's picker.
 */
public final class LanguageSelectorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivSelectedLanguage;
    public final EditText langSearch;
    public final RecyclerView recyclerLanguage;
    public final TextView tvCancel;
    public final TextView tvSelectedLanguage;

    /**
     * The constructor is private, so instances come only from bind, after every view has been
     * found.
     */
    private LanguageSelectorBinding(LinearLayout rootView, ImageView ivSelectedLanguage, EditText langSearch,
            RecyclerView recyclerLanguage, TextView tvCancel, TextView tvSelectedLanguage) {
        this.rootView = rootView;
        this.ivSelectedLanguage = ivSelectedLanguage;
        this.langSearch = langSearch;
        this.recyclerLanguage = recyclerLanguage;
        this.tvCancel = tvCancel;
        this.tvSelectedLanguage = tvSelectedLanguage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LanguageSelectorBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attach, the root gets no container layout params, and the
        // caller adds getRoot() itself.
        return bind(inflater.inflate(R.layout.language_selector, null, false));
    }

    public static LanguageSelectorBinding bind(View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the return to the throw below, with
        // id still set to the view just looked for.
        missingId:
        {
            // The order decides only which id is reported. If both langSearch and tvCancel were
            // missing, the error would name langSearch.
            id = R.id.ivSelectedLanguage;
            ImageView ivSelectedLanguage = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedLanguage == null) break missingId;
            id = R.id.langSearch;
            EditText langSearch = ViewBindings.findChildViewById(rootView, id);
            if (langSearch == null) break missingId;
            id = R.id.recyclerLanguage;
            RecyclerView recyclerLanguage = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLanguage == null) break missingId;
            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) break missingId;
            id = R.id.tvSelectedLanguage;
            TextView tvSelectedLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedLanguage == null) break missingId;
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new LanguageSelectorBinding((LinearLayout) rootView, ivSelectedLanguage, langSearch,
                    recyclerLanguage, tvCancel, tvSelectedLanguage);
        }
        // getResourceName gives the full resource name of the id, which is then used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
