package ru.calvotor.darkstore.featureshift.presentation.fragment;

import androidx.lifecycle.c1_2;

import ru.calvotor.darkstore.common.interfaces.LocalNotificationHelper;
import ru.calvotor.darkstore.common.interfaces.account.AccountChangedListener;
import ru.calvotor.darkstore.common.interfaces.shift.UserShiftListener;

import v3.b_2;

import w3.a_2;

/**
 * Fills five fields of UserShiftFragment by direct assignment, so they must stay reachable from
 * this package.
 */
public final class UserShiftFragment_MembersInjector implements b_2 {

    private final a_2 accountChangedListenerProvider;

    private final a_2 shiftListenerProvider;

    private final a_2 localNotificationHelperProvider;

    private final a_2 formatterProvider;

    private final a_2 viewModelFactoryProvider;

    public UserShiftFragment_MembersInjector(
            a_2 accountChangedListenerProvider,
            a_2 shiftListenerProvider,
            a_2 localNotificationHelperProvider,
            a_2 formatterProvider,
            a_2 viewModelFactoryProvider) {
        this.accountChangedListenerProvider = accountChangedListenerProvider;
        this.shiftListenerProvider = shiftListenerProvider;
        this.localNotificationHelperProvider = localNotificationHelperProvider;
        this.formatterProvider = formatterProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Any instance other than a UserShiftFragment fails here with ClassCastException.
        injectMembers((UserShiftFragment) instance);
    }

    /**
     * Fields are set in this order. Four values are resolved now through get(), while the
     * formatter is left for the fragment to resolve.
     */
    public void injectMembers(UserShiftFragment instance) {
        injectAccountChangedListener(instance, (AccountChangedListener) accountChangedListenerProvider.get());
        injectShiftListener(instance, (UserShiftListener) shiftListenerProvider.get());
        injectLocalNotificationHelper(instance, (LocalNotificationHelper) localNotificationHelperProvider.get());
        // Unlike the other fields, formatter receives the holder itself rather than its result.
        injectFormatter(instance, formatterProvider);
        injectViewModelFactory(instance, (c1_2.b_2) viewModelFactoryProvider.get());
    }

    public static b_2 create(
            a_2 accountChangedListenerProvider,
            a_2 shiftListenerProvider,
            a_2 localNotificationHelperProvider,
            a_2 formatterProvider,
            a_2 viewModelFactoryProvider) {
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
     * Takes the holder, not a resolved value. Changing the field's type means changing this
     * signature and the call in injectMembers together.
     */
    public static void injectFormatter(UserShiftFragment instance, a_2 formatter) {
        instance.formatter = formatter;
    }

    public static void injectViewModelFactory(UserShiftFragment instance,
            c1_2.b_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
