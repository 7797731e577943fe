// Compile-only signature stub: o4.m_2 stands for coil.compose.SubcomposeAsyncImageScope; build input only, never on the run-time class path.
package o4;

public interface m_2 {
}
