/*
 * Base dialog fragment that inflates a view binding through an inflater function passed to its
 * constructor and runs coroutines on the main thread. Subclasses set up views in onBindingCreated,
 * which is posted to run after the view is created. Destroying the view cancels every coroutine
 * started from this dialog.
 */
package com.branetor.apps.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

open class BaseDialog<B : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B
) : DialogFragment(), CoroutineScope {
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Delegates to a main-dispatcher scope whose job is what onDestroyView cancels.
     */
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    var binding: B? = null
        private set

    open fun B.onBindingCreated() {}

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the root to the fragment machinery.
        binding = bindingInflater(inflater, container, false)
        return binding?.root
    }

    final override fun onDestroyView() {
        coroutineContext.cancel()
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs the setup hook once the view has been attached
        view.post {
            binding?.onBindingCreated()
        }
    }
}
