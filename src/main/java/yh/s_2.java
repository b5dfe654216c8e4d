package yh;

import kotlin.NoWhenBranchMatchedException;

/** Alias of kotlin.NoWhenBranchMatchedException under its minified name. */
public class s_2 extends NoWhenBranchMatchedException {
}
