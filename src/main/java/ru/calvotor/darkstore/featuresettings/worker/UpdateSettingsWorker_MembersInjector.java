/*
 * Puts a SettingsApiContract into the settings field of an UpdateSettingsWorker that already
 * exists, for Dagger members injection.
 */
package ru.calvotor.darkstore.featuresettings.worker;

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateSettingsWorker_MembersInjector implements MembersInjector {

    private final Provider settingsProvider;

    public UpdateSettingsWorker_MembersInjector(Provider settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector create(Provider settings) {
        return new UpdateSettingsWorker_MembersInjector(settings);
    }

    /**
     * Assigns the field directly, so settings must not be private and must be reachable from this
     * package.
     */
    public static void injectSettings(UpdateSettingsWorker instance, SettingsApiContract settings) {
        instance.settings = settings;
    }

    /**
     * The untyped override casts and forwards to the typed overload, so passing any other object
     * throws a ClassCastException.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((UpdateSettingsWorker) instance);
    }

    public void injectMembers(UpdateSettingsWorker instance) {
        injectSettings(instance, (SettingsApiContract) settingsProvider.get());
    }
}
