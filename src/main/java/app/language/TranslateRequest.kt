package app.language

import com.branetor.apps.core.sealed.UiState
import com.branetor.apps.di.RetrofitModule
import com.branetor.apps.domain.usecases.GetTranslationUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import remote.RemoteServiceWrapper

/**
 * Gen A's translate call (HomeFragment): the text goes through the program's GetTranslationUseCase
 * over RemoteServiceWrapper, from fromLoc ("auto" when null) to toLoc; the translation reaches
 * callback on the main thread. A failed request calls nothing.
 */
class TranslateRequest(text: String, toLoc: String?, fromLoc: String?, callback: (String) -> Unit) {
    init {
        // Each request builds its own Retrofit client and use case; nothing is shared between
        // requests.
        val useCase = GetTranslationUseCase(RemoteServiceWrapper(RetrofitModule.provideRemoteService(RetrofitModule.provideRetrofit()), 14))
        CoroutineScope(Dispatchers.Main).launch {
            // Only Success emissions reach callback, and data!! throws NullPointerException if a
            // Success carries null data.
            useCase(text, fromLoc ?: "auto", toLoc.orEmpty()).collect { if (it is UiState.Success) callback(it.data!!) }
        }
    }
}
