/*
 * Declares an empty module class that has no members or providers.
 */
package ru.calvotor.darkstore.app.presentation.di.module

@Suppress("UnusedPrivateMember")
class MainActivityModule
