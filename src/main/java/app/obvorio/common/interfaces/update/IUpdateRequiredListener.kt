package app.obvorio.common.interfaces.update

/**
 * A bare signal that carries no version details.
 */
interface IUpdateRequiredListener {
    fun onUpdateRequired()
}
