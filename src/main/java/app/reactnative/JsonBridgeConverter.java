/*
 * Converts recursively between React Native bridge maps and arrays and org.json objects and
 * arrays. The two public methods handle maps; nested arrays go through the private helpers, which
 * call back into the map converters for nested objects, so any depth is walked. The two directions
 * are not symmetric: bridge numbers always come out as doubles, null array entries are dropped,
 * and JSON values of types not listed become strings on the way back.
 */
package app.reactnative;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import yh.s_2;

public final class JsonBridgeConverter {
   public static final JsonBridgeConverter INSTANCE = new JsonBridgeConverter();

   private JsonBridgeConverter() {
   }

   /**
    * A null array gives an empty JSONArray rather than null.
    */
   private final JSONArray toJsonArray(ReadableArray array) throws JSONException {
      JSONArray result = new JSONArray();
      if (array != null) {
         int size = array.size();

         // Because Null entries are skipped, later items shift down: a bridge array [1, null, "a"]
         // becomes [1.0, "a"].
         for(int i = 0; i < size; ++i) {
            ReadableType type = array.getType(i);
            switch(type) {
            case Array: {
               result.put(INSTANCE.toJsonArray(array.getArray(i)));
               break;
            }
            case Boolean: {
               result.put(array.getBoolean(i));
               break;
            }
            case Map: {
               result.put(INSTANCE.toJsonObject(array.getMap(i)));
               break;
            }
            case Null: {
               // Null entries are not added to the array
               Unit unit = Unit.INSTANCE;
               break;
            }
            case Number: {
               // Every bridge number is read as a double, so an integer 3 is stored as 3.0.
               result.put(array.getDouble(i));
               break;
            }
            case String: {
               result.put(array.getString(i));
               break;
            }
            default:
               // Any ReadableType outside the six handled cases throws s_2.
               throw new s_2();
            }
         }
      }

      return result;
   }

   /**
    * Each element's runtime class chooses the push method. The checks cover Boolean, Double,
    * Integer, nested arrays and objects, and String.
    */
   private final ReadableArray toReadableArray(JSONArray array) throws JSONException {
      WritableArray result = new WritableNativeArray();
      int length = array.length();

      for(int i = 0; i < length; ++i) {
         Object value = array.get(i);
         if (value instanceof Boolean) {
            result.pushBoolean((Boolean)value);
         } else if (value instanceof Double) {
            result.pushDouble((Double)value);
         } else if (value instanceof Integer) {
            result.pushInt((Integer)value);
         } else if (value instanceof JSONArray) {
            result.pushArray(INSTANCE.toReadableArray((JSONArray)value));
         } else if (value instanceof JSONObject) {
            result.pushMap(INSTANCE.toReadableMap((JSONObject)value));
         } else if (value instanceof String) {
            result.pushString((String)value);
         } else {
            // Remaining values, such as Long or JSONObject.NULL, are pushed as their toString
            // text, so JSONObject.NULL becomes the string "null" rather than a bridge null.
            result.pushString(value.toString());
         }
      }

      return result;
   }

   /**
    * Uses the same type dispatch as toReadableArray, applied per key, and recurses for nested
    * objects and arrays.
    */
   public final ReadableMap toReadableMap(JSONObject jsonObject) throws JSONException {
      Oh.s_2.h(jsonObject, "jsonObject");
      WritableMap result = new WritableNativeMap();
      Iterator iterator = jsonObject.keys();

      while(iterator.hasNext()) {
         String key = (String)iterator.next();
         Object value = jsonObject.get(key);
         if (value instanceof Boolean) {
            Oh.s_2.e(key);
            result.putBoolean(key, (Boolean)value);
         } else if (value instanceof Double) {
            Oh.s_2.e(key);
            result.putDouble(key, (Double)value);
         } else if (value instanceof Integer) {
            Oh.s_2.e(key);
            result.putInt(key, (Integer)value);
         } else if (value instanceof JSONArray) {
            Oh.s_2.e(key);
            result.putArray(key, this.toReadableArray((JSONArray)value));
         } else if (value instanceof JSONObject) {
            Oh.s_2.e(key);
            result.putMap(key, this.toReadableMap((JSONObject)value));
         } else if (value instanceof String) {
            Oh.s_2.e(key);
            result.putString(key, (String)value);
         } else {
            Oh.s_2.e(key);
            // As in arrays, Long and JSONObject.NULL values are stored here as strings.
            result.putString(key, value.toString());
         }
      }

      return result;
   }

   /**
    * A null map, or one with no key iterator, gives an empty JSONObject.
    */
   public final JSONObject toJsonObject(ReadableMap map) throws JSONException {
      JSONObject result = new JSONObject();
      if (map != null) {
         ReadableMapKeySetIterator iterator = map.keySetIterator();
         if (iterator != null) {
            while(iterator.hasNextKey()) {
               String key = iterator.nextKey();
               ReadableType type = map.getType(key);
               switch(type) {
               case Array: {
                  ReadableArray array = map.getArray(key);
                  // A null nested array is put as null, which org.json treats as removing the key,
                  // so the key is absent from the result.
                  result.put(key, array != null ? INSTANCE.toJsonArray(array) : null);
                  continue;
               }
               case Boolean: {
                  result.put(key, map.getBoolean(key));
                  continue;
               }
               case Map: {
                  result.put(key, INSTANCE.toJsonObject(map.getMap(key)));
                  continue;
               }
               case Null: {
                  // Unlike in arrays, a Null entry is kept here, as JSONObject.NULL.
                  result.put(key, JSONObject.NULL);
                  continue;
               }
               case Number: {
                  // As in arrays, numbers are read as doubles.
                  result.put(key, map.getDouble(key));
                  continue;
               }
               case String: {
                  result.put(key, map.getString(key));
                  continue;
               }
               default:
                  throw new s_2();
               }
            }
         }
      }

      return result;
   }
}
