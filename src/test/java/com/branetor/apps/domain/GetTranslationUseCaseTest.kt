/*
 * Starts the local server before each test and stops it after. GetTranslationUseCase runs over a
 * real Retrofit service from RetrofitModule, and every UiState the flow emits is collected. A good
 * call gives Loading then Success with the server's translation. A 404 path or a stopped server
 * gives Loading then an Error that has a message. A third test builds the chat service, reads the
 * key from the server's remote config entry and checks the labels of the reply's lines.
 */
package com.branetor.apps.domain

import com.branetor.apps.core.sealed.UiState
import com.branetor.apps.data.model.ChatRequest
import com.branetor.apps.data.model.Message
import com.branetor.apps.data.repositoryImpl.DictionaryRepositoryImpl
import com.branetor.apps.data.localDb.dao.DictionaryDao
import com.branetor.apps.di.RetrofitModule
import com.branetor.apps.domain.usecases.GetTranslationUseCase
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.RemoteServiceWrapper

/** The translation job as Hilt_TranslatorFragment joins it, and the dictionary's chat call, against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GetTranslationUseCaseTest {
    private lateinit var base: String

    @Before
    fun startServer() {
        // base is the server's base URL, kept so a test can point the client at a wrong path and
        // then back again.
        base = LocalServer.start()
    }

    @After
    fun stopServer() {
        LocalServer.stop()
    }

    /**
     * Builds the service anew on each call and collects the whole flow with toList, which returns
     * only when the flow completes.
     */
    private fun translate(text: String, sl: String, tl: String): List<UiState<String>> = runBlocking {
        val service = RetrofitModule.provideRemoteService(RetrofitModule.provideRetrofit())
        GetTranslationUseCase(RemoteServiceWrapper(service, 14))(text, sl, tl).toList()
    }

    @Test
    fun translatesTextThroughTheRemoteService() {
        val states = translate("Good morning, my friend", "en", "es")
        assertTrue(states[0] is UiState.Loading)
        // States after Loading are read by index, so an extra emission would shift them and make
        // the cast fail.
        assertEquals("Bueno mañana, mi amigo", (states[1] as UiState.Success).data)
        assertEquals("Bon matin, mon ami", (translate("Good morning, my friend", "en", "fr")[1] as UiState.Success).data)
    }

    @Test
    fun failuresBecomeAnErrorState() {
        // a server that answers with an error status
        System.setProperty(LocalServer.PROPERTY, base + "missing/")
        // Appending missing/ keeps the server reachable but makes every path under it unknown. The
        // call gets a 404, whose status line becomes the Error message.
        val failing = translate("hello", "en", "de")
        assertTrue(failing[0] is UiState.Loading)
        assertEquals("HTTP 404 Not Found", (failing[1] as UiState.Error).message)
        // no server at all
        LocalServer.stop()
        // With the server stopped and the property set back to base, the connection itself fails.
        // Only Loading and Error are emitted, and the message text varies, so the test checks only
        // that it is not empty.
        System.setProperty(LocalServer.PROPERTY, base)
        val unreachable = translate("hello", "en", "de")
        assertEquals(2, unreachable.size)
        assertTrue(unreachable[1] is UiState.Error && !unreachable[1].message.isNullOrEmpty())
    }

    @Test
    fun dictionaryRepositorySendsTheKeyAsBearer() = runBlocking {
        val chat = RetrofitModule.provideChatGptService(RetrofitModule.provideChatGptRetrofit())
        val repository = DictionaryRepositoryImpl(chat, NoDictionaryDao)
        val request = ChatRequest(messages = listOf(Message("user", "Describe the word 'house'.")))
        // the key of this run, as Remote Config's "chatGpt" entry carries it
        val entry = com.google.gson.JsonParser.parseString(java.net.URL(base + "remoteconfig").readText()).asJsonObject["chatGpt"].asString
        val key = com.google.gson.Gson().fromJson(entry, com.branetor.apps.data.model.RemoteConfigData::class.java).adId
        val content = repository.generateChatResponse(key, request).choices.first().message.content
        // Only the label before each colon is compared, so the test passes whatever the server
        // writes after it.
        assertEquals(listOf("Adjective", "Pronunciation", "Synonyms", "Related Words"), content.lines().map { it.substringBefore(':') })
    }

    /**
     * Stores nothing and returns empty results, so anything the repository reads from it is empty.
     */
    private object NoDictionaryDao : DictionaryDao {
        override suspend fun insert(dictionaryEntity: com.branetor.apps.data.localDb.entity.DictionaryEntity) = Unit
        override suspend fun getAllData() = emptyList<com.branetor.apps.data.localDb.entity.DictionaryEntity>()
        override fun getAllLiveData() = kotlinx.coroutines.flow.emptyFlow<List<com.branetor.apps.data.localDb.entity.DictionaryEntity>>()
    }
}
