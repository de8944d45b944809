/*
 * Sets five fields of an existing UserShiftFragment: account-change listener, shift listener,
 * local notification helper, formatter and view model factory. injectMembers resolves four of the
 * providers and stores their values through the static setters. The formatter is stored as the
 * provider itself, so the fragment calls get on it whenever it wants a value. The static setters
 * assign fragment fields directly and perform no checks.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.interfaces.LocalNotificationHelper;
import ru.calvotor.darkstore.common.interfaces.account.AccountChangedListener;
import ru.calvotor.darkstore.common.interfaces.shift.UserShiftListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserShiftFragment_MembersInjector implements MembersInjector {

    private final Provider accountChangedListenerProvider;

    private final Provider shiftListenerProvider;

    private final Provider localNotificationHelperProvider;

    private final Provider formatterProvider;

    private final Provider viewModelFactoryProvider;

    public UserShiftFragment_MembersInjector(
            Provider accountChangedListenerProvider,
            Provider shiftListenerProvider,
            Provider localNotificationHelperProvider,
            Provider formatterProvider,
            Provider viewModelFactoryProvider) {
        this.accountChangedListenerProvider = accountChangedListenerProvider;
        this.shiftListenerProvider = shiftListenerProvider;
        this.localNotificationHelperProvider = localNotificationHelperProvider;
        this.formatterProvider = formatterProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Casts the argument to UserShiftFragment, so passing any other object throws
     * ClassCastException before anything is assigned.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((UserShiftFragment) instance);
    }

    /**
     * Assigns the fields in declaration order, resolving each provider once per call.
     * formatterProvider is the exception and is stored without being resolved, so a second
     * injection swaps in new listener and helper values but the same formatter provider.
     */
    public void injectMembers(UserShiftFragment instance) {
        injectAccountChangedListener(instance, (AccountChangedListener) accountChangedListenerProvider.get());
        injectShiftListener(instance, (UserShiftListener) shiftListenerProvider.get());
        injectLocalNotificationHelper(instance, (LocalNotificationHelper) localNotificationHelperProvider.get());
        injectFormatter(instance, formatterProvider);
        injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    }

    public static MembersInjector create(
            Provider accountChangedListenerProvider,
            Provider shiftListenerProvider,
            Provider localNotificationHelperProvider,
            Provider formatterProvider,
            Provider viewModelFactoryProvider) {
        return new UserShiftFragment_MembersInjector(
                accountChangedListenerProvider, shiftListenerProvider, localNotificationHelperProvider, formatterProvider, viewModelFactoryProvider);
    }

    public static void injectAccountChangedListener(UserShiftFragment instance,
            AccountChangedListener accountChangedListener) {
        instance.accountChangedListener = accountChangedListener;
    }

    public static void injectShiftListener(UserShiftFragment instance,
            UserShiftListener shiftListener) {
        instance.shiftListener = shiftListener;
    }

    public static void injectLocalNotificationHelper(UserShiftFragment instance,
            LocalNotificationHelper localNotificationHelper) {
        instance.localNotificationHelper = localNotificationHelper;
    }

    /**
     * Stores the Provider as it is. No formatter value is created during injection, and each value
     * is obtained when the fragment calls get on it.
     */
    public static void injectFormatter(UserShiftFragment instance, Provider formatter) {
        instance.formatter = formatter;
    }

    public static void injectViewModelFactory(UserShiftFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
