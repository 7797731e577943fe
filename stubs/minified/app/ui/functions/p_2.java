// Compile-only signature stub: app.ui.functions.p_2 stands for kotlin.jvm.functions.Function2; build input only, never on the run-time class path.
package app.ui.functions;

public interface p_2<P1, P2, R> extends ld.c_2<R> {
    R C0(P1 p1, P2 p2);
}
