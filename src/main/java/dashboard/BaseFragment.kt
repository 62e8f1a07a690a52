package dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.branetor.apps.translate.all.language.translator.old.ui.fragments.home.dashboard.FragmentMain
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.lang.reflect.ParameterizedType
import services.AppServices

/**
 * Base of the old build's dashboard: the view is inflated by the binding class [B] itself, and once it
 * is created [setupViews] then [setupTabs] run. The component hands the dashboard what it injects.
 */
abstract class BaseFragment<B : ViewBinding> : Fragment() {
    lateinit var binding: B
    /**
     * Looked up on each access; requireContext throws when the fragment is not attached.
     */
    val adManager: AppServices get() = AppServices.getInstance(requireContext())

    abstract fun setupViews()
    abstract fun setupTabs()

    override fun onAttach(context: android.content.Context) {
        // Injection runs after super.onAttach and before onCreateView. The cast fails for any
        // subclass other than FragmentMain.
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as FragmentMainInjector).injectOldFragmentMain(this as FragmentMain)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // B is read from the direct superclass's type argument. The concrete fragment must extend
        // BaseFragment<SomeBinding> directly, or this cast throws.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<B>
        // This is the static inflate(LayoutInflater, ViewGroup, boolean) of a generated binding.
        // Attach is false because the fragment manager adds the view.
        binding = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as B
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before tabs.
        setupViews()
        setupTabs()
    }
}

/** What the component injects into the old build's dashboard. */
interface FragmentMainInjector {
    fun injectOldFragmentMain(fragment: FragmentMain)
}
