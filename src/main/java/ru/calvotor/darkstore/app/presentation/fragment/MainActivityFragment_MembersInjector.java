/*
 * Fills fifteen fields of a MainActivityFragment, eight of them mediators, from providers captured
 * when the injector is built. injectMembers walks those providers in a fixed order, resolving
 * thirteen of them once and passing the values to static setters that assign fragment fields
 * directly. The user shift and settings contract providers are instead handed over unresolved, so
 * the fragment decides when, and how often, to ask them for a value. The static setters can also
 * be used on their own to wire a fragment by hand.
 */
package ru.calvotor.darkstore.app.presentation.fragment;

import ru.calvotor.darkstore.app.presentation.adapter.MainActivityAdapter;
import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.account.AccountChangedListener;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.coredi.mediator.AssignmentMediator;
import ru.calvotor.darkstore.coredi.mediator.DemoUiMediator;
import ru.calvotor.darkstore.coredi.mediator.NightlyInventoryMediator;
import ru.calvotor.darkstore.coredi.mediator.OrderMediator;
import ru.calvotor.darkstore.coredi.mediator.ShiftMediator;
import ru.calvotor.darkstore.coredi.mediator.ShipmentMediator;
import ru.calvotor.darkstore.coredi.mediator.SupplyMediator;
import ru.calvotor.darkstore.coredi.mediator.WriteOffMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityFragment_MembersInjector implements MembersInjector {
  private final Provider accountProvider;

  /**
   * Passed to the fragment as the provider itself rather than as a resolved value. No cast is
   * applied, so nothing here checks what type it yields.
   */
  private final Provider userShiftProvider;

  /**
   * Handled like userShiftProvider: it is stored on the fragment unresolved and uncast.
   */
  private final Provider settingsContractProvider;

  private final Provider settingsDataSourceProvider;

  private final Provider orderMediatorProvider;

  private final Provider assignmentMediatorProvider;

  private final Provider demoUiMediatorProvider;

  private final Provider shiftMediatorProvider;

  private final Provider supplyMediatorProvider;

  private final Provider writeOffMediatorProvider;

  private final Provider shipmentMediatorProvider;

  private final Provider nightlyInventoryMediatorProvider;

  private final Provider accountChangedListenerProvider;

  private final Provider mainAdapterProvider;

  private final Provider preferencesProvider;

  /**
   * All fifteen parameters are raw Provider and bound by position, so create() and this
   * constructor must keep the same order. Swapping two still compiles. For the mediators a swap
   * shows up as a ClassCastException at injection, but for userShift and settingsContract it goes
   * unnoticed until the fragment uses them.
   */
  public MainActivityFragment_MembersInjector(Provider accountProvider,
      Provider userShiftProvider, Provider settingsContractProvider,
      Provider settingsDataSourceProvider, Provider orderMediatorProvider,
      Provider assignmentMediatorProvider, Provider demoUiMediatorProvider,
      Provider shiftMediatorProvider, Provider supplyMediatorProvider,
      Provider writeOffMediatorProvider,
      Provider shipmentMediatorProvider,
      Provider nightlyInventoryMediatorProvider,
      Provider accountChangedListenerProvider, Provider mainAdapterProvider,
      Provider preferencesProvider) {
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.settingsContractProvider = settingsContractProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.orderMediatorProvider = orderMediatorProvider;
    this.assignmentMediatorProvider = assignmentMediatorProvider;
    this.demoUiMediatorProvider = demoUiMediatorProvider;
    this.shiftMediatorProvider = shiftMediatorProvider;
    this.supplyMediatorProvider = supplyMediatorProvider;
    this.writeOffMediatorProvider = writeOffMediatorProvider;
    this.shipmentMediatorProvider = shipmentMediatorProvider;
    this.nightlyInventoryMediatorProvider = nightlyInventoryMediatorProvider;
    this.accountChangedListenerProvider = accountChangedListenerProvider;
    this.mainAdapterProvider = mainAdapterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Returns a new injector on each call. Nothing is cached or shared between injectors.
   */
  public static MembersInjector create(Provider accountProvider,
      Provider userShiftProvider, Provider settingsContractProvider,
      Provider settingsDataSourceProvider, Provider orderMediatorProvider,
      Provider assignmentMediatorProvider, Provider demoUiMediatorProvider,
      Provider shiftMediatorProvider, Provider supplyMediatorProvider,
      Provider writeOffMediatorProvider,
      Provider shipmentMediatorProvider,
      Provider nightlyInventoryMediatorProvider,
      Provider accountChangedListenerProvider, Provider mainAdapterProvider,
      Provider preferencesProvider) {
    return new MainActivityFragment_MembersInjector(accountProvider, userShiftProvider, settingsContractProvider, settingsDataSourceProvider, orderMediatorProvider, assignmentMediatorProvider, demoUiMediatorProvider, shiftMediatorProvider, supplyMediatorProvider, writeOffMediatorProvider, shipmentMediatorProvider, nightlyInventoryMediatorProvider, accountChangedListenerProvider, mainAdapterProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Any argument that is not a MainActivityFragment raises ClassCastException here before a
    // single field is written.
    injectMembers((MainActivityFragment) instance);
  }

  /**
   * Resolves thirteen providers with one get() each per call, so a provider that builds new
   * objects gives every injected fragment its own instances. The order is fixed: if a provider
   * throws, the fields before it are already set while the rest keep their previous values.
   */
  public void injectMembers(MainActivityFragment instance) {
    injectAccount(instance, (IAccount) accountProvider.get());
    // Hands over the provider itself. The fragment can call get() later, possibly many times, and
    // sees whatever the provider yields at that moment.
    injectUserShift(instance, userShiftProvider);
    // Like userShift, the settings contract is passed as an unresolved provider.
    injectSettingsContract(instance, settingsContractProvider);
    injectSettingsDataSource(instance, (SettingsDataSource) settingsDataSourceProvider.get());
    injectOrderMediator(instance, (OrderMediator) orderMediatorProvider.get());
    injectAssignmentMediator(instance, (AssignmentMediator) assignmentMediatorProvider.get());
    injectDemoUiMediator(instance, (DemoUiMediator) demoUiMediatorProvider.get());
    injectShiftMediator(instance, (ShiftMediator) shiftMediatorProvider.get());
    injectSupplyMediator(instance, (SupplyMediator) supplyMediatorProvider.get());
    injectWriteOffMediator(instance, (WriteOffMediator) writeOffMediatorProvider.get());
    injectShipmentMediator(instance, (ShipmentMediator) shipmentMediatorProvider.get());
    injectNightlyInventoryMediator(instance, (NightlyInventoryMediator) nightlyInventoryMediatorProvider.get());
    // This only stores the listener; nothing in this injector registers it.
    injectAccountChangedListener(instance, (AccountChangedListener) accountChangedListenerProvider.get());
    injectMainAdapter(instance, (MainActivityAdapter) mainAdapterProvider.get());
    // Preferences are set last, so they keep their previous value if any earlier provider throws.
    injectPreferences(instance, (PreferencesStorage) preferencesProvider.get());
  }

  /**
   * Writes the field directly, with no null check. The field must be visible to this class within
   * the same package.
   */
  public static void injectAccount(MainActivityFragment instance, IAccount account) {
    instance.account = account;
  }

  /**
   * Unlike the other setters, this one takes a Provider. The fragment field must
   * therefore hold the provider type, not the type of the value it yields.
   */
  public static void injectUserShift(MainActivityFragment instance, Provider userShift) {
    instance.userShift = userShift;
  }

  /**
   * Also takes a Provider, like injectUserShift, so the settingsContract field must hold the
   * provider type as well.
   */
  public static void injectSettingsContract(MainActivityFragment instance,
      Provider settingsContract) {
    instance.settingsContract = settingsContract;
  }

  public static void injectSettingsDataSource(MainActivityFragment instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectOrderMediator(MainActivityFragment instance,
      OrderMediator orderMediator) {
    instance.orderMediator = orderMediator;
  }

  public static void injectAssignmentMediator(MainActivityFragment instance,
      AssignmentMediator assignmentMediator) {
    instance.assignmentMediator = assignmentMediator;
  }

  public static void injectDemoUiMediator(MainActivityFragment instance,
      DemoUiMediator demoUiMediator) {
    instance.demoUiMediator = demoUiMediator;
  }

  public static void injectShiftMediator(MainActivityFragment instance,
      ShiftMediator shiftMediator) {
    instance.shiftMediator = shiftMediator;
  }

  public static void injectSupplyMediator(MainActivityFragment instance,
      SupplyMediator supplyMediator) {
    instance.supplyMediator = supplyMediator;
  }

  public static void injectWriteOffMediator(MainActivityFragment instance,
      WriteOffMediator writeOffMediator) {
    instance.writeOffMediator = writeOffMediator;
  }

  public static void injectShipmentMediator(MainActivityFragment instance,
      ShipmentMediator shipmentMediator) {
    instance.shipmentMediator = shipmentMediator;
  }

  public static void injectNightlyInventoryMediator(MainActivityFragment instance,
      NightlyInventoryMediator nightlyInventoryMediator) {
    instance.nightlyInventoryMediator = nightlyInventoryMediator;
  }

  public static void injectAccountChangedListener(MainActivityFragment instance,
      AccountChangedListener accountChangedListener) {
    instance.accountChangedListener = accountChangedListener;
  }

  /**
   * Overwrites any adapter already on the fragment. Calling injectMembers twice replaces every
   * resolved field, including this one, with fresh provider values.
   */
  public static void injectMainAdapter(MainActivityFragment instance,
      MainActivityAdapter mainAdapter) {
    instance.mainAdapter = mainAdapter;
  }

  public static void injectPreferences(MainActivityFragment instance,
      PreferencesStorage preferences) {
    instance.preferences = preferences;
  }
}
