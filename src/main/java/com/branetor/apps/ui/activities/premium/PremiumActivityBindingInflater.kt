package com.branetor.apps.ui.activities.premium

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import databinding.ActivityPremiumBinding
import views.ChildViewFinder

/**
 * Builds the binding for the three-card layout. Every listed view is required, including those
 * whose result is thrown away, and a missing one aborts the build.
 */
internal object PremiumActivityBindingInflater : (LayoutInflater) -> ActivityPremiumBinding {
    override fun invoke(inflater: LayoutInflater) : ActivityPremiumBinding {
        // The layout is inflated with no parent and not attached. The caller is responsible for
        // adding the root view to the window.
        val rootView = inflater.inflate(2131558442, null, false)
        // Id of the view that is looked up last; reported when it is missing
        var id = 2131361965
        // Lookups run in the order written. The first null result leaves the block with null, and
        // id still holds that view's id for the error message.
        val binding = run missing@{
            val cardFirst = ChildViewFinder.find(id, rootView) as MaterialCardView? ?: return@missing null
            id = 2131361966
            val cardSecond = ChildViewFinder.find(id, rootView) as MaterialCardView? ?: return@missing null
            id = 2131361967
            val cardThird = ChildViewFinder.find(id, rootView) as MaterialCardView? ?: return@missing null
            id = 2131362092
            // This result is not kept. The lookup only checks that the view exists.
            ChildViewFinder.find(id, rootView) as Flow? ?: return@missing null
            id = 2131362113
            ChildViewFinder.find(id, rootView) as Guideline? ?: return@missing null
            id = 2131362114
            ChildViewFinder.find(id, rootView) as TextView? ?: return@missing null
            id = 2131362227
            ChildViewFinder.find(id, rootView) as TextView? ?: return@missing null
            id = 2131362241
            ChildViewFinder.find(id, rootView) as ConstraintLayout? ?: return@missing null
            // This is a hard cast. A root of any other type throws ClassCastException here rather
            // than the missing-view error below.
            val rootLayout = rootView as ConstraintLayout
            id = 2131362477
            ChildViewFinder.find(id, rootView) as TextView? ?: return@missing null
            id = 2131362598
            val textOne = ChildViewFinder.find(id, rootView) as TextView? ?: return@missing null
            id = 2131362599
            val textTwo = ChildViewFinder.find(id, rootView) as TextView? ?: return@missing null
            id = 2131362600
            val textThree = ChildViewFinder.find(id, rootView) as TextView? ?: return@missing null
            id = 2131362613
            ChildViewFinder.find(id, rootView) as TextView? ?: return@missing null
            id = 2131362654
            val textFour = ChildViewFinder.find(id, rootView) as TextView? ?: return@missing null
            id = 2131362655
            val textFive = ChildViewFinder.find(id, rootView) as TextView? ?: return@missing null
            id = 2131362656
            val textSix = ChildViewFinder.find(id, rootView) as TextView? ?: return@missing null
            id = 2131362773
            ChildViewFinder.find(id, rootView) as TextView? ?: return@missing null
            id = 2131362774
            ChildViewFinder.find(id, rootView) as TextView? ?: return@missing null
            id = 2131362781
            val mainButton = ChildViewFinder.find(id, rootView) as MaterialButton? ?: return@missing null
            id = 2131362783
            val optionTextFirst = ChildViewFinder.find(id, rootView) as TextView? ?: return@missing null
            id = 2131362785
            val optionTextSecond = ChildViewFinder.find(id, rootView) as TextView? ?: return@missing null
            id = 2131362789
            ChildViewFinder.find(id, rootView) as TextView? ?: return@missing null
            id = 2131362793
            val iconImage = ChildViewFinder.find(id, rootView) as ImageView? ?: return@missing null
            id = 2131362794
            ChildViewFinder.find(id, rootView) as TextView? ?: return@missing null
            id = 2131362795
            ChildViewFinder.find(id, rootView) as TextView? ?: return@missing null
            id = 2131362807
            val optionTextThird = ChildViewFinder.find(id, rootView) as TextView? ?: return@missing null
            id = 2131362815
            ChildViewFinder.find(id, rootView) as TextView? ?: return@missing null
            id = 2131362854
            ChildViewFinder.find(id, rootView) as TextView? ?: return@missing null
            // This is reached only when every lookup above returned a view. Its arguments must
            // follow the constructor's parameter order.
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
        if (binding != null) {
            return binding
        }
        // getResourceName throws Resources.NotFoundException if the id is not known to these
        // resources, which replaces the intended message.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
