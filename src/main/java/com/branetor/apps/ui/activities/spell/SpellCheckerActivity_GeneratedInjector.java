package com.branetor.apps.ui.activities.spell;

/**
 * Injects SpellCheckerActivity's members from the activity component.
 */
public interface SpellCheckerActivity_GeneratedInjector {
    /**
     * Fills the activity's injected fields, which must not be read before this runs.
     */
    void injectSpellCheckerActivity(SpellCheckerActivity spellCheckerActivity);
}
