/*
 * Injects twelve dependencies into a MainActivityFragment: the account, an IUserShift source,
 * analytics, settings, six mediators, an account-change listener and the main adapter. The
 * constructor and create take the same twelve providers in the same order and keep them in final
 * fields. injectMembers then visits them in that order, resolving each provider and passing the
 * value to a static setter that writes one fragment field. The shift alone is passed as its
 * Provider, so the fragment reads it whenever it needs it rather than once at injection.
 */
package app.obvorio.hive.presentation.fragment;

import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.account.AccountChangedListener;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.core_di.mediator.AssignmentMediator;
import app.obvorio.core_di.mediator.DemoUiMediator;
import app.obvorio.core_di.mediator.OrderMediator;
import app.obvorio.core_di.mediator.ShiftMediator;
import app.obvorio.core_di.mediator.SupplyMediator;
import app.obvorio.core_di.mediator.WriteOffMediator;
import app.obvorio.hive.presentation.adapter.MainActivityAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivityFragment_MembersInjector implements MembersInjector<MainActivityFragment> {
  private final Provider<IAccount> accountProvider;

  // Kept as a provider and forwarded unresolved, unlike every other field here.
  private final Provider<IUserShift> userShiftProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<OrderMediator> orderMediatorProvider;

  private final Provider<AssignmentMediator> assignmentMediatorProvider;

  private final Provider<DemoUiMediator> demoUiMediatorProvider;

  private final Provider<ShiftMediator> shiftMediatorProvider;

  private final Provider<SupplyMediator> supplyMediatorProvider;

  private final Provider<WriteOffMediator> writeOffMediatorProvider;

  private final Provider<AccountChangedListener> accountChangedListenerProvider;

  // If this provider is MainActivityAdapter_Factory, each injection receives a newly built adapter
  // instead of one shared with other fragments.
  private final Provider<MainActivityAdapter> mainAdapterProvider;

  // create forwards its arguments here by position, so a dependency added to one must be added to
  // the other at the same position. Each provider is only stored; none is queried until
  // injectMembers runs.
  public MainActivityFragment_MembersInjector(Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider, Provider<Analytics> analyticsProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<OrderMediator> orderMediatorProvider,
      Provider<AssignmentMediator> assignmentMediatorProvider,
      Provider<DemoUiMediator> demoUiMediatorProvider,
      Provider<ShiftMediator> shiftMediatorProvider, Provider<SupplyMediator> supplyMediatorProvider,
      Provider<WriteOffMediator> writeOffMediatorProvider,
      Provider<AccountChangedListener> accountChangedListenerProvider,
      Provider<MainActivityAdapter> mainAdapterProvider) {
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.orderMediatorProvider = orderMediatorProvider;
    this.assignmentMediatorProvider = assignmentMediatorProvider;
    this.demoUiMediatorProvider = demoUiMediatorProvider;
    this.shiftMediatorProvider = shiftMediatorProvider;
    this.supplyMediatorProvider = supplyMediatorProvider;
    this.writeOffMediatorProvider = writeOffMediatorProvider;
    this.accountChangedListenerProvider = accountChangedListenerProvider;
    this.mainAdapterProvider = mainAdapterProvider;
  }

  // Static entry point returning a new injector for each call. Unlike the adapter factory, it
  // keeps no shared instance, because each injector holds its own providers.
  public static MembersInjector<MainActivityFragment> create(Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider, Provider<Analytics> analyticsProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<OrderMediator> orderMediatorProvider,
      Provider<AssignmentMediator> assignmentMediatorProvider,
      Provider<DemoUiMediator> demoUiMediatorProvider,
      Provider<ShiftMediator> shiftMediatorProvider, Provider<SupplyMediator> supplyMediatorProvider,
      Provider<WriteOffMediator> writeOffMediatorProvider,
      Provider<AccountChangedListener> accountChangedListenerProvider,
      Provider<MainActivityAdapter> mainAdapterProvider) {
    return new MainActivityFragment_MembersInjector(accountProvider, userShiftProvider, analyticsProvider, settingsDataSourceProvider, orderMediatorProvider, assignmentMediatorProvider, demoUiMediatorProvider, shiftMediatorProvider, supplyMediatorProvider, writeOffMediatorProvider, accountChangedListenerProvider, mainAdapterProvider);
  }

  // Makes twelve field writes in declaration order. If a provider throws, the fields after it stay
  // unset while the earlier ones keep their new values. Calling this again on the same fragment
  // replaces every field, and it queries each resolved provider once more.
  @Override
  public void injectMembers(MainActivityFragment instance) {
    injectAccount(instance, accountProvider.get());
    // The provider itself is stored, not userShiftProvider.get(), so no IUserShift is obtained
    // here. The fragment gets a value each time it calls get on the field, which can differ
    // between calls if the binding is not scoped.
    injectUserShift(instance, userShiftProvider);
    injectAnalytics(instance, analyticsProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectOrderMediator(instance, orderMediatorProvider.get());
    injectAssignmentMediator(instance, assignmentMediatorProvider.get());
    injectDemoUiMediator(instance, demoUiMediatorProvider.get());
    injectShiftMediator(instance, shiftMediatorProvider.get());
    injectSupplyMediator(instance, supplyMediatorProvider.get());
    injectWriteOffMediator(instance, writeOffMediatorProvider.get());
    injectAccountChangedListener(instance, accountChangedListenerProvider.get());
    // The adapter is set last, so by the time it is assigned every other field has already been
    // written.
    injectMainAdapter(instance, mainAdapterProvider.get());
  }

  // The static setters can be used one at a time, for example to place a replacement object in a
  // single field without resolving any other provider. None of them checks for null.
  public static void injectAccount(MainActivityFragment instance, IAccount account) {
    instance.account = account;
  }

  // Takes Provider<IUserShift> rather than IUserShift, to match the unresolved value passed in
  // injectMembers. The fragment field must therefore hold a Provider.
  public static void injectUserShift(MainActivityFragment instance,
      Provider<IUserShift> userShift) {
    instance.userShift = userShift;
  }

  public static void injectAnalytics(MainActivityFragment instance, Analytics analytics) {
    instance.analytics = analytics;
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

  public static void injectAccountChangedListener(MainActivityFragment instance,
      AccountChangedListener accountChangedListener) {
    // The listener is only assigned here. Registering it anywhere is up to the fragment.
    instance.accountChangedListener = accountChangedListener;
  }

  public static void injectMainAdapter(MainActivityFragment instance,
      MainActivityAdapter mainAdapter) {
    // The adapter is assigned as given, so a null from the provider or from a direct caller is
    // stored as null.
    instance.mainAdapter = mainAdapter;
  }
}
