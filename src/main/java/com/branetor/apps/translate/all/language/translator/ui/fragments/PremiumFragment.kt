/*
 * Shows the premium screen. onCreateView inflates its layout, looks up twelve child views in a
 * fixed order and builds a binding from them; it throws with the resource name of the first view
 * that is missing. onViewCreated hides the host activity's banner, sets click listeners on the
 * background, cancel and crown images, and starts an endless pulse on the cancel image.
 * onDestroyView stops the pulse and shows the banner again, so the banner stays hidden while this
 * view exists.
 */
package com.branetor.apps.translate.all.language.translator.ui.fragments

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity
import app.language.AdConfig
import app.language2.BasePremiumFragment
import app.language2.PremiumCloseListener
import app.click.ClickHandler
import ui.binding.PremiumFragmentBinding
import androidx.viewbinding.ViewBindings as ViewLookup

class PremiumFragment : BasePremiumFragment() {

    /**
     * lateinit and set on each successful onCreateView. Reading it before the first one throws
     * UninitializedPropertyAccessException, and onDestroyView does not clear it.
     */
    private lateinit var binding: PremiumFragmentBinding
    var premiumHelper: AdConfig? = null

    /** The cancel icon's pulse, running while the view lives. */
    private var pulse: ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with a null parent, so the XML root's layout attributes are not resolved
        // against a container. The fragment host attaches the returned view.
        val view = layoutInflater.inflate(R.layout.premium_screen_new, null, false)
        // missingId moves to each id just before its lookup, so when a lookup returns null the
        // final throw names that view.
        var missingId = R.id.ivBackgroundPremium
        // Each lookup is cast with "as T?". A null result passes through to the null check, but a
        // view of the wrong type throws ClassCastException here.
        val ivBackgroundPremium = ViewLookup.findChildViewById(view, R.id.ivBackgroundPremium) as ImageView?
        if (ivBackgroundPremium != null) {
            missingId = R.id.ivCancel
            val ivCancel = ViewLookup.findChildViewById(view, R.id.ivCancel) as ImageView?
            if (ivCancel != null) {
                missingId = R.id.ivCrown
                val ivCrown = ViewLookup.findChildViewById(view, R.id.ivCrown) as ImageView?
                if (ivCrown != null) {
                    missingId = R.id.textView
                    val textView = ViewLookup.findChildViewById(view, R.id.textView) as TextView?
                    if (textView != null) {
                        missingId = R.id.textView2
                        val textView2 = ViewLookup.findChildViewById(view, R.id.textView2) as TextView?
                        if (textView2 != null) {
                            missingId = R.id.tvCameraTranslationPremium
                            val tvCameraTranslationPremium =
                                ViewLookup.findChildViewById(view, R.id.tvCameraTranslationPremium) as TextView?
                            if (tvCameraTranslationPremium != null) {
                                missingId = R.id.tvContinue
                                val tvContinue = ViewLookup.findChildViewById(view, R.id.tvContinue) as MaterialButton?
                                if (tvContinue != null) {
                                    missingId = R.id.tvDescPremium
                                    val tvDescPremium = ViewLookup.findChildViewById(view, R.id.tvDescPremium) as TextView?
                                    if (tvDescPremium != null) {
                                        missingId = R.id.tvLanguagesPremium
                                        val tvLanguagesPremium =
                                            ViewLookup.findChildViewById(view, R.id.tvLanguagesPremium) as TextView?
                                        if (tvLanguagesPremium != null) {
                                            missingId = R.id.tvOCRPremium
                                            val tvOCRPremium =
                                                ViewLookup.findChildViewById(view, R.id.tvOCRPremium) as TextView?
                                            if (tvOCRPremium != null) {
                                                missingId = R.id.tvRemoveAdPremium
                                                val tvRemoveAdPremium =
                                                    ViewLookup.findChildViewById(view, R.id.tvRemoveAdPremium) as TextView?
                                                if (tvRemoveAdPremium != null) {
                                                    missingId = R.id.tvTermPolicyPremium
                                                    val tvTermPolicyPremium =
                                                        ViewLookup.findChildViewById(view, R.id.tvTermPolicyPremium) as TextView?
                                                    if (tvTermPolicyPremium != null) {
                                                        // The root must be a ConstraintLayout. The twelve
                                                        // views are passed in the same order they were
                                                        // found.
                                                        binding = PremiumFragmentBinding(
                                                            view as ConstraintLayout,
                                                            ivBackgroundPremium,
                                                            ivCancel,
                                                            ivCrown,
                                                            textView,
                                                            textView2,
                                                            tvCameraTranslationPremium,
                                                            tvContinue,
                                                            tvDescPremium,
                                                            tvLanguagesPremium,
                                                            tvOCRPremium,
                                                            tvRemoveAdPremium,
                                                            tvTermPolicyPremium
                                                        )
                                                        return binding.root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every null lookup falls out of the nested ifs to this throw.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity is cast to MainActivity in both onViewCreated and onDestroyView, so this
        // fragment works only when hosted by MainActivity.
        val mainActivity = activity as MainActivity
        // The banner is hidden while this screen has a view and shown again in onDestroyView.
        // These two calls must stay paired.
        mainActivity.setBannerHidden(true)

        // The background image and the crown get handlers built with the same argument, 5, but
        // from two different ClickHandler classes. This line uses the fully qualified app.ui one;
        // the crown uses the imported app.click one.
        binding.ivBackgroundPremium.setOnClickListener(app.ui.ClickHandler(this, 5))

        // The cancel image gets its own close listener, on the same view the pulse animates below.
        binding.ivCancel.setOnClickListener(PremiumCloseListener(this))
        binding.ivCrown.setOnClickListener(ClickHandler(this, 5))

        // Only end values are given, so each axis animates from the image's current scale to 1.2.
        // Starting from 1.0, the image grows by 20 percent and then shrinks back.
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.2f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.2f)
        // The animation reverses and repeats forever, so one cycle of grow and shrink takes 1200
        // ms. onDestroyView cancels it.
        val pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.ivCancel, scaleX, scaleY).apply {
            duration = 600
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        // Started, then stored in pulse so onDestroyView can reach it.
        pulseAnimator.start()
        pulse = pulseAnimator
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // cancel stops the animation at whatever scale it has reached; it does not reset the image
        // to 1.0.
        pulse?.cancel()
        val mainActivity = activity as MainActivity
        // Shows the banner hidden in onViewCreated. The cast throws if activity is already null at
        // this point.
        mainActivity.setBannerHidden(false)
    }
}
