/*
 * Builds RollCageTaraInfoAdapter objects from a date formatter provider. The factory never
 * resolves a value itself; it passes the provider along to each adapter.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RollCageTaraInfoAdapter_Factory implements Factory<RollCageTaraInfoAdapter> {
    /**
     * The factory never calls get() on this provider, so every adapter built by this factory holds
     * the same provider object.
     */
    private final Provider dateFormatterProvider;

    public RollCageTaraInfoAdapter_Factory(Provider dateFormatterProvider) {
        this.dateFormatterProvider = dateFormatterProvider;
    }

    public static RollCageTaraInfoAdapter_Factory create(Provider dateFormatterProvider) {
        return new RollCageTaraInfoAdapter_Factory(dateFormatterProvider);
    }

    @Override
    public RollCageTaraInfoAdapter get() {
        // the adapter takes the provider itself, not its value
        return new RollCageTaraInfoAdapter(this.dateFormatterProvider);
    }

    /**
     * Callers must pass a provider rather than a formatter value, matching what the adapter's
     * constructor takes.
     */
    public static RollCageTaraInfoAdapter newInstance(Provider dateFormatterProvider) {
        return new RollCageTaraInfoAdapter(dateFormatterProvider);
    }
}
