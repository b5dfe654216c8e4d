// Stands for androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker.
package d5;

import android.content.Context;

import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public abstract class c_2<T> extends BroadcastReceiverConstraintTracker<T> {
    protected c_2(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
    }
}
