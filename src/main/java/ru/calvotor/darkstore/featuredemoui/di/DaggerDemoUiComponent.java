/*
 * Dagger component for the demo UI screen, assembled through Builder. build() succeeds only after
 * a non-null DiProvider has been set. The component accepts the provider but does not keep it, and
 * inject() sets nothing on the activity.
 */
package ru.calvotor.darkstore.featuredemoui.di;

import dagger.internal.Preconditions;

import ru.calvotor.darkstore.coredi.provider.DiProvider;
import ru.calvotor.darkstore.featuredemoui.presentation.activity.DemoUiActivity;

public final class DaggerDemoUiComponent implements DemoUiComponent {
  private DaggerDemoUiComponent(DiProvider diProviderParam) {

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DemoUiActivity demoUiActivity) {
  }

  public static final class Builder {
    private DiProvider diProvider;

    private Builder() {
    }

    public Builder diProvider(DiProvider diProvider) {
      // checkNotNull throws NullPointerException at once for a null argument, so a bad value fails
      // here rather than at build().
      this.diProvider = Preconditions.checkNotNull(diProvider);
      return this;
    }

    public DemoUiComponent build() {
      // Throws IllegalStateException if diProvider() was never called before build().
      Preconditions.checkBuilderRequirement(diProvider, DiProvider.class);
      return new DaggerDemoUiComponent(diProvider);
    }
  }
}
