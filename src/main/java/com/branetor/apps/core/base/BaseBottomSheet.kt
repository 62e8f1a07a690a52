/*
 * Base bottom sheet that inflates a view binding through an inflater function passed to its
 * constructor and exposes it to subclasses. The lifecycle overrides are final, so subclasses
 * customize only through onInitArguments, onBindingCreated and onBindingDestroyed. It also acts as
 * a coroutine scope on the main thread, and that scope's job is cancelled when the view is
 * destroyed.
 */
package com.branetor.apps.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

open class BaseBottomSheet<B : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B
) : BottomSheetDialogFragment(), CoroutineScope {
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Delegates to the main-dispatcher scope, so coroutines launched from a subclass run on the UI
     * thread and share that scope's job.
     */
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    var binding: B? = null
        private set

    open fun onInitArguments(arguments: Bundle?) {}
    open fun B.onBindingCreated() {}
    open fun B.onBindingDestroyed() {}

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = bindingInflater(inflater, container, false)
        return binding?.root
    }

    final override fun onDestroyView() {
        coroutineContext[Job]?.cancel()
        // The teardown hook runs before the fragment's own view teardown.
        binding?.onBindingDestroyed()
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs the setup hooks once the view has been attached
        view.post {
            onInitArguments(arguments)
            binding?.let {
                it.onBindingCreated()
            }
        }
    }
}
