/*
 * Holds the current onboarding page index in Compose snapshot state, starting at 0. Composables
 * that read getPage recompose when setPage stores a different value; storing an equal value
 * triggers no recomposition.
 */
package pl.bravenor.spaceoddity.ui.screens.viewmodels;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;

public final class OnboardingScreenViewModel extends ViewModel {
    private final MutableState pageState = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());

    public final int getPage() {
        return ((Number) pageState.getValue()).intValue();
    }

    public final void setPage(int page) {
        pageState.setValue(page);
    }
}
