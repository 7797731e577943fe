/*
 * Wraps a Provider so that its get result is computed at most once and then cached, using
 * double-checked locking on the wrapper's monitor. wrap hands back an existing DoubleCheck
 * unchanged, so wrapping twice adds no second layer. After the first successful computation, the
 * inner provider reference is dropped.
 */
package inject;

import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T> {
  /**
   * Sentinel that differs from every provided value, so a null result is still cached and never
   * recomputed.
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile Provider<T> provider;
  private volatile Object instance = UNINITIALIZED;

  private DoubleCheck(Provider<T> provider) {
    this.provider = provider;
  }

  @SuppressWarnings("unchecked")
  public static <P extends Provider<T>, T> Provider<T> wrap(P provider) {
    Preconditions.requireInstance(provider);
    if (provider instanceof DoubleCheck) {
      return (Provider<T>) provider;
    }
    return new DoubleCheck<T>(provider);
  }

  private static Object checkReentrant(Object currentInstance, Object newInstance) {
    final boolean changed = ((currentInstance != UNINITIALIZED) && (currentInstance != newInstance));
    if (changed) {
      String message =
          "Scoped provider was invoked recursively returning "
              + "different results: "
              + currentInstance
              + " & "
              + newInstance
              + ". This is likely due to a circular dependency.";
      throw new IllegalStateException(message);
    }
    return newInstance;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          // If this throws, instance stays UNINITIALIZED and the provider is kept, so the next get
          // tries again.
          result = provider.get();
          // Reads instance again because a recursive get on this wrapper, made from inside
          // provider.get, may already have stored a value; a different value throws.
          instance = checkReentrant(instance, result);
          provider = null;
        }
      }
    }
    return (T) result;
  }
}
