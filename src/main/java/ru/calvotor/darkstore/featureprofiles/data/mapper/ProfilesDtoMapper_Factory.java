/*
 * Supplies ProfilesDtoMapper objects to Dagger: one shared factory instance serves all callers,
 * while each get() call builds a new mapper through the no-argument constructor.
 */
package ru.calvotor.darkstore.featureprofiles.data.mapper;

import dagger.internal.Factory;

public final class ProfilesDtoMapper_Factory implements Factory {
    private static final ProfilesDtoMapper_Factory INSTANCE = new ProfilesDtoMapper_Factory();

    public static ProfilesDtoMapper_Factory create() {
        return INSTANCE;
    }

    public static ProfilesDtoMapper newInstance() {
        return new ProfilesDtoMapper();
    }

    @Override
    public ProfilesDtoMapper get() {
        return newInstance();
    }
}
