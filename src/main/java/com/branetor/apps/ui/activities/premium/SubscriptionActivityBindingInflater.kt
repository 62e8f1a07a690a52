/*
 * Inflates the subscription splash layout and gathers its views into an
 * ActivityPremiumSplashBinding for SubscriptionActivity's base class. Twenty-one child ids are
 * checked one after another inside a labelled run block. The first absent id makes the block yield
 * null, so the code after it can throw a NullPointerException carrying that id's resource name.
 * Only seven of the children, plus the root cast to ConstraintLayout, reach the binding.
 */
package com.branetor.apps.ui.activities.premium

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.button.MaterialButton
import com.branetor.apps.databinding.ActivityPremiumSplashBinding
import androidx.viewbinding.ViewBindings

internal object SubscriptionActivityBindingInflater : (LayoutInflater) -> ActivityPremiumSplashBinding {
    override fun invoke(inflater: LayoutInflater) : ActivityPremiumSplashBinding {
        // Inflated with no parent and attachToRoot false, so attaching the returned root is left
        // to the caller.
        val rootView = inflater.inflate(2131558443, null, false)
        // Id of the view that is looked up last; reported when it is missing
        var id = 2131362040
        val binding = run missing@{
            // These two lookups have no cast, so any View subclass is accepted for viewFirst and
            // viewSecond; every later typed lookup throws ClassCastException if the view exists
            // with another type.
            val viewFirst = ViewBindings.findChildViewById<View>(rootView, id) ?: return@missing null
            id = 2131362041
            val viewSecond = ViewBindings.findChildViewById<View>(rootView, id) ?: return@missing null
            id = 2131362112
            // Discarded results such as this Guideline only have to be present and of the cast
            // type.
            ViewBindings.findChildViewById<View>(rootView, id) as Guideline? ?: return@missing null
            id = 2131362146
            val iconImage = ViewBindings.findChildViewById<View>(rootView, id) as ImageView? ?: return@missing null
            id = 2131362170
            ViewBindings.findChildViewById<View>(rootView, id) as ImageView? ?: return@missing null
            id = 2131362171
            ViewBindings.findChildViewById<View>(rootView, id) as ImageView? ?: return@missing null
            id = 2131362172
            ViewBindings.findChildViewById<View>(rootView, id) as ImageView? ?: return@missing null
            id = 2131362175
            ViewBindings.findChildViewById<View>(rootView, id) as ImageView? ?: return@missing null
            id = 2131362215
            val mainButton = ViewBindings.findChildViewById<View>(rootView, id) as MaterialButton? ?: return@missing null
            // The cast comes only after mainButton is found, so a missing earlier view is reported
            // before a wrongly typed root can throw ClassCastException.
            val rootLayout = rootView as ConstraintLayout
            id = 2131362771
            ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362773
            ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362776
            ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362784
            val optionTextFirst = ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362795
            ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362799
            ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362800
            ViewBindings.findChildViewById<View>(rootView, id) as ImageView? ?: return@missing null
            id = 2131362801
            val optionTextSecond = ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362808
            val optionTextThird = ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362815
            ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362816
            ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362817
            ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            // Eight arguments, in the order the binding's constructor declares them.
            ActivityPremiumSplashBinding(
                rootLayout,
                viewFirst,
                viewSecond,
                iconImage,
                mainButton,
                optionTextFirst,
                optionTextSecond,
                optionTextThird
                )
        }
        if (binding != null) {
            return binding
        }
        // This line is reached only after a return@missing; for example, a missing mainButton
        // leaves id at 2131362215. getResourceName throws Resources.NotFoundException if the id is
        // not a resource.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
