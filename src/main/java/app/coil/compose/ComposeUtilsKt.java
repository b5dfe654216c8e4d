/*
 * Helpers for image loading in Compose: they build or pass through ImageRequest objects, adapt
 * painter states, convert packed constraints and sizes, and check request data. rememberRequest
 * and rememberRequestWithSizeResolver return an ImageRequest given as data unchanged, or else
 * build one and keep it in the composer slot, rebuilding when a composer.V check returns true.
 * rememberRequestWithSizeResolver also attaches a SizeResolver that rememberSizeResolver picks
 * from the content scale. createCallbackListener and createTransformListener turn optional
 * callbacks or painters into a function that branches on Loading, Success, Error and Empty states.
 * validateRequest rejects some data types and then hands the request to
 * RequestValidationKt.validate.
 */
package app.coil.compose;

import android.content.Context;

import androidx.compose.ui.platform.J0_2;
import androidx.compose.ui.platform.N_2;

import coil3.compose.AsyncImagePainter;
import coil3.compose.AsyncImagePreviewHandler;
import coil3.compose.ConstraintsSizeResolver;
import coil3.compose.LocalAsyncImagePreviewHandlerKt;
import coil3.request.ImageRequest;
import coil3.size.Scale;
import coil3.size.SizeResolver;

import kotlin.jvm.functions.Function1;

import s2.Q_2;

import y5.a_2;

import kotlin.Unit;
import yh.s_2;

import z1.r_2;
import z1.t_2;

public abstract class ComposeUtilsKt {
    /**
     * One shared instance, returned by getSizeMeasurePolicy; SizeMeasurePolicy declares no
     * instance fields, so sharing it keeps no per-layout state.
     */
    private static final Q_2 sizeMeasurePolicy = SizeMeasurePolicy.INSTANCE;
    /**
     * Built once when the class loads and returned by getZeroConstraints, so every caller gets the
     * same packed long.
     */
    private static final long zeroConstraints = Q2.c_2.b(0, 0, 0, 0, 5, null);

    /**
     * Passes f to Uh.k_2.o with two bounds read from the packed constraints by Q2.b_2.n and
     * Q2.b_2.l; clampToHeight below does the same with Q2.b_2.m and Q2.b_2.k.
     */
    public static final float clampToWidth(long constraints, float f) {
        return Uh.k_2.o(f, Q2.b_2.n(constraints), Q2.b_2.l(constraints));
    }

    public static final float clampToHeight(long constraints, float f) {
        return Uh.k_2.o(f, Q2.b_2.m(constraints), Q2.b_2.k(constraints));
    }

    /**
     * Returns null when the context has no ContinuationInterceptor.Key element, or when it is not a
     * kotlinx.coroutines.CoroutineDispatcher.
     */
    public static final kotlinx.coroutines.CoroutineDispatcher findDispatcherElement(kotlin.coroutines.CoroutineContext coroutineContext) {
        kotlin.coroutines.CoroutineContext.Element element = coroutineContext.get(kotlin.coroutines.ContinuationInterceptor.Key);
        if (element instanceof kotlinx.coroutines.CoroutineDispatcher) {
            return (kotlinx.coroutines.CoroutineDispatcher) element;
        }
        return null;
    }

    public static final Q_2 getSizeMeasurePolicy() {
        return sizeMeasurePolicy;
    }

    public static final long getZeroConstraints() {
        return zeroConstraints;
    }

    // Returns null when no callback is given, so no listener is installed
    public static final Function1 createCallbackListener(Function1 onLoading, Function1 onSuccess, Function1 onError) {
        if (onLoading == null && onSuccess == null && onError == null) {
            return null;
        }
        // Each call hands its argument to invokeStateCallback after a cast to
        // AsyncImagePainter.State, so an argument of any other type fails with ClassCastException.
        return new Function1() {
            @Override
            public Object invoke(Object state) {
                return invokeStateCallback(onLoading, onSuccess, onError, (coil3.compose.AsyncImagePainter.State) state);
            }
        };
    }

