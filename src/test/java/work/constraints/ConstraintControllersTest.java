/*
 * Checks the work.constraints controllers against trackers whose state the test sets directly.
 * Each controller must report its constraint id and count as constrained only for work whose
 * Constraints ask for its condition, and only while the tracked state breaks that condition. It
 * must stop counting as constrained once the state meets the condition. One test feeds
 * WorkManager's own StorageNotLowTracker through a sticky broadcast, and one covers the
 * unmetered-network controller.
 */
package work.constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstraintControllersTest {
    private static final Context CONTEXT = ApplicationProvider.getApplicationContext();

    /** A tracker whose system state is set by the test. */
    static final class Tracked<T> extends BroadcastReceiverConstraintTracker<T> {
        T state;

        Tracked(T state) {
            // Runnable::run makes the task executor run each task at once on the calling thread.
            super(CONTEXT, new WorkManagerTaskExecutor(Runnable::run));
            this.state = state;
        }

        @Override public T readSystemState() { return state; }
        /**
         * An empty filter and a no-op onBroadcastReceive mean the state changes only when the test
         * assigns it.
         */
        @Override public IntentFilter getIntentFilter() { return new IntentFilter(); }
        @Override public void onBroadcastReceive(Intent intent) { }
    }

    private static WorkSpec spec(Constraints constraints) {
        WorkSpec spec = new WorkSpec("id", "Worker");
        spec.constraints = constraints;
        return spec;
    }

    @Test
    public void eachControllerStopsWorkThatNeedsItsConstraintWhileTheTrackedStateBreaksIt() {
        WorkSpec needsAll = spec(new Constraints.Builder().setRequiresBatteryNotLow(true).setRequiresCharging(true)
                .setRequiresStorageNotLow(true).setRequiredNetworkType(NetworkType.CONNECTED).build());
        WorkSpec needsNone = spec(Constraints.NONE);
        // One Boolean tracker feeds the battery, charging and storage controllers, so false breaks
        // all three conditions and true meets them together.
        Tracked<Boolean> low = new Tracked<>(false);
        // NetworkState's fields are connected, validated, metered and not roaming, so this state
        // has no connection.
        Tracked<NetworkState> offline = new Tracked<>(new NetworkState(false, false, false, true));

        ConstraintController[] controllers = {
                new BatteryNotLowController(low), new NotChargingController(low),
                new StorageNotLowController(low), new NetworkConnectedController(offline)};
        // The expected constraint ids, in the same order as the controllers above.
        int[] stopReasons = {5, 6, 9, 7};
        for (int i = 0; i < controllers.length; i++) {
            assertEquals(stopReasons[i], controllers[i].getConstraintId());
            assertTrue(controllers[i].isCurrentlyConstrained(needsAll));
            // Constraints.NONE asks for nothing, so no tracked state may constrain that work.
            assertFalse(controllers[i].isCurrentlyConstrained(needsNone));
        }
        low.state = true;
        offline.state = new NetworkState(true, true, false, true);
        for (ConstraintController controller : controllers) {
            assertFalse(controller.isCurrentlyConstrained(needsAll));
        }
    }

    @Test
    public void storageNotLowReadsWorkManagersOwnTracker() {
        StorageNotLowController controller = new StorageNotLowController(new StorageNotLowTracker(CONTEXT, new WorkManagerTaskExecutor(Runnable::run)));
        WorkSpec needsStorage = spec(new Constraints.Builder().setRequiresStorageNotLow(true).build());
        assertFalse(controller.isCurrentlyConstrained(needsStorage));
        // No listener is started, so the test expects the controller to read the tracker's state
        // at call time, which now comes from the sticky low-storage intent.
        CONTEXT.sendStickyBroadcast(new Intent(Intent.ACTION_DEVICE_STORAGE_LOW));
        assertTrue(controller.isCurrentlyConstrained(needsStorage));
    }

    @Test
    public void anUnmeteredNetworkIsNeededOnlyByUnmeteredWorkAndBrokenByAMeteredConnection() {
        Tracked<NetworkState> metered = new Tracked<>(new NetworkState(true, true, true, true));
        NetworkNotMeteredController controller = new NetworkNotMeteredController(metered);
        WorkSpec unmetered = spec(new Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).build());

        assertEquals(7, controller.getConstraintId());
        assertTrue(controller.isCurrentlyConstrained(unmetered));
        // Work that needs only a connected network is not this controller's concern at all.
        assertFalse(controller.hasConstraint(spec(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())));
        // Connected, validated and no longer metered, so unmetered work may run.
        metered.state = new NetworkState(true, true, false, true);
        assertFalse(controller.isCurrentlyConstrained(unmetered));
    }
}
