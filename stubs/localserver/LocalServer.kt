// Stand-in for the web services the app calls (Google's translate_a/single, its /m page and translate_tts, OpenAI's v1/chat/completions,
// and the Remote Config server's values at /remoteconfig), computed on this machine.
package localserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin

/**
 * One HTTP server on 127.0.0.1. start() opens it on a free port, points the app at it through the
 * system property `translator.server` and returns that base URL; stop() closes it.
 */
object LocalServer {
    const val PROPERTY = "translator.server"

    private var server: HttpServer? = null
    private val gson = Gson()
    private val gsonWithNulls = GsonBuilder().serializeNulls().create()

    /** The chat key of this run: handed out only in the config values at /remoteconfig, the one key /v1/chat/completions takes. */
    private val chatKey = "local-" + java.util.UUID.randomUUID()

    /** languages of the glossary's columns, and its rows: the same word in each of them */
    private val glossary: Pair<List<String>, List<List<String>>> by lazy {
        val lines = File("stubs/localserver/glossary.tsv").readLines().filter { it.isNotBlank() }.map { it.split('\t') }
        lines.first() to lines.drop(1)
    }

    @JvmStatic
    @Synchronized
    fun start(): String {
        val http = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                try {
                    handle(exchange)
                } finally {
                    exchange.close()
                }
            }
            start()
        }
        server = http
        return baseUrl(http).also { System.setProperty(PROPERTY, it) }
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun baseUrl(http: HttpServer) = "http://127.0.0.1:${http.address.port}/"

    private fun handle(exchange: HttpExchange) {
        val query = parseQuery(exchange.requestURI.rawQuery)
        when (exchange.requestURI.path) {
            "/translate_a/single" -> {
                val q = query["q"] ?: ""
                val sl = query["sl"] ?: "auto"
                // The third item echoes sl, so "auto" comes back as "auto", where Google gives the
                // detected language.
                val body = listOf(listOf(listOf(translate(q, sl, query["tl"] ?: ""), q, null, null, 1)), null, sl)
                send(exchange, 200, "application/json; charset=UTF-8", gsonWithNulls.toJson(body).toByteArray())
            }
            "/m" -> {
                val result = translate(query["q"] ?: "", query["sl"] ?: "auto", query["tl"] ?: "")
                    .replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                val page = "<html><body><div class=\"result-container\">$result</div></body></html>"
                send(exchange, 200, "text/html; charset=UTF-8", page.toByteArray())
            }
            "/translate_tts" -> send(exchange, 200, "audio/wav", speech(query["q"] ?: "", query["tl"] ?: ""))
            "/v1/chat/completions" -> chat(exchange)
            // Remote Config's values for this machine, as the app's entries hold them: key -> the JSON of a RemoteConfigData
            "/remoteconfig" -> send(exchange, 200, "application/json", gson.toJson(mapOf("chatGpt" to gson.toJson(mapOf("adId" to chatKey, "show" to true)))).toByteArray())
            else -> send(exchange, 404, "text/plain", "Not found".toByteArray())
        }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    /** Word by word through the glossary (either direction of any two of its languages; "auto": the one that knows most of the words); unknown words pass through. */
    private fun translate(text: String, sl: String, tl: String): String {
        val (langs, rows) = glossary
        val known = { i: Int -> Regex("\\p{L}+").findAll(text).count { m -> rows.any { it[i].equals(m.value, true) } } }
        val from = if (sl == "auto") langs.indices.maxBy(known) else langs.indexOf(sl.substringBefore('-').lowercase())
        val to = langs.indexOf(tl.substringBefore('-').lowercase())
        if (from < 0 || to < 0 || from == to) return text
        val words = HashMap<String, String>()
        rows.forEach { row -> words.putIfAbsent(row[from].lowercase(), row[to]) }
        return Regex("\\p{L}+(?:'\\p{L}+)?").replace(text) { m ->
            val word = m.value
            val found = words[word.lowercase()] ?: return@replace word
            when {
                word.length > 1 && word.all { it.isUpperCase() } -> found.uppercase()
                word[0].isUpperCase() -> found.replaceFirstChar { it.uppercase() }
                else -> found
            }
        }
    }

    /** A mono 8 kHz WAV: 60 ms of tone per character (at most 5 s), its pitch set by the language. */
    private fun speech(text: String, language: String): ByteArray {
        // Gives a WAV sine tone rather than speech, where Google's translate_tts answers with MP3
        // audio.
        val rate = 8000
        val samples = rate * minOf(5000, 60 * maxOf(1, text.length)) / 1000
        val pitch = 300 + Math.floorMod(language.hashCode(), 400)
        val data = ByteBuffer.allocate(samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until samples) data.putShort((sin(2 * PI * pitch * i / rate) * 8000).toInt().toShort())
        val out = ByteArrayOutputStream()
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2)
        out.write(header.array())
        out.write(data.array())
        return out.toByteArray()
    }

    private fun chat(exchange: HttpExchange) {
        val auth = exchange.requestHeaders.getFirst("Authorization").orEmpty()
        // Only this run's chatKey is accepted, and the reply is built from the glossary rather
        // than by a model.
        if (exchange.requestMethod != "POST" || auth != "Bearer $chatKey") {
            val error = mapOf("error" to mapOf("message" to "Missing or invalid API key", "type" to "invalid_request_error"))
            return send(exchange, 401, "application/json", gson.toJson(error).toByteArray())
        }
        val request = JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
        val asked = request.getAsJsonArray("messages").map { it.asJsonObject }
            .lastOrNull { it.get("role").asString == "user" }?.get("content")?.asString.orEmpty()
        val word = Regex("'([^']*)'").find(asked)?.groupValues?.get(1) ?: asked.trim()
        val reply = mapOf("choices" to listOf(mapOf("message" to mapOf("role" to "assistant", "content" to describe(word)))))
        send(exchange, 200, "application/json", gson.toJson(reply).toByteArray())
    }

    /** The four labelled lines the dictionary screen reads, made from the word itself and the glossary. */
    private fun describe(word: String): String {
        val w = word.lowercase()
        val cap = w.replaceFirstChar { it.uppercase() }
        val (_, rows) = glossary
        val row = rows.firstOrNull { it[0] == w }
        // synonyms: the English words that share a translation with this one
        val synonyms = rows.filter { other -> other[0] != w && row != null && (1 until row.size).any { other[it] == row[it] } }
            .map { it[0] }.take(3).ifEmpty { listOf(cap) }.joinToString(", ")
        val related = rows.map { it[0] }.filter { it != w && it.firstOrNull() == w.firstOrNull() }.take(3)
        val syllables = Regex("[^aeiouy]*[aeiouy]+(?:[^aeiouy]*$|[^aeiouy](?=[^aeiouy]))?").findAll(w).map { it.value }.toList()
        val pronunciation = syllables.mapIndexed { i, s -> if (i == 0) s.uppercase() else s }.joinToString("-").ifEmpty { w.uppercase() }
        return "Adjective: ${cap}ful, ${cap}less, $cap-like\n" +
            "Pronunciation: $pronunciation\n" +
            "Synonyms: $synonyms\n" +
            "Related Words: ${related.ifEmpty { listOf(cap) }.joinToString(", ")}"
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }
}
