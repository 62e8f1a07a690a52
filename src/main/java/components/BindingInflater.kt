package components

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Inflates [layoutId]'s binding for [activity] ([kind] is the merged lambda's index). */
class BindingInflater(private val layoutId: Int, private val kind: Int, private val activity: Activity) : () -> ViewDataBinding {
    /**
     * Inflated with no parent and not attached, so the caller must add the root view itself.
     */
    override fun invoke(): ViewDataBinding = DataBindingUtil.inflate(activity.layoutInflater, layoutId, null, false)
}
