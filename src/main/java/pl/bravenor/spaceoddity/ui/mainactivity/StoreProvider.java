package pl.bravenor.spaceoddity.ui.mainactivity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Looks up the store only when invoked, so it can be passed at field initialisation, before
 * onCreate.
 */
public final class StoreProvider extends Lambda<ViewModelStore>
        implements Function0<ViewModelStore> {
    final ComponentActivity this$0;

    public StoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.this$0 = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.this$0.getViewModelStore();
        return viewModelStore;
    }
}
