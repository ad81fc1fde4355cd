/*
 * Makes random strings by drawing characters uniformly, with replacement, from a list.
 */
package app.article;

import java.util.List;
import java.util.Random;

import l0.o.c.g;

public final class RandomStringKt {
   public static final String randomString(int length) {
      // The default alphabet is built from the pairs 'a'..'z', 'A'..'Z' and '0'..'9'.
      return randomStringFrom(l0.l.c_2.p(l0.l.c_2.o(new l0.p.c_2('a', 'z'), new l0.p.c_2('A', 'Z')), new l0.p.c_2('0', '9')), length);
   }

   public static final String randomStringFrom(List<Character> allowedCharacters, int length) {
      g.e(allowedCharacters, "allowedCharacters");
      Random random = new Random();
      StringBuilder sb = new StringBuilder(length);

      for(int i = 0; i < length; ++i) {
         // Each position draws an index below size. An empty list makes nextInt throw once length
         // is positive, and length 0 returns "".
         sb.append(allowedCharacters.get(random.nextInt(allowedCharacters.size())).charValue());
      }

      String result = sb.toString();
      g.d(result, "sb.toString()");
      return result;
   }
}
