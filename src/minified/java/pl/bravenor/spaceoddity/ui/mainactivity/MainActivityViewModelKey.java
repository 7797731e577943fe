/*
 * Provider whose value is the fully qualified MainActivityViewModel class name, passed through
 * Preconditions.checkNotNullFromProvides before it is returned.
 */
package pl.bravenor.spaceoddity.ui.mainactivity;

import inject.Preconditions;

/**
 * Provides the non-null class name of {@link MainActivityViewModel}.
 */
public final class MainActivityViewModelKey implements javax.inject.Provider {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(MainActivityViewModelName.getViewModelClassName());
    }

    @Override
    public Object get() {
        return getViewModelKey();
    }
}
