package ru.calvotor.darkstore.coreui.presentation.viewmodel

/**
 * Представляет собой значение, которое может быть однократно использовано
 */

open class Event<out T>(private val content: T) {

    /**
     * Only getContentIfNotHandled can set this.
     */
    var hasBeenHandled = false
        private set

    /**
     * Получение содержимое события, если оно не обработано
     */
    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else {
        // The first call returns the content. Every later call returns null, while peekContent
        // still returns it.
        hasBeenHandled = true
        content
    }

    /**
     * Возвращается содержимое, даже если оно уже обработано
     */
    fun peekContent() = content
}
