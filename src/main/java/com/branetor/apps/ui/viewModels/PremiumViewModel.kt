package com.branetor.apps.ui.viewModels

import androidx.lifecycle.ViewModel
import com.branetor.apps.core.preferences.PreferenceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The premium and subscription screens' state: the settings they read and write.
 */
@HiltViewModel
class PremiumViewModel @Inject constructor(
    val preferences: PreferenceRepository,
) : ViewModel()
