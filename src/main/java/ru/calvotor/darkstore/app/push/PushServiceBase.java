/*
 * Declares an abstract class without members, so it can only be extended.
 */
package ru.calvotor.darkstore.app.push;

public abstract class PushServiceBase {
}
