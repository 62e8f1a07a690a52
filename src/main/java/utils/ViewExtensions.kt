package utils

import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import com.bumptech.glide.b_2

/** The app's helpers of b_2 in extension form. */
fun View.gone() = b_2.z(this)

fun View.visible() = b_2.V(this)

fun View.clickListener(action: () -> Unit) = b_2.T(this, action)

fun Context.isNetworkAvailable(): Boolean = b_2.F(this)

fun ComponentActivity.addOnBackPressedCallback(action: () -> Unit) = b_2.K(this, action)
