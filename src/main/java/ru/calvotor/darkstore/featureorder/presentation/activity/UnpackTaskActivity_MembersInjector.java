/*
 * Fills the dependency fields of an UnpackTaskActivity for Dagger. The constructor, or create,
 * stores eleven raw providers. injectMembers takes a value from ten of them, casts each to its
 * field's type and passes it to a static setter that assigns the field directly. The user shift
 * provider is passed on whole so the activity can resolve it later. Because the setters assign
 * fields from another class, those fields cannot be private.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.utils.Permission;
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stateless apart from the stored providers, so one injector can serve any number of activities,
 * and every injection asks the providers again.
 */
public final class UnpackTaskActivity_MembersInjector implements MembersInjector<UnpackTaskActivity> {
    private final Provider viewModelFactoryProvider;

    private final Provider settingsDataSourceProvider;

    private final Provider accountProvider;

    /**
     * The only provider kept as a provider on the activity; it is never asked for a value inside
     * this injector.
     */
    private final Provider userShiftProvider;

    private final Provider analyticsProvider;

    private final Provider imageLoaderProvider;

    private final Provider notificationHelperProvider;

    private final Provider preferencesProvider;

    private final Provider appMediatorProvider;

    private final Provider callPermissionProvider;

    private final Provider mediaPlayerProvider;

    /**
     * Stores each argument without checking it. A null provider for a value field fails with
     * NullPointerException when injectMembers calls its get(); a null user shift provider is
     * simply stored.
     */
    public UnpackTaskActivity_MembersInjector(
        Provider viewModelFactoryProvider,
        Provider settingsDataSourceProvider,
        Provider accountProvider,
        Provider userShiftProvider,
        Provider analyticsProvider,
        Provider imageLoaderProvider,
        Provider notificationHelperProvider,
        Provider preferencesProvider,
        Provider appMediatorProvider,
        Provider callPermissionProvider,
        Provider mediaPlayerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.settingsDataSourceProvider = settingsDataSourceProvider;
        this.accountProvider = accountProvider;
        this.userShiftProvider = userShiftProvider;
        this.analyticsProvider = analyticsProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.notificationHelperProvider = notificationHelperProvider;
        this.preferencesProvider = preferencesProvider;
        this.appMediatorProvider = appMediatorProvider;
        this.callPermissionProvider = callPermissionProvider;
        this.mediaPlayerProvider = mediaPlayerProvider;
    }

    /**
     * Returns a new injector each time rather than a shared one. With eleven untyped Provider
     * parameters, the order must match the constructor exactly, because a swapped pair compiles
     * and only fails as a ClassCastException once an activity is injected.
     */
    public static MembersInjector<UnpackTaskActivity> create(Provider viewModelFactoryProvider,
                                                             Provider settingsDataSourceProvider,
                                                             Provider accountProvider,
                                                             Provider userShiftProvider,
                                                             Provider analyticsProvider,
                                                             Provider imageLoaderProvider,
                                                             Provider notificationHelperProvider, Provider preferencesProvider, Provider appMediatorProvider, Provider callPermissionProvider, Provider mediaPlayerProvider) {
        return new UnpackTaskActivity_MembersInjector(viewModelFactoryProvider, settingsDataSourceProvider, accountProvider, userShiftProvider, analyticsProvider, imageLoaderProvider, notificationHelperProvider, preferencesProvider, appMediatorProvider, callPermissionProvider, mediaPlayerProvider);
    }

    /**
     * Asks each of the ten value providers once per activity, top to bottom. If the sixth cast
     * fails, for example when the image loader binding yields another type, the first five fields
     * are already assigned and the rest stay unset.
     */
    @Override
    public void injectMembers(UnpackTaskActivity instance) {
        // A provider that returns null passes its cast, and the field ends up null without an
        // error here.
        injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        injectSettingsDataSource(instance, (SettingsDataSource) settingsDataSourceProvider.get());
        injectAccount(instance, (IAccount) accountProvider.get());
        // the provider itself is injected, not its value
        injectUserShift(instance, userShiftProvider);
        injectAnalytics(instance, (Analytics) analyticsProvider.get());
        injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
        injectNotificationHelper(instance, (NotificationHelper) notificationHelperProvider.get());
        injectPreferences(instance, (PreferencesStorage) preferencesProvider.get());
        injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
        injectCallPermission(instance, (Permission) callPermissionProvider.get());
        injectMediaPlayer(instance, (SoundManager) mediaPlayerProvider.get());
    }

    /**
     * These setters only write one field each, so they can also be called alone, without building
     * the injector.
     */
    public static void injectViewModelFactory(UnpackTaskActivity instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectSettingsDataSource(UnpackTaskActivity instance,
                                                SettingsDataSource settingsDataSource) {
        instance.settingsDataSource = settingsDataSource;
    }

    public static void injectAccount(UnpackTaskActivity instance, IAccount account) {
        instance.account = account;
    }

    /**
     * Stores the provider, so every later get() by the activity goes back to the binding instead
     * of reusing a value fixed at injection time.
     */
    public static void injectUserShift(UnpackTaskActivity instance, Provider userShift) {
        instance.userShift = userShift;
    }

    public static void injectAnalytics(UnpackTaskActivity instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectImageLoader(UnpackTaskActivity instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectNotificationHelper(UnpackTaskActivity instance,
                                                NotificationHelper notificationHelper) {
        instance.notificationHelper = notificationHelper;
    }

    public static void injectPreferences(UnpackTaskActivity instance, PreferencesStorage preferences) {
        instance.preferences = preferences;
    }

    public static void injectAppMediator(UnpackTaskActivity instance, AppMediator appMediator) {
        instance.appMediator = appMediator;
    }

    public static void injectCallPermission(UnpackTaskActivity instance, Permission callPermission) {
        instance.callPermission = callPermission;
    }

    /**
     * The field named mediaPlayer receives the SoundManager taken from mediaPlayerProvider.
     */
    public static void injectMediaPlayer(UnpackTaskActivity instance, SoundManager mediaPlayer) {
        instance.mediaPlayer = mediaPlayer;
    }
}
