package pl.bravenor.spaceoddity.ui.mainactivity;

/**
 * Injection hook used by generated Hilt code.
 */
public interface MainActivityInjector {
    /**
     * Called from BaseActivity.inject, which guards against repeated injection.
     */
    void inject(MainActivity activity);
}
