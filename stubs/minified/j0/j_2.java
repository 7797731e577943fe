// Compile-only signature stub: j0.j_2 stands for androidx.compose.runtime.Composer; build input only, never on the run-time class path.
package j0;

public interface j_2 {
    boolean s();

    void z();

    void e(int key);

    <T> T B(androidx.compose.runtime.CompositionLocal<?> key);

    e_2 u();

    void r();

    boolean m();

    void l(kotlin.jvm.functions.Function0 factory);

    void G();

    void t();

    void h();

    void M();

    void N();

    j_2 p(int key);

    boolean c(boolean value);

    boolean P(Object value);

    void o();

    boolean F();

    void O();

    m1_2 w();
}
