package app.session2;

import com.google.android.gms.tasks.Task;

public interface SessionRequestFactory {
   /**
    * Builds a Task request for the given session state.
    */
   Task createRequest(SessionState state);
}
