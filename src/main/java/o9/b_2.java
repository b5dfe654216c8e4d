// Stands for Fresco's ControllerListener2; a_2 for its Extras, whose fields the callers set under short names.
package o9;

import android.net.Uri;

import java.util.Map;

public interface b_2 {
    final class a_2 {
        public Map a;
        public Map b;
        public Map c;
        public Map d;
        public Map e;
        public Object f;
        public Uri g;
        public int h;
        public int i;
        public String j;
        public float k;
        public float l;
        public boolean m;
    }
}
