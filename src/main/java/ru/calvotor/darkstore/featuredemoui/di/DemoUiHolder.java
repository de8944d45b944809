/*
 * Empty abstract class with no members, so it cannot be instantiated directly.
 */
package ru.calvotor.darkstore.featuredemoui.di;

public abstract class DemoUiHolder {
}
