/*
 * Each extension passes its receiver and arguments to the matching AppHelpers method and returns
 * whatever that method returns.
 */
package utils

import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import com.branetor.apps.core.utills.AppHelpers

/** AppHelpers in extension form. */
fun View.gone() = AppHelpers.gone(this)

fun View.visible() = AppHelpers.visible(this)

fun View.clickListener(action: () -> Unit) = AppHelpers.setSafeClickListener(this, action)

/**
 * Any Context works as the receiver, an activity or the application alike.
 */
fun Context.isNetworkAvailable(): Boolean = AppHelpers.isNetworkAvailable(this)

fun ComponentActivity.addOnBackPressedCallback(action: () -> Unit) = AppHelpers.addBackPressedCallback(this, action)
