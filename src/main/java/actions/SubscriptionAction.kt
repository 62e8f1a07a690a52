package actions

/**
 * An action that does nothing: on the subscription screen back is swallowed, and the screen is
 * left by its close icon. [id] is the number the compiled build gave this action.
 */
class SubscriptionAction(private val id: Int) : () -> Unit {
    /**
     * Empty, so a back press on the subscription screen does nothing.
     */
    override fun invoke() = Unit
}
