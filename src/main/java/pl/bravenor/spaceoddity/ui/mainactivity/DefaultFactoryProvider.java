package pl.bravenor.spaceoddity.ui.mainactivity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the factory only when invoked, so BaseActivity's Hilt-aware override is used once the
 * view model is first created.
 */
public final class DefaultFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    final ComponentActivity this$0;

    public DefaultFactoryProvider(final ComponentActivity this$0) {
        super(0);
        this.this$0 = this$0;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.this$0.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