    /**
     * Only the callback that matches the state's type runs. An Empty state runs none, and any
     * other subtype throws s_2.
     */
    private static final Unit invokeStateCallback(Function1 onLoading, Function1 onSuccess, Function1 onError, coil3.compose.AsyncImagePainter.State state) {
        if (state instanceof coil3.compose.AsyncImagePainter.State.Loading) {
            if (onLoading != null) {
                onLoading.invoke(state);
            }
        } else if (state instanceof coil3.compose.AsyncImagePainter.State.Success) {
            if (onSuccess != null) {
                onSuccess.invoke(state);
            }
        } else if (state instanceof coil3.compose.AsyncImagePainter.State.Error) {
            if (onError != null) {
                onError.invoke(state);
            }
        } else {
            if (!(state instanceof coil3.compose.AsyncImagePainter.State.Empty)) {
                throw new s_2();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads the handler only when the Boolean from composer.M(J0_2.a()) is true and returns null
     * otherwise; each branch pairs one W call with one R call under its own key, so the calls stay
     * balanced whichever branch runs.
     */
    public static final AsyncImagePreviewHandler rememberPreviewHandler(r_2 composer, int changed) {
        AsyncImagePreviewHandler previewHandler;
        // t_2.o runs only when t_2.k() is true, and the matching t_2.n at the end is guarded by
        // the same check; every method here keeps this pairing, so it must survive any new early
        // return.
        if (t_2.k()) {
            t_2.o(-2074249623, changed, -1, "coil3.compose.internal.previewHandler (utils.kt:218)");
        }
        if (((Boolean) composer.M(J0_2.a())).booleanValue()) {
            composer.W(2019030948);
            previewHandler = composer.M(LocalAsyncImagePreviewHandlerKt.getLocalAsyncImagePreviewHandler());
            composer.R();
        } else {
            composer.W(2019088453);
            composer.R();
            previewHandler = null;
        }
        if (t_2.k()) {
            t_2.n();
        }
        return previewHandler;
    }

    private static final SizeResolver rememberSizeResolver(s2.i_2 contentScale, r_2 composer, int changed) {
        if (t_2.k()) {
            t_2.o(-894086142, changed, -1, "coil3.compose.internal.rememberSizeResolver (utils.kt:87)");
        }
        // Only a content scale equal to s2.i_2.a.g() uses the shared SizeResolver.ORIGINAL.
        boolean useStaticResolver = Oh.s_2.c(contentScale, s2.i_2.a.g());
        boolean resolverChanged = composer.a(useStaticResolver);
        Object cached = composer.D();
        // The cached resolver is replaced only when the boolean flips or nothing is stored yet.
        // Switching between two other content scales keeps the same ConstraintsSizeResolver.
        if (resolverChanged || cached == r_2.a.a()) {
            cached = useStaticResolver ? SizeResolver.ORIGINAL : new ConstraintsSizeResolver();
            composer.v(cached);
        }
        SizeResolver sizeResolver = (SizeResolver) cached;
        if (t_2.k()) {
            t_2.n();
        }
        return sizeResolver;
    }

    /**
     * ImageRequest data comes back as given with nothing cached; any other data becomes a request
     * built from the Context read through composer.M(N_2.c()), stored with composer.v and reused
     * from composer.D() until a V check returns true.
     */
    public static final ImageRequest rememberRequest(Object data, r_2 composer, int changed) {
        ImageRequest request;
        composer.W(1319639034);
        if (t_2.k()) {
            t_2.o(1319639034, changed, -1, "coil3.compose.internal.requestOf (utils.kt:43)");
        }
        if (data instanceof ImageRequest) {
            composer.W(1530875884);
            request = (ImageRequest) data;
            composer.R();
            if (t_2.k()) {
                t_2.n();
            }
        } else {
            composer.W(1530915130);
            Context context = (Context) composer.M(N_2.c());
            // The non-short-circuit | makes both composer.V calls run on every pass, even when the
            // first already returns true; with || the second call would be skipped.
            boolean invalid = composer.V(context) | composer.V(data);
            Object cached = composer.D();
            // Comparing with r_2.a.a() covers the case where nothing is stored yet, as in
            // rememberSizeResolver, so a request is built then even when both V calls return
            // false.
            if (invalid || cached == r_2.a.a()) {
                cached = new ImageRequest.Builder(context).data(data).build();
                composer.v(cached);
            }
            ImageRequest builtRequest = (ImageRequest) cached;
            composer.R();
            if (t_2.k()) {
                t_2.n();
            }
            request = builtRequest;
        }
        composer.R();
        return request;
    }

    /**
     * Three paths: an ImageRequest whose defined size resolver is non-null comes back untouched
     * and contentScale is ignored; an ImageRequest without one is copied through newBuilder with a
     * remembered resolver; other data gets a new request with that resolver. Only the last two
     * paths call rememberSizeResolver.
     */
    public static final ImageRequest rememberRequestWithSizeResolver(Object data, s2.i_2 contentScale, r_2 composer, int changed) {
        ImageRequest result;
        composer.W(-329318062);
        if (t_2.k()) {
            t_2.o(-329318062, changed, -1, "coil3.compose.internal.requestOfWithSizeResolver (utils.kt:62)");
        }
        if (data instanceof ImageRequest) {
            composer.W(-1008942344);
            ImageRequest request = (ImageRequest) data;
            // A request that already carries a size resolver is used as is
            if (request.getDefined().getSizeResolver() != null) {
                composer.W(-1008902292);
                composer.R();
                result = request;
                composer.R();
                if (t_2.k()) {
                    t_2.n();
                }
            } else {
                composer.W(-1008854118);
                // (changed >> 3) & 14 moves bits 4 to 6 of changed down to bits 1 to 3; for
                // example changed = 88 (binary 1011000) shifts to 11, and masking with 14 gives
                // 10.
                SizeResolver sizeResolver = rememberSizeResolver(contentScale, composer, (changed >> 3) & 14);
                // A content-scale change that keeps the same resolver instance leaves this cached
                // copy in place, because only data and the resolver are checked.
                boolean invalid = composer.V(data) | composer.V(sizeResolver);
                Object cached = composer.D();
                if (invalid || cached == r_2.a.a()) {
                    cached = request.newBuilder().size(sizeResolver).build();
                    composer.v(cached);
                }
                result = (ImageRequest) cached;
                composer.R();
                composer.R();
                if (t_2.k()) {
                    t_2.n();
                }
            }
        } else {
            composer.W(-1008595950);
            Context context = (Context) composer.M(N_2.c());
            SizeResolver sizeResolver = rememberSizeResolver(contentScale, composer, (changed >> 3) & 14);
            // Unlike rememberRequest, the resolver is a third input here, so a new resolver from
            // rememberSizeResolver also leads to a rebuild.
            boolean invalid = composer.V(context) | composer.V(data) | composer.V(sizeResolver);
            Object cached = composer.D();
            if (invalid || cached == r_2.a.a()) {
                cached = new ImageRequest.Builder(context).data(data).size(sizeResolver).build();
                composer.v(cached);
            }
            result = (ImageRequest) cached;
            composer.R();
            if (t_2.k()) {
                t_2.n();
            }
        }
        composer.R();
        return result;
    }

    // Integer.MAX_VALUE stands for an unbounded dimension
    private static final a_2 toDimension(int px) {
        return px == Integer.MAX_VALUE ? a_2.b_2.a : a_2.a_3.a(y5.b_2.a(px));
    }

    // Rounds both packed float components to ints and packs them again
    public static final long roundSize(long packedSize) {
        // The low 32 bits and the high 32 bits each hold one float's bits. The mask is needed
        // because widening an int to long copies its sign bit: -1 becomes 0xFFFFFFFFFFFFFFFF, and
        // masking keeps 0x00000000FFFFFFFF so the high half stays free for the shifted value.
        return Q2.r_2.c(Qh.a_2.d(Float.intBitsToFloat((int) packedSize)) & 4294967295L | ((long) Qh.a_2.d(Float.intBitsToFloat((int) (packedSize >> 32))) << 32));
    }

    /**
     * Only the two scales returned by scales.e() and scales.f() map to FIT, when Oh.s_2.c returns
     * true for either; every other value, null included, maps to FILL.
     */
    public static final Scale toContentScale(s2.i_2 contentScale) {
        s2.i_2.a_2 scales = s2.i_2.a;
        return (Oh.s_2.c(contentScale, scales.e()) || Oh.s_2.c(contentScale, scales.f())) ? Scale.FIT : Scale.FILL;
    }

    /**
     * Both values read from the constraints go through toDimension, so an Integer.MAX_VALUE on
     * either side becomes a_2.b_2.a rather than a pixel dimension.
     */
    public static final y5.f_2 toDimensionSize(long constraints) {
        return new y5.f_2(toDimension(Q2.b_2.l(constraints)), toDimension(Q2.b_2.k(constraints)));
    }

    public static final Function1 createTransformListener(f2.d_2 loadingPainter, f2.d_2 errorPainter, f2.d_2 fallbackPainter) {
        if (loadingPainter == null && errorPainter == null && fallbackPainter == null) {
            // Unlike createCallbackListener, this returns the non-null default transform when no
            // painter is given.
            return AsyncImagePainter.Companion.getDefaultTransform();
        }
        return new Function1() {
            @Override
            public Object invoke(Object state) {
                // transformState takes loading, fallback, error in that order, while this method
                // takes loading, error, fallback, so the last two arguments are swapped here on
                // purpose.
                return ComposeUtilsKt.transformState(loadingPainter, fallbackPainter, errorPainter, (coil3.compose.AsyncImagePainter.State) state);
            }
        };
    }

    // Swaps in the given painter for loading and error states; errors from null data use the fallback painter
    private static final coil3.compose.AsyncImagePainter.State transformState(f2.d_2 loadingPainter, f2.d_2 fallbackPainter, f2.d_2 errorPainter, coil3.compose.AsyncImagePainter.State state) {
        if (state instanceof coil3.compose.AsyncImagePainter.State.Loading) {
            coil3.compose.AsyncImagePainter.State.Loading loadingState = (coil3.compose.AsyncImagePainter.State.Loading) state;
            return loadingPainter != null ? loadingState.copy(loadingPainter) : loadingState;
        }
        if (state instanceof coil3.compose.AsyncImagePainter.State.Error) {
            coil3.compose.AsyncImagePainter.State.Error errorState = (coil3.compose.AsyncImagePainter.State.Error) state;
            // An error whose throwable is a NullRequestDataException never uses errorPainter, even
            // when fallbackPainter is null. Success, Empty, and any Loading or Error whose
            // matching painter is null come back as the same object.
            if (errorState.getResult().getThrowable() instanceof coil3.request.NullRequestDataException) {
                if (fallbackPainter != null) {
                    return errorState.copy(fallbackPainter, errorState.getResult());
                }
            } else if (errorPainter != null) {
                return errorState.copy(errorPainter, errorState.getResult());
            }
        }
        return state;
    }

    /**
     * Declared to return Void but never returns; for the Painter case the message reads
     * "Unsupported type: Painter. If you wish to display this Painter, use
     * androidx.compose.foundation.Image."
     */
    private static final Void unsupportedType(String name, String description) {
        throw new IllegalArgumentException("Unsupported type: " + name + ". " + description);
    }

    /**
     * The checks run in a fixed order: Builder, ImageBitmap, ImageVector, then Painter. Only data
     * that matches none of them reaches RequestValidationKt.validate. Null data is an instance of
     * none, so it goes on to validate.
     */
    public static final void validateRequest(ImageRequest request) {
        Object data = request.getData();
        if (data instanceof coil3.request.ImageRequest.Builder) {
            unsupportedType("ImageRequest.Builder", "Did you forget to call ImageRequest.Builder.build()?");
            // unsupportedType throws before this line runs, so the throw only ends the branch for
            // Java's control flow; the same holds after each later call.
            throw new kotlin.KotlinNothingValueException();
        }
        if (data instanceof androidx.compose.ui.graphics.ImageBitmap) {
            unsupportedType("ImageBitmap", "If you wish to display this " + "ImageBitmap" + ", use androidx.compose.foundation.Image.");
            throw new kotlin.KotlinNothingValueException();
        }
        if (data instanceof androidx.compose.ui.graphics.vector.ImageVector) {
            unsupportedType("ImageVector", "If you wish to display this " + "ImageVector" + ", use androidx.compose.foundation.Image.");
            throw new kotlin.KotlinNothingValueException();
        }
        if (!(data instanceof androidx.compose.ui.graphics.painter.Painter)) {
            RequestValidationKt.validate(request);
            return;
        }
        unsupportedType("Painter", "If you wish to display this " + "Painter" + ", use androidx.compose.foundation.Image.");
        throw new kotlin.KotlinNothingValueException();
    }
}
