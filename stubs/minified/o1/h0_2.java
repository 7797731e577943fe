// Compile-only signature stub: o1.h0_2 stands for androidx.compose.ui.layout.MeasurePolicy; build input only, never on the run-time class path.
package o1;

public interface h0_2 {
}
