package app.ui.functions;

/**
 * Two-argument form; the icon and dialog lambdas are stored as Function2<j0.j_2, Integer, x_2>.
 */
public interface Function2<P1, P2, R> extends ld.c_2<R> {
	R invoke(P1 param1, P2 param2);
}
