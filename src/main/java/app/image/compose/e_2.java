// Stands for coil3.compose.AsyncImagePainter under its minified name: c_2 = State, whose c_3 = Loading and b_2 = Error wrap the real (final) states.
package app.image.compose;

import coil3.compose.AsyncImagePainter;

public final class e_2 {
    /**
     * Private, so e_2 is never instantiated and serves only to hold the nested wrapper classes.
     */
    private e_2() {
    }

    public static final class c_2 {
        private c_2() {
        }

        public static final class c_3 {
            /**
             * Assigned once in the constructor without a null check, so it is exactly the Loading
             * state passed in, which may be null.
             */
            public final AsyncImagePainter.State.Loading real;

            public c_3(AsyncImagePainter.State.Loading real) {
                this.real = real;
            }
        }

        public static final class b_2 {
            public final AsyncImagePainter.State.Error real;

            public b_2(AsyncImagePainter.State.Error real) {
                this.real = real;
            }
        }
    }
}
