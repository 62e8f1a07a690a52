package com.branetor.apps.ui.activities.spell;

/**
 * Injects SpellHistoryActivity's members from the activity component.
 */
public interface SpellHistoryActivity_GeneratedInjector {
    /**
     * Fills the activity's injected fields, which must not be read before this runs.
     */
    void injectSpellHistoryActivity(SpellHistoryActivity spellHistoryActivity);
}
