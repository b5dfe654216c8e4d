/*
 * Contract for objects that carry an extras map, set or read whole or one key at a time.
 */
package attribution;

import java.util.Map;

public interface ExtrasHolder {

    void setExtras(Map extras);

    Map getExtras();

    Object getExtra(String key);

    void putExtra(String key, Object value);
}
