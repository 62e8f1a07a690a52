/*
 * Binds Language entries to item_language_preferences rows that show a flag, a name and a
 * background marking the selected entry. onCreateViewHolder finds the three child views and wraps
 * them in IncludedLayoutRefs. onBindViewHolder sets the name and loads item.flag with Glide. It
 * then chooses item_background_blue for selected items and item_background otherwise. Finally it
 * installs a MenuClickListener2 in mode 2, which sends the row's current adapter position to
 * listener.onLanguageClick. The constructor's context supplies the resources for the backgrounds.
 */
package app.click;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.branetor.apps.translate.all.language.translator.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import listeners.OnLanguageClickListener;

import app.model.Language;

import ui.binding.IncludedLayoutRefs;

import androidx.viewbinding.ViewBindings;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public OnLanguageClickListener listener;
    public List<Language> items = new ArrayList();
    /**
     * Used only to load the background drawables; Glide takes its context from the row view
     * instead.
     */
    public final Context context;

    public LanguageAdapter(OnLanguageClickListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
     public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater =
            LayoutInflater.from(parent.getContext());
        View view =
            inflater.inflate(R.layout.item_language_preferences,
                parent, false);
        // id tracks the lookup in progress, so the exception below names the first child that is
        // missing.
        int id = R.id.flag;
        View rootView = view;
        ImageView flag = (ImageView) ViewBindings.findChildViewById(view, R.id.flag);
        if (flag != null) {
            id = R.id.ivLanguageSelectors;
            ImageView ivSelectedLanguage =
                (ImageView) ViewBindings.findChildViewById(view, R.id.ivLanguageSelectors);
            if (ivSelectedLanguage != null) {

                    id = R.id.tvLanguage;
                    TextView textView =
                        (TextView) ViewBindings.findChildViewById(view, R.id.tvLanguage);
                    if (textView != null) {
                            // The inflated root is passed as both rootLayout and contentLayout, so
                            // the background and click handler set in onBindViewHolder cover the
                            // whole row.
                            IncludedLayoutRefs itemBinding =
                                new IncludedLayoutRefs(
                                    (ConstraintLayout) rootView,
                                    flag,
                                    ivSelectedLanguage,
                                    (ConstraintLayout) rootView,
                                    textView
                                );
                            return new LanguagePreferenceViewHolder(itemBinding);
                        }

            }
        }

        // Reached only when a child is missing; for example, a missing tvLanguage leaves id as
        // R.id.tvLanguage, and the message names it.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
            .concat(missingId));
    }

    @Override
     public int getItemCount() {
        return this.items.size();
    }

    @Override
     public long getItemId(int position) {
        // Ids equal positions, so they identify an entry only while the order of items stays
        // fixed.
        return (long) position;
    }

    @Override
     public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not reused across positions, while
        // onCreateViewHolder builds the same layout for all of them.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageAdapter languageAdapter = this;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Language item = (Language)
            languageAdapter.items.get(position);
        LanguagePreferenceViewHolder languagePreferenceViewHolder = (LanguagePreferenceViewHolder) holder;
        Intrinsics.checkNotNullParameter(item, "item");
        languagePreferenceViewHolder.binding.titleText.setText((CharSequence) item.name);
        // Glide loads the flag asynchronously, so the image may appear after this method returns.
        Glide
            .with(languagePreferenceViewHolder.binding.rootLayout.getContext())
            .load(item.flag)
            .into(languagePreferenceViewHolder.binding.imageView);
        ViewGroup contentLayout = (ViewGroup) languagePreferenceViewHolder.binding.contentLayout;
        Resources resources = languageAdapter.context.getResources();
        Drawable drawable;
        if (item.isSelected) {
            // newTheme starts out empty, so the drawable is resolved against a blank theme rather
            // than the activity's theme.
            Resources.Theme theme =
                languageAdapter.context.getResources().newTheme();

            drawable = resources.getDrawable(R.drawable.item_background_blue, theme);
        } else {
            Resources.Theme theme =
                languageAdapter.context.getResources().newTheme();

            drawable = resources.getDrawable(R.drawable.item_background, theme);
        }

        // The background is set on every bind, so a reused row always shows the current item's
        // selection state.
        contentLayout.setBackground(drawable);
        (languagePreferenceViewHolder.binding.contentLayout)
            .setOnClickListener(new MenuClickListener2(languageAdapter, languagePreferenceViewHolder, 2));
    }


    public final class LanguagePreferenceViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final IncludedLayoutRefs binding;
        public LanguagePreferenceViewHolder(IncludedLayoutRefs binding) {
            super(binding.rootLayout);
            this.binding = binding;

        }
    }
}
