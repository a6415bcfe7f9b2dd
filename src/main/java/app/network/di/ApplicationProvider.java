/*
 * Returns the Application held by AppModule; if the module was built with null, it throws
 * NullPointerException with this message.
 */
package app.network.di;

import java.util.Objects;

public final class ApplicationProvider implements javax.inject.Provider {
  public final AppModule module;

  public ApplicationProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return Objects.requireNonNull(
        module.application, "Cannot return null from a non-@Nullable @Provides method");
  }
}
