package common

import java.io.IOException
import java.net.URLEncoder
import org.jsoup.Jsoup

/**
 * [text] from the language [from] into [to], as the translate page (/m) gives it, or null when the page
 * could not be read or has no result. It reads the web, so it runs off the main thread.
 */
fun translatePage(text: String, from: String, to: String): String? = try {
    // The base comes from the "translator.server" property and must end in "/". The text is
    // URL-encoded, but [from] and [to] are inserted raw.
    Jsoup.connect("${System.getProperty("translator.server", "https://translate.google.com/")}m?hl=en&sl=$from&tl=$to" +
        "&ie=UTF-8&prev=_m&q=${URLEncoder.encode(text, "UTF-8")}").get()
        .getElementsByClass("result-container").firstOrNull()?.text()
} catch (e: IOException) {
    // Only IOException, which includes Jsoup's HTTP status errors, becomes null. Other exceptions
    // propagate.
    null
}
