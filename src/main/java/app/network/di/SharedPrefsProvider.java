/*
 * Opens the private preferences file named cca_app through the context supplied by the injected
 * provider.
 */
package app.network.di;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

public final class SharedPrefsProvider implements javax.inject.Provider {
  public final AppModule module;

  public final javax.inject.Provider<Context> contextProvider;

  public SharedPrefsProvider(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // MODE_PRIVATE limits the file to this app, and within a process the same name returns the
    // same cached instance, so repeated get calls share state.
    SharedPreferences sharedPreferences = context.getSharedPreferences("cca_app", Context.MODE_PRIVATE);
    return Objects.requireNonNull(
        sharedPreferences, 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
