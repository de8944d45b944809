package ru.calvotor.darkstore.common.interfaces

/**
 * Интерфейс обработки ошибок, позволющий выполнить задачи по обработке ошибки
 */
interface ErrorInterceptor {
    /**
     * Each handler reports its result as true or false. The interface gives no meaning to either.
     */
    fun intercept(exception: Exception): Boolean
}
