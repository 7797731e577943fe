// Compile-only signature stub: o1.MeasurePolicy stands for androidx.compose.ui.layout.MeasurePolicy; build input only, never on the run-time class path.
package o1;

public interface MeasurePolicy {
}
