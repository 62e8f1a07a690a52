package remote

import com.branetor.apps.data.remoteService.TranslationApiService
import com.branetor.apps.domain.repository.RemoteRepository

/**
 * The RemoteRepository over Retrofit's TranslationApiService. `id` is the lambda selector the
 * shrinker gave the merged class (14 = this repository); it picks nothing else here.
 */
class RemoteServiceWrapper(private val service: TranslationApiService, private val id: Int) : RemoteRepository {
    // The use case passes (client, text, sl, tl, dt); the web API takes the text as q after tl.
    override suspend fun translateText(client: String, text: String, sourceLanguage: String, targetLanguage: String, dataType: String): Array<Any?> =
        service.translateText(client, sourceLanguage, targetLanguage, text, dataType)
}
