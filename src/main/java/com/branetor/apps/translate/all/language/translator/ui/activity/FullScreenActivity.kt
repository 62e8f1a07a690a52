/*
 * Copies the translation and its language label from the starting intent into two text views. It
 * then attaches click handlers, each built with this activity and the number 0, to the back and
 * copy views.
 */
package com.branetor.apps.translate.all.language.translator.ui.activity

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.handlers.ActionClickListener
import app.ui.handlers.FragmentClickListener
import com.branetor.apps.translate.all.language.translator.R

/**
 * Gen A's full-screen view of a translation: the text comes as the extra "OutputText" (home tab,
 * with "OutputLanguage") or "Conversation" (a conversation bubble); copy and back.
 */
class FullScreenActivity : AppCompatActivity() {
    lateinit var binding: Views

    /**
     * Views must be built after setContentView, because requireViewById throws when an id is not
     * in the view tree.
     */
    class Views(activity: Activity) {
        val tvOutputLanguage: TextView = activity.requireViewById(R.id.tvOutputLanguage)
        val tvOutputTextDescription: TextView = activity.requireViewById(R.id.tvOutputTextDescription)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen)
        binding = Views(this)
        binding.tvOutputLanguage.text = intent.getStringExtra("OutputLanguage")
        // When OutputText is absent the Conversation extra is used instead. With neither extra
        // present, the view shows no text.
        binding.tvOutputTextDescription.text = intent.getCharSequenceExtra("OutputText") ?: intent.getCharSequenceExtra("Conversation")
        requireViewById<TextView>(R.id.ivFullScreenBack).setOnClickListener(FragmentClickListener(this, 0))
        requireViewById<TextView>(R.id.ivFullScreenCopy).setOnClickListener(ActionClickListener(this, 0))
    }
}
