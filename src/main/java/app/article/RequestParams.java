/*
 * Collects request parameters of mixed types in params and turns them into a string map. addParam
 * returns this so calls can be chained, and toMap keeps only String, Integer, Long and Boolean
 * values.
 */
package app.article;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import l0.e;
import l0.o.c.g;

public final class RequestParams {
   public Map<String, Object> params;

   public final RequestParams addParam(String key, Object value) {
      g.e(key, "key");
      g.e(key, "key");
      Map<String, Object> params = this.params;
      // While params is null, the pair is dropped without any error.
      if (params != null) {
         params.put(key, value);
      }

      return this;
   }

   /** toMap under the name the article editor uses. */
   public final Map<String, String> build() {
      return toMap();
   }

   public final Map<String, String> toMap() {
      Map<String, Object> params = this.params;
      List pairs = null;
      if (params != null) {
         Collection destination = new ArrayList(params.size());

         for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object it = entry.getValue();
            // Unsupported value types become null and are filtered out below
            e pair = it instanceof String ? new e(key, it) : (it instanceof Integer ? new e(key, String.valueOf(it)) : (it instanceof Long ? new e(key, String.valueOf(it)) : (it instanceof Boolean ? new e(key, String.valueOf(it)) : null)));
            destination.add(pair);
         }

         pairs = l0.l.c_2.c(destination);
      }

      Map map = l0.l.c_2.v(pairs == null ? l0.l.f.t : pairs);
      // The result is a new LinkedHashMap, so changing it leaves params untouched.
      return new LinkedHashMap<>(map);
   }
}
