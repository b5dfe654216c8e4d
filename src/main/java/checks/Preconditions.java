package checks;

/** Alias of kotlin.jvm.internal.Intrinsics under invented names: Oh.Preconditions under another package. */
public final class Preconditions extends Oh.Preconditions {

    private Preconditions() {
    }
}
