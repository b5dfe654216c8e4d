package oc;

import com.google.android.gms.tasks.Task;

/** Alias of com.google.android.gms.tasks.Task under its minified name. */
public abstract class l_2<TResult> extends Task<TResult> {
}
