/*
 * Inflates a data-bound layout once per fragment instance and keeps its root view when the view is
 * destroyed, rebinding that view on later onCreateView calls. onViewCreated calls
 * onFirstViewCreated only for the first view of an instance, and setupViews for every view.
 */
package app.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.branetor.apps.translate.all.language.translator.ui.activity.MainActivity
import com.branetor.apps.translate.all.language.translator.ui.activity.SplashActivity
import prefs.FragmentHelper

abstract class BindingFragment<T : ViewDataBinding>(
    @LayoutRes private val layoutId: Int
) : NavigationFragment() {

    @JvmField var binding: T? = null
    var initialized = false

    var rootView: View? = null

    /**
     * The first read dereferences binding, so it must come after onCreateView; the context, and
     * the activities cast from it below, then stay cached for the fragment's lifetime.
     */
    private val contextLazy = lazy { binding!!.root.context }
    fun getHostContext(): Context = contextLazy.value
    private val activityLazy = lazy { getHostContext() as Activity }

    private val mainActivityLazy = lazy { getHostActivity() as MainActivity }
    private val splashActivityLazy = lazy { getHostActivity() as SplashActivity }

    @JvmField val helper = FragmentHelper()
    fun getHostActivity(): Activity = activityLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // rootView outlives onDestroyView, so a returning fragment rebinds the kept view and
        // detaches it from its old parent, because a view that still has a parent cannot be added
        // to the new container.
        return if (rootView != null) {
            binding = DataBindingUtil.bind(rootView!!) as T?
            (rootView!!.parent as? ViewGroup)?.removeView(rootView)
            rootView!!
        } else {
            binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            rootView = binding!!.root
            rootView!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only here is the kept view dropped, so a later onCreateView inflates anew and
        // onViewCreated calls onFirstViewCreated again.
        initialized = false
        rootView = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is null from here until the next onCreateView, while rootView stays.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!initialized) {
            initialized = true
            onFirstViewCreated()
        }
        setupViews()
    }

    abstract fun setupViews()
    abstract fun onFirstViewCreated()

}
