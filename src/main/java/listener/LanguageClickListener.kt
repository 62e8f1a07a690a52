package listener

import android.widget.ImageView

/** A tap on a language row: its position and its selection mark. */
fun interface LanguageClickListener {
    /**
     * As a fun interface, it can be given as a Kotlin lambda.
     */
    fun onLanguageClick(position: Int, imageView: ImageView)
}
