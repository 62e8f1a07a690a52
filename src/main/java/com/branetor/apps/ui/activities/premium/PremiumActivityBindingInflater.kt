/*
 * Inflates the premium layout without a parent and collects its views into an
 * ActivityPremiumBinding; PremiumActivity passes this function to its base class. Each child is
 * looked up by id in turn inside a labelled run block. The first missing child ends the block with
 * null, and the id variable, updated before every lookup, then names that view in the
 * NullPointerException thrown afterwards. Fourteen looked-up views plus the root go into the
 * binding, and the other fourteen lookups only check that a view is present and of the right type.
 */
package com.branetor.apps.ui.activities.premium

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.branetor.apps.databinding.ActivityPremiumBinding
import androidx.viewbinding.ViewBindings

internal object PremiumActivityBindingInflater : (LayoutInflater) -> ActivityPremiumBinding {
    override fun invoke(inflater: LayoutInflater) : ActivityPremiumBinding {
        // With a null parent and attachToRoot false, the root comes back detached, and its own
        // layout_ attributes are not resolved against any parent.
        val rootView = inflater.inflate(2131558442, null, false)
        // Id of the view that is looked up last; reported when it is missing
        var id = 2131361965
        val binding = run missing@{
            // findChildViewById searches the root's descendants and returns null when no view
            // carries the id; a view that exists but has another type fails the cast with
            // ClassCastException instead of reaching the null path.
            val cardFirst = ViewBindings.findChildViewById<View>(rootView, id) as MaterialCardView? ?: return@missing null
            id = 2131361966
            val cardSecond = ViewBindings.findChildViewById<View>(rootView, id) as MaterialCardView? ?: return@missing null
            id = 2131361967
            val cardThird = ViewBindings.findChildViewById<View>(rootView, id) as MaterialCardView? ?: return@missing null
            id = 2131362092
            // The result is discarded: this lookup only requires the view to exist with the right
            // type before the binding can be built.
            ViewBindings.findChildViewById<View>(rootView, id) as Flow? ?: return@missing null
            id = 2131362113
            ViewBindings.findChildViewById<View>(rootView, id) as Guideline? ?: return@missing null
            id = 2131362114
            ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362227
            ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362241
            ViewBindings.findChildViewById<View>(rootView, id) as ConstraintLayout? ?: return@missing null
            // The root itself is cast, not looked up, so a root of another type throws
            // ClassCastException rather than the missing-view error.
            val rootLayout = rootView as ConstraintLayout
            id = 2131362477
            ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362598
            val textOne = ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362599
            val textTwo = ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362600
            val textThree = ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362613
            ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362654
            val textFour = ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362655
            val textFive = ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362656
            val textSix = ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362773
            ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362774
            ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362781
            val mainButton = ViewBindings.findChildViewById<View>(rootView, id) as MaterialButton? ?: return@missing null
            id = 2131362783
            val optionTextFirst = ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362785
            val optionTextSecond = ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362789
            ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362793
            val iconImage = ViewBindings.findChildViewById<View>(rootView, id) as ImageView? ?: return@missing null
            id = 2131362794
            ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362795
            ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362807
            val optionTextThird = ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362815
            ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            id = 2131362854
            ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@missing null
            // The argument order has to match the binding's constructor, fifteen views from the
            // root layout to optionTextThird.
            ActivityPremiumBinding(
                rootLayout,
                cardFirst,
                cardSecond,
                cardThird,
                textOne,
                textTwo,
                textThree,
                textFour,
                textFive,
                textSix,
                mainButton,
                optionTextFirst,
                optionTextSecond,
                iconImage,
                optionTextThird
                )
        }
        // A null result can only come from a return@missing, so reaching the throw below means id
        // holds the first absent view.
        if (binding != null) {
            return binding
        }
        // Example: if the second card is missing, id was set to 2131361966 just before that
        // lookup, and that resource's name ends up in the message. getResourceName throws
        // Resources.NotFoundException for an id that is not a resource.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
