/*
 * Holds the Dagger component for the demo UI screen, built through Builder, which requires a
 * DiProvider before build() succeeds. The component keeps no state, and its inject() leaves the
 * activity untouched.
 */
package app.obvorio.featuredemoui.di;

import app.obvorio.core_di.provider.DiProvider;
import app.obvorio.featuredemoui.presentation.activity.DemoUiActivity;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDemoUiComponent implements DemoUiComponent {
  private DaggerDemoUiComponent(Builder builder) {

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DemoUiActivity target) {
  }

  public static final class Builder {
    private DiProvider diProvider;

    private Builder() {
    }

    public Builder diProvider(DiProvider diProvider) {
      // A null argument throws NullPointerException at once rather than at build().
      this.diProvider = Preconditions.checkNotNull(diProvider);
      return this;
    }

    public DemoUiComponent build() {
      if (diProvider == null) {
        throw new IllegalStateException(DiProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerDemoUiComponent(this);
    }
  }
}
