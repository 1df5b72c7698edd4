/*
 * Base for singleton objects whose string form and hash both come from the simple class name.
 */
package app.state

sealed class NamedSingleton {
    override fun toString() = this::class.simpleName!!

    override fun hashCode() = toString().hashCode()

    object Empty : NamedSingleton()

    object Unknown : NamedSingleton()
}
