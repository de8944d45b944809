/*
 * Enumerates the two login actions, ACTION_PASSWORD and ACTION_SMS.
 */
package ru.calvotor.darkstore.app.presentation

enum class LoginAction {
    ACTION_PASSWORD,
    ACTION_SMS
}
