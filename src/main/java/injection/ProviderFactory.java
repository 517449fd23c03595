/*
 * Builds AlarmScheduler objects for dependency injection: each get() call pulls a Context, a
 * String and an Integer from the three stored providers and passes them to newInstance, which
 * calls the AlarmScheduler constructor. create and newInstance are static entry points, so callers
 * can also build without holding a factory.
 */
package injection;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory implements Factory<AlarmScheduler> {
  private final Provider<Context> contextProvider;

  private final Provider<String> stringProvider;

  private final Provider<Integer> intProvider;

  public ProviderFactory(Provider<Context> contextProvider, Provider<String> stringProvider, Provider<Integer> intProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.intProvider = intProvider;
  }

  @Override
  public AlarmScheduler get() {
    // intValue() unboxes the provided Integer, so a null from intProvider throws
    // NullPointerException here before any scheduler is built.
    return newInstance(contextProvider.get(), stringProvider.get(), intProvider.get().intValue());
  }

  public static ProviderFactory create(Provider<Context> contextProvider, Provider<String> stringProvider, Provider<Integer> intProvider) {
    return new ProviderFactory(contextProvider, stringProvider, intProvider);
  }

  public static AlarmScheduler newInstance(Context context, String string, int i) {
    return new AlarmScheduler(context, string, i);
  }
}
