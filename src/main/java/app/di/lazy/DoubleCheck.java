/*
 * Wraps a Provider so that its first get() result is computed once and returned on every later
 * call, using double-checked locking on volatile fields.
 */
package app.di.lazy;

import provider.Provider;

public final class DoubleCheck<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> provider;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider<T> provider) {
        this.provider = (Provider) provider;
    }

    @Override
    public T get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    // synchronized is reentrant, so if provider.get() calls back into this get(),
                    // the inner call stores its result first; checkReentrant then accepts the
                    // outer result only if it is the same object and throws otherwise.
                    result = this.provider.get();
                    checkReentrant(this.instance, result);
                    this.instance = result;
                    // Dropping the provider after the first result lets it be garbage-collected.
                    this.provider = null;
                }
            }
        }
        return (T) result;
    }

    public static Object checkReentrant(Object currentInstance, Object newInstance) {
        if (currentInstance != UNINITIALIZED && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
        return newInstance;
    }
}
