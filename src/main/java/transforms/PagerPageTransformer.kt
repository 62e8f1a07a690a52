package transforms

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/** Gen-A MainFragment's tab pages fade as they slide out of view. */
class PagerPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Example: position 0.25 or -0.25 gives alpha 0.75. At ±1 and beyond the page is fully
        // transparent.
        page.alpha = if (abs(position) >= 1f) 0f else 1f - abs(position)
    }
}
