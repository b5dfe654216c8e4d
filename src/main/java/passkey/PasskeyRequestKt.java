/*
 * Reads WebAuthn-style request JSON. It extracts the allowed credentials as type/id maps and the
 * relying-party id, and it builds public-key descriptor maps from plain id lists. The public
 * functions are thin wrappers over private helpers. The two parsers catch any Throwable as a
 * kotlin.Result failure, which then becomes an empty list or null.
 */
package passkey;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.collections.CollectionsKt;

public abstract class PasskeyRequestKt {
   /**
    * Never returns null: an absent or non-array "allowCredentials" gives an empty list.
    */
   public static final List parseAllowCredentials(JsonObject json) {
      return parseAllowCredentialsOrNull(json);
   }

   /**
    * Returns null when no non-blank id is found under any of the checked keys.
    */
   public static final String parseRpId(JsonObject json) {
      return parseRpIdOrNull(json);
   }

   /**
    * Each id becomes {type=public-key, id}, keeping the input order. Ids are not checked for
    * blanks or duplicates.
    */
   public static final List toPublicKeyDescriptors(List ids) {
      return toDescriptors(ids);
   }

   // Entries without a non-blank id are skipped; a missing or blank type becomes "public-key".
   // Any failure while parsing yields an empty list.
   private static final List parseAllowCredentialsOrNull(JsonObject json) {
      Object result;
      try {
         JsonElement allowCredentials = (JsonElement) json.get("allowCredentials");
         Iterable entries;
         Collection credentials;
         // A missing key or a non-array value, such as a string, leaves credentials null, which
         // the end of the method turns into an empty list.
         if (allowCredentials != null && (entries = allowCredentials instanceof JsonArray ? (JsonArray) allowCredentials : null) != null) {
            credentials = new ArrayList<>();
            for (JsonElement entry : (Iterable<JsonElement>) entries) {
               // getJsonObject throws for an entry that is not an object, such as a bare string.
               // The catch below then discards the whole list, not just that entry.
               JsonObject credential = JsonElementKt.getJsonObject(entry);
               JsonElement idValue = (JsonElement) credential.get("id");
               JsonPrimitive idString;
               String id;
               // The id must be a primitive with non-null, non-blank content. A JSON null, a
               // nested object or "  " drops the entry, while a number such as 5 is kept as "5".
               if (idValue == null || (idString = (idValue instanceof JsonPrimitive ? (JsonPrimitive) idValue : null)) == null
                       || (id = JsonElementKt.getContentOrNull(idString)) == null || StringsKt.isBlank(id)) {
                  id = null;
               }
               Map descriptor = null;
               if (id != null) {
                  JsonElement typeValue = (JsonElement) credential.get("type");
                  JsonPrimitive typeString;
                  String type;
                  if (typeValue == null || (typeString = (typeValue instanceof JsonPrimitive ? (JsonPrimitive) typeValue : null)) == null
                          || (type = JsonElementKt.getContentOrNull(typeString)) == null || StringsKt.isBlank(type)) {
                     type = "public-key";
                  }
                  // For example, {"id":"abc"} becomes {type=public-key, id=abc}, and
                  // {"id":"abc","type":"x"} keeps type x.
                  descriptor = MapsKt.mapOf(TuplesKt.to("type", type), TuplesKt.to("id", id));
               }
               if (descriptor != null) {
                  credentials.add(descriptor);
               }
            }
         } else {
            credentials = null;
         }
         result = credentials;
      } catch (Throwable e) {
         // The error is wrapped rather than rethrown, so the lines below treat a failure the same
         // as a missing array.
         result = ResultKt.createFailure(e);
      }

      List list = (List) (!(result instanceof Result.Failure) ? result : null);
      return list == null ? CollectionsKt.emptyList() : list;
   }

   // Uses the first non-blank of "rpId" and "rp_id", else the non-blank "id" of the "rp" object.
   private static final String parseRpIdOrNull(JsonObject json) {
      // Keys are tried in this order, so "rpId" wins over "rp_id" when both hold non-blank values.
      Iterator keys = CollectionsKt.listOf(new String[]{"rpId", "rp_id"}).iterator();

      String rpId;
      // Each pass resets a blank or non-string value to null so the next key is tried. The loop
      // ends with the first usable value, or null once both keys are used up.
      do {
         if (!keys.hasNext()) {
            rpId = null;
            break;
         }
         JsonElement value = (JsonElement) json.get((String) keys.next());
         JsonPrimitive string;
         if (value == null || (string = (value instanceof JsonPrimitive ? (JsonPrimitive) value : null)) == null
                 || (rpId = JsonElementKt.getContentOrNull(string)) == null || StringsKt.isBlank(rpId)) {
            rpId = null;
         }
      } while (rpId == null);

      if (rpId == null) {
         Object result;
         try {
            JsonElement rp = (JsonElement) json.get("rp");
            JsonObject rpObject;
            JsonElement idValue;
            JsonPrimitive idString;
            String id;
            // getJsonObject throws when "rp" is not an object, such as a string. The catch turns
            // that into a null result instead of an exception.
            if (rp == null || (rpObject = JsonElementKt.getJsonObject(rp)) == null
                    || (idValue = (JsonElement) rpObject.get("id")) == null
                    || (idString = (idValue instanceof JsonPrimitive ? (JsonPrimitive) idValue : null)) == null
                    || (id = JsonElementKt.getContentOrNull(idString)) == null || StringsKt.isBlank(id)) {
               id = null;
            }
            result = id;
         } catch (Throwable e) {
            result = ResultKt.createFailure(e);
         }
         // For example, {"rp":{"id":"example.com"}} with neither top-level key gives
         // "example.com", and {"rp":"x"} gives null through the failure path.
         return (String) (!(result instanceof Result.Failure) ? result : null);
      }
      return rpId;
   }

   private static final List toDescriptors(List ids) {
      // The list is presized to the id count, since ids is a List and the fallback of 10 is not
      // used.
      ArrayList descriptors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ids, 10));
      Iterator iterator = ids.iterator();

      while(iterator.hasNext()) {
         String id = (String) iterator.next();
         descriptors.add(MapsKt.mapOf(TuplesKt.to("type", "public-key"), TuplesKt.to("id", id)));
      }

      return descriptors;
   }
}
