package com.branetor.apps.translate.all.language.translator.old.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Base of the old build's premium and congrats screens: the view is [layoutId]'s and [binding] its
 * binding (the class [B] made from the view); once the view is created [setupViews] then [observeData] run.
 */
abstract class BaseFragment<B : ViewBinding>(layoutId: Int) : Fragment(layoutId) {
    /**
     * Set only in onViewCreated, so reading it earlier throws.
     */
    lateinit var binding: B

    abstract fun setupViews()
    abstract fun observeData()

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // B is read from the direct superclass's type argument, so a screen must extend
        // BaseFragment<ConcreteBinding> itself. A further subclass or a type variable breaks this
        // cast.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<B>
        // B needs a public constructor that takes one View, which is the form of the bindings in
        // OldPremiumBindings.
        binding = type.getConstructor(View::class.java).newInstance(view)
        setupViews()
        observeData()
    }
}
