package app.ui.functions;

/**
 * Three-argument form; the button lambdas use it with p0_2 first, then j0.j_2 and Integer.
 */
public interface Function3<P1, P2, P3, R> extends ld.c_2<R> {
	R invoke(P1 param1, P2 param2, P3 param3);
}
