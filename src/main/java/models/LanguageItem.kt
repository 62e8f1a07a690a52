package models

/** An app language row of gen B's lists (and the old build's): name, code, flag and whether it is chosen. */
class LanguageItem(@JvmField val name: String, @JvmField val code: String, @JvmField val flag: Int) {
    /**
     * It is not a constructor argument, so every new item starts unselected.
     */
    @JvmField var isSelected = false
}
