/*
 * Shows a searchable list of the languages in AppState.languages and stores the one the user
 * picks. onCreate reads the "isType" and "isSelected" extras, fills the RecyclerView through
 * setupLanguageList, and shows the current language's name and flag in the header. Each edit of
 * the search field swaps in a new adapter, holding either the full list or the names that match
 * the query, and onTouch clears the field when its right-hand icon is tapped. The adapter calls
 * back onLanguageSelected, which turns the chosen code into its index in AppState.languages and
 * passes it to pref.h or pref.i, depending on isSelected.
 */
package com.branetor.apps.translate.all.language.translator.ui.activity

import app.click.CountryAdapter2
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.BaseActivity
import ui.binding.LanguageSelectorBinding
import app.ui.ClickHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.branetor.apps.translate.all.language.translator.R
import app.language.AppState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.CountryClickListener
import app.model.Language
import prefs.PreferenceStore

/**
 * The activity passes itself to CountryAdapter2 as the CountryClickListener, and it also handles
 * touches on the search field.
 */
class LanguageActivity :
    BaseActivity(), CountryClickListener,
    View.OnTouchListener {
    private lateinit var binding: LanguageSelectorBinding
    private lateinit var list: ArrayList<Language>
    /**
     * A fresh list is assigned on every edit, so its identity marks the latest search, and an
     * older search's results never reach the adapter.
     */
    private lateinit var filteredList: ArrayList<Language>
    /**
     * onCreate overwrites this from the "isSelected" extra, which is false when missing; true
     * means pref.h is written and pref.e picks the header, false means pref.i and pref.f.
     */
    private var isSelected = true
    private var type: String = ""
    private lateinit var languageRecyclerView: RecyclerView

    @Inject
    lateinit var pref: PreferenceStore

    /**
     * Does nothing when no view has focus; otherwise it hides the soft keyboard for the focused
     * view's window.
     */
    private fun hideKeyboard() {
        val view = currentFocus
        if (view != null) {
            val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)
            imm!!.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Each call builds a new CountryAdapter2 over the given list and reassigns the layout manager,
     * so the RecyclerView shows exactly that list.
     */
    private fun setupLanguageList(languages: ArrayList<Language>) {
        languageRecyclerView = binding.recyclerLanguage
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        languageRecyclerView.setHasFixedSize(true)
        languageRecyclerView.layoutManager = linearLayoutManager
        val adapter = CountryAdapter2(this, this, languages)
        binding.recyclerLanguage.adapter = adapter
    }

    /**
     * The position is ignored because it counts rows in the list on screen, which may be filtered;
     * an item shown at row 0 whose code sits at index 12 in AppState.languages stores 12.
     */
    override fun onLanguageSelected(position: Int, code: String) {
        // Position of the last language with this code, 0 when none matches
        var savedlanguageCode = 0
        AppState.languages.forEachIndexed { index, language ->
            if (language.code == code) {
                savedlanguageCode = index
            }
        }
        // isSelected decides which preference gets the index, and the keyboard is hidden either
        // way.
        if (isSelected) {
            pref.h(savedlanguageCode)
            hideKeyboard()
        } else {
            pref.i(savedlanguageCode)
            hideKeyboard()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LanguageSelectorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        binding.tvCancel.setOnClickListener(ClickHandler(this, 2))
        // Without extras the activity stops here, so the list, header and search field are never
        // set up; only the cancel button works.
        val bundle = intent.extras ?: return
        type = bundle.getString("isType", "Default")
        if (type == "from") {
            pref.e()
        } else if (type == "to") {
            pref.f()
        }

        list = AppState.languages
        // A missing extra reads as false, which selects the pref.i and pref.f branches below.
        isSelected = bundle.getBoolean("isSelected", false)
        type = bundle.getString("isType", "Default")

        setupLanguageList(list)

        // When both values are 0, pref.h gets DEFAULT_POSITION and pref.i gets 86 before the
        // header reads them back.
        if (pref.e() == 0 && pref.f() == 0) {
            pref.h(DEFAULT_POSITION)
            pref.i(86)
        } else {
            pref.e()
            pref.f()
        }

        // The value from pref.e() or pref.f() is used as an index into AppState.languages, so it
        // must lie within that list's range.
        if (isSelected) {
            binding.tvSelectedLanguage.text = AppState.languages[pref.e()].name
            CoroutineScope(Dispatchers.IO).launch {
                // The request is built here and only attached to the view on the main thread
                val request = Glide.with(this@LanguageActivity)
                    .load(AppState.languages[pref.e()].flagRes)
                    .placeholder(R.drawable.round_swap)
                    .error(R.drawable.round_swap)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                // Glide's into must run on the main thread.
                withContext(Dispatchers.Main) {
                    request.into(binding.ivSelectedLanguage)
                }
            }
        } else {
            binding.tvSelectedLanguage.text = AppState.languages[pref.f()].name
            CoroutineScope(Dispatchers.IO).launch {
                val request = Glide.with(this@LanguageActivity)
                    .load(AppState.languages[pref.f()].flagRes)
                    .placeholder(R.drawable.round_swap)
                    .error(R.drawable.round_swap)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                withContext(Dispatchers.Main) {
                    request.into(binding.ivSelectedLanguage)
                }
            }
        }

        // Touches on the search field go to onTouch, which watches for taps on the clear icon.
        binding.langSearch.setOnTouchListener(this)

        binding.langSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // A new list is made on every edit, and this edit's search fills it, with the
                // query as typed now, from an IO coroutine.
                filteredList = ArrayList()
                val found = filteredList
                val query = s.toString()
                // Non-empty text starts a search and shows the clear icon; empty text shows the
                // search icon and restores the full list.
                if (s.toString() != "") {
                    val search = CoroutineScope(Dispatchers.IO).launch {
                        for (language in list) {
                            // The match is a case-insensitive substring test on the name, so "en"
                            // matches both "English" and "French".
                            if (language.name.contains(query, true)) {
                                found.add(language)
                            }
                        }
                    }
                    binding.langSearch.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.icon_clear,
                        0
                    )
                    // The adapter gets the list once the search is done, and only if no later edit
                    // has replaced it.
                    CoroutineScope(Dispatchers.Main).launch {
                        // join suspends until the search ends without blocking the main thread; if
                        // "e" is followed quickly by "en", the "e" results are dropped.
                        search.join()
                        if (found === filteredList) setupLanguageList(found)
                    }
                } else {
                    binding.langSearch.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_search_gray,
                        0
                    )
                    setupLanguageList(list)
                }
            }
        })
    }

    /**
     * Returns true only when it clears the field; false lets the EditText handle the touch as
     * usual.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event!!.action == MotionEvent.ACTION_UP) {
            try {
                // Treats a release within the right drawable's width from the field's right edge
                // as a tap on that icon; x and the width are both the field's own coordinates.
                if (event.x >= binding.langSearch.width - binding.langSearch.compoundDrawables[2].bounds.width()) {
                    // With a 600 px field and a 48 px icon, a release at x 560 clears the text,
                    // and the watcher then restores the full list and the search icon.
                    binding.langSearch.text.clear()
                    return true
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
        return false
    }

    companion object {
        /**
         * Written through pref.h on first use, when both stored values are 0.
         */
        const val DEFAULT_POSITION = 0
    }
}
