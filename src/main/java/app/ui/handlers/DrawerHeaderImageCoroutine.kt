/*
 * Builds a Glide request for a fixed drawable in the caller's context, then binds it on the main
 * dispatcher, where Glide requires into() to run.
 */
package app.ui.handlers

import com.bumptech.glide.Glide
import com.branetor.apps.translate.all.language.translator.R
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadDrawerHeaderImage(activity: MainActivity) {

    val requestBuilder = Glide.with(activity)

        .load(R.drawable.drawable_image)

    withContext(Dispatchers.Main) {

        loadDrawerImage(requestBuilder, activity)

    }

}
