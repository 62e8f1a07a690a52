/*
 * Hand-written bindings for the old premium and congrats layouts. Each resolves its views in its
 * constructor, so building one on a view that lacks a listed ID throws at once. BaseFragment
 * creates them by reflection through the single View constructor, and @JvmField exposes the views
 * as plain Java fields.
 */
package com.branetor.apps.translate.all.language.translator.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.branetor.apps.translate.all.language.translator.R

// The old build's view bindings of its premium and congrats screens.

class FragmentPremiumScreenNewBinding(private val root: View) : ViewBinding {
    /**
     * requireViewById throws IllegalArgumentException on a missing ID; fields initialize top to
     * bottom, so the first missing ID is the one reported.
     */
    @JvmField val imgLeft: ImageView = root.requireViewById(R.id.imgLeft)
    @JvmField val imgRight: ImageView = root.requireViewById(R.id.imgRight)
    @JvmField val imgCenter: ImageView = root.requireViewById(R.id.imgCenter)
    @JvmField val btnUpgrade: Button = root.requireViewById(R.id.btnUpgrade)
    @JvmField val btnRestore: TextView = root.requireViewById(R.id.btnRestore)
    @JvmField val btnClose: ImageView = root.requireViewById(R.id.btnClose)
    override fun getRoot() = root
}

class FragmentCongratsSubscriptionBinding(private val root: View) : ViewBinding {
    @JvmField val button1: Button = root.requireViewById(R.id.button1)
    @JvmField val button2: Button = root.requireViewById(R.id.button2)
    @JvmField val button3: Button = root.requireViewById(R.id.button3)
    override fun getRoot() = root
}
