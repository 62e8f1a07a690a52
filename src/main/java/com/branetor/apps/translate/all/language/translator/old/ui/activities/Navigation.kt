package com.branetor.apps.translate.all.language.translator.old.ui.activities

import androidx.navigation.NavController

/** Takes [actionId] from [navController]'s screen, if that is still [currentId] (so a double tap navigates once). */
fun navigateSafely(navController: NavController, currentId: Int, actionId: Int) {
    // A null current destination matches no id, so nothing navigates. A second tap finds the
    // screen already changed.
    if (navController.currentDestination?.id == currentId) navController.navigate(actionId)
}
