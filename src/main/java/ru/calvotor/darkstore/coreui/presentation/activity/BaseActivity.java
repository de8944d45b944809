/*
 * Declares an abstract base type with no members, so subclasses inherit nothing from it.
 */
package ru.calvotor.darkstore.coreui.presentation.activity;

public abstract class BaseActivity {}
