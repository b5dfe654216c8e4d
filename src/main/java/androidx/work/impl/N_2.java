// Stands for androidx.work.impl.WorkLauncher (wrapped, so any real launcher can be passed).
package androidx.work.impl;

public final class N_2 {
    private final WorkLauncher launcher;

    public N_2(WorkLauncher launcher) {
        this.launcher = launcher;
    }

    /** stopWork(token, reason) */
    public void d(StartStopToken token, int reason) {
        launcher.stopWork(token, reason);
    }
}
