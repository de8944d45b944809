/*
 * Declares an empty abstract class with no fields or methods.
 */
package ru.calvotor.darkstore.app.presentation.fragment;

public abstract class BaseFragment {
}
