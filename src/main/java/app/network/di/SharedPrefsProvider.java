package app.network.di;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

public final class SharedPrefsProvider implements g0.a.a {
  public final AppModule module;

  public final g0.a.a<Context> contextProvider;

  public SharedPrefsProvider(AppModule module, g0.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    SharedPreferences sharedPreferences = context.getSharedPreferences("cca_app", 0);
    return Objects.requireNonNull(
        sharedPreferences, 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
