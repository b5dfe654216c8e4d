/*
 * A field-free measure policy shared as INSTANCE and handed out by
 * ComposeUtilsKt.getSizeMeasurePolicy; it sizes the layout from the constraints alone.
 */
package app.coil.compose;

import java.util.List;

import kotlin.jvm.functions.Function1;

import s2.Q_2;
import s2.S_2;
import s2.T_2;
import s2.p0_2;

import kotlin.Unit;

final class SizeMeasurePolicy implements Q_2 {
    public static final SizeMeasurePolicy INSTANCE = new SizeMeasurePolicy();

    /**
     * Placement body that does nothing; together with j, which never reads measurables, no child
     * is measured or placed.
     */
    private static final Unit measureEmpty(p0_2.a_2 placementScope) {
        return Unit.INSTANCE;
    }

    // Takes the minimum size of the constraints and places nothing
    @Override
    public final S_2 j(T_2 measureScope, List measurables, long constraints) {
        return T_2.O0(measureScope, Q2.b_2.n(constraints), Q2.b_2.m(constraints), null, new Function1() {
            @Override
            public Object invoke(Object placementScope) {
                return SizeMeasurePolicy.measureEmpty((p0_2.a_2) placementScope);
            }
        }, 4, null);
    }
}
