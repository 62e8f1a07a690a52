package listeners

/** A screen whose language rows tell it of a tap (the old build's app language screen). */
interface LanguageSelectionListener
