/*
 * A Hilt-injected fragment that inflates FragmentInterpreterBinding through its base class and has
 * no members of its own.
 */
package com.branetor.apps.ui.fragments.home

import com.branetor.apps.core.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import com.branetor.apps.databinding.FragmentInterpreterBinding

@AndroidEntryPoint(BaseFragment::class)
class InterpreterFragment: Hilt_InterpreterFragment<FragmentInterpreterBinding>(FragmentInterpreterBinding::inflate) {


    companion object
}
