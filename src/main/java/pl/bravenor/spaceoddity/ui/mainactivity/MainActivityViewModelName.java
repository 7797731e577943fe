package pl.bravenor.spaceoddity.ui.mainactivity;

/**
 * Accessor for constant name of {@link MainActivityViewModel}
 */
public final class MainActivityViewModelName {
    /**
     * Must match the view model's fully qualified class name exactly.
     */
    public static String getViewModelClassName() {
        return "pl.bravenor.spaceoddity.ui.mainactivity.MainActivityViewModel";
    }
}
