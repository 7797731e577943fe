package app.ui.functions;

/**
 * Four-argument form; the image placeholder lambdas take o4.m_2 and o4.b_2.c_2.c_3 before j0.j_2
 * and Integer.
 */
public interface Function4<P1, P2, P3, P4, R> extends ld.c_2<R> {
	R invoke(P1 param1, P2 param2, P3 param3, P4 param4);
}
