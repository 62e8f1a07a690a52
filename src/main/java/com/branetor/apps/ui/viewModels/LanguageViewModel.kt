package com.branetor.apps.ui.viewModels

import androidx.lifecycle.ViewModel
import com.branetor.apps.core.preferences.PreferenceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The language screens' state: the settings that hold the chosen translation languages.
 */
@HiltViewModel
class LanguageViewModel @Inject constructor(
    val preferenceStore: PreferenceRepository,
) : ViewModel()
