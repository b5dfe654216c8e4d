// Stands for Fresco's MonotonicClock.
package I8;

import com.facebook.common.time.MonotonicClock;

public interface b_2 extends MonotonicClock {
}
