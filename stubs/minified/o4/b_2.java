// Compile-only signature stub: o4.b_2 stands for coil.compose.AsyncImagePainter (with State and State.Loading); build input only, never on the run-time class path.
package o4;

public final class b_2 {
    public abstract static class c_2 {
        public static final class c_3 extends c_2 {
        }
    }
}
