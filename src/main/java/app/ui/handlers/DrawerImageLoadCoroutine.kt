/*
 * Binds a prepared Glide request to the drawer header image view; callers must be on the main
 * thread.
 */
package app.ui.handlers

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity

internal fun loadDrawerImage(request: RequestBuilder<Drawable>, activity: MainActivity) {
    request

        .into(activity.binding.navHeader.drawerImage)

}
