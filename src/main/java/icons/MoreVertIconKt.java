/*
 * Builds a vector image on first use and keeps it in a static field, so later calls return the
 * same instance. The image is named "Outlined.MoreVert" and has a 24 by 24 viewport. Its path has
 * three subpaths, each closed, starting at x 12 and at y 8, 10 and 16. It is filled with a solid
 * color at full alpha and stroke width 1. The Icons.Outlined argument only ties the getter to that
 * receiver and is otherwise not read.
 */
package icons;

import Oh.s_2;

import Q2.h_2;

import b2.B0_2;
import b2.P1_2;
import b2.Q1_2;
import b2.R1_2;

import h2.d_2;
import h2.f_2;
import h2.o_2;

import androidx.compose.material.icons.Icons;

public abstract class MoreVertIconKt {
    /**
     * Null until the first call finishes building the image.
     */
    private static d_2 cachedIcon;

    public static final d_2 getMoreVert(Icons.Outlined outlined) {
        d_2 imageVector = cachedIcon;
        if (imageVector != null) {
            s_2.e(imageVector);
            return imageVector;
        }
        // Width and height pass 24 through h_2.r, and the viewport is also 24 by 24, so path
        // coordinates map one to one.
        d_2.a_2 builder = new d_2.a_2("Outlined.MoreVert", h_2.r(24.0f), h_2.r(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = o_2.a();
        P1_2 solidColor = new P1_2(B0_2.b.a(), null);
        int strokeCap = Q1_2.b.a();
        int strokeJoin = R1_2.a.a();
        f_2 pathBuilder = new f_2();
        pathBuilder.h(12.0f, 8.0f);
        pathBuilder.b(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.i(-0.9f, -2.0f, -2.0f, -2.0f);
        pathBuilder.i(-2.0f, 0.9f, -2.0f, 2.0f);
        pathBuilder.i(0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.a();
        pathBuilder.h(12.0f, 10.0f);
        pathBuilder.b(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        pathBuilder.i(0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.i(2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.i(-0.9f, -2.0f, -2.0f, -2.0f);
        pathBuilder.a();
        pathBuilder.h(12.0f, 16.0f);
        pathBuilder.b(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        pathBuilder.i(0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.i(2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.i(-0.9f, -2.0f, -2.0f, -2.0f);
        pathBuilder.a();
        d_2 build = d_2.a_2.d(builder, pathBuilder.c(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        // Stored so that every later call takes the early return above and skips rebuilding the
        // path.
        cachedIcon = build;
        s_2.e(build);
        return build;
    }
}
