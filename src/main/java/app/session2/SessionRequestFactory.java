package app.session2;

import oc.l_2;

public interface SessionRequestFactory {
   /**
    * Builds an l_2 request for the given session state.
    */
   l_2 createRequest(SessionState state);
}
