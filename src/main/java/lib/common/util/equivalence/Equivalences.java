/*
 * Supplies equivalence rules for common JDK and DOM types: static helpers define how each type is
 * compared, and register fills an equivalence registry by mapping each type to a singleton
 * strategy. Comparisons favour value over identity or exact representation, for example numbers by
 * compareTo and text holders by their contents. Helpers that compare containers pass their
 * elements back through Equivalence.areEquivalent, so nested values use the registered rules as
 * well. Each helper dereferences its first argument, so null arguments must be handled before
 * these are called.
 */
package lib.common.util.equivalence;

import lib.common.util.annotation.Registered;
import lib.common.util.io.file.FileNormalizer;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.PasswordAuthentication;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Equivalence strategies for common JDK types.
 */
@Registered
public final class Equivalences implements EquivalenceRegistrar {
    /**
     * User names go through the registry, while the password char arrays are compared by content.
     */
    public static boolean equalsPasswordAuthentication(PasswordAuthentication first, PasswordAuthentication second) {
        return Equivalence.areEquivalent(first.getUserName(), second.getUserName()) &&
               Arrays.equals(first.getPassword(), second.getPassword());
    }

    /**
     * compareTo ignores scale, so 2.0 and 2.00 are equal here even though BigDecimal.equals would
     * treat them as different.
     */
    public static boolean equalsBigDecimal(BigDecimal first, BigDecimal second) {
        return first.compareTo(second) == 0;
    }

    public static boolean equalsDouble(Double first, Double second) {
        // compareTo treats NaN as equal to NaN and 0.0 as greater than -0.0, so those two zeros
        // are not equal here.
        return first.compareTo(second) == 0;
    }

    public static boolean equalsMap(Map first, Map second) {
        // A size mismatch ends the comparison before any lookup.
        if (first.size() != second.size()) {
            return false;
        }

        for (final Object o : first.entrySet()) {
            final Map.Entry entry = (Map.Entry)o;
            final Object key = entry.getKey();
            final Object v1 = entry.getValue();
            if (v1 == null) {
                // get alone cannot tell a missing key from a key mapped to null, so containsKey is
                // checked too; for example, {a=null} against {b=null} has equal sizes but fails
                // here because the second map lacks a.
                if ((second.get(key) != null) || !second.containsKey(key)) {
                    return false;
                }
            } else if (!Equivalence.areEquivalent(v1, second.get(key))) {
                return false;
            }
        }

        return true;
    }

    public static boolean equalsCollection(Collection first, Collection second) {
        if (first.size() != second.size()) {
            return false;
        }

        // Both collections are turned into arrays in their own iteration order, and the arrays go
        // to the registry for comparison.
        return Equivalence.areEquivalent(first.toArray(), second.toArray());
    }

    public static boolean equalsArrayList(ArrayList first, ArrayList second) {
        if (first.size() != second.size()) {
            return false;
        }

        return Equivalence.areEquivalent(first.toArray(), second.toArray());
    }

    public static boolean equalsIterator(Iterator first, Iterator second) {
        // Both sources are consumed as they are compared and are left partly advanced when a
        // mismatch returns early.
        while (first.hasNext()) {
            if (!second.hasNext()) {
                return false;
            }

            if (!Equivalence.areEquivalent(first.next(), second.next())) {
                return false;
            }
        }

        // Once the first runs out, the second must be exhausted too, so a longer second sequence
        // is not equivalent.
        return !second.hasNext();
    }

    public static boolean equalsEnumeration(Enumeration first, Enumeration second) {
        while (first.hasMoreElements()) {
            if (!second.hasMoreElements()) {
                return false;
            }

            if (!Equivalence.areEquivalent(first.nextElement(), second.nextElement())) {
                return false;
            }
        }

        return !second.hasMoreElements();
    }

    public static boolean equalsFile(File first, File second) {
        // getAbsoluteFile resolves relative names against the working directory before
        // normalizing, so a relative and an absolute name for one location can match.
        return FileNormalizer.normalize(first.getAbsoluteFile()).equals(FileNormalizer.normalize(second.getAbsoluteFile()));
    }

    public static boolean equalsLocale(Locale first, Locale second) {
        // Locales match when their string forms are equal.
        return first.toString().equals(second.toString());
    }

    public static boolean equalsFloat(Float first, Float second) {
        return first.compareTo(second) == 0;
    }

    public static boolean equalsStringBuffer(StringBuffer first, StringBuffer second) {
        // Compared by current contents, so two distinct buffers holding the same text are
        // equivalent.
        return first.toString().equals(second.toString());
    }

    public static boolean equalsStringBuilder(StringBuilder first, StringBuilder second) {
        return first.toString().equals(second.toString());
    }

    public static boolean equalsNode(Node first, Node second) {
        // Scalar properties are checked first; children are then compared position by position
        // through the registry, which recurses into this rule. Attributes are not returned by
        // getChildNodes, so they take no part.
        if (first.getNodeType() != second.getNodeType()) {
            return false;
        }

        if (!Equivalence.areEquivalent(first.getNodeName(), second.getNodeName())) {
            return false;
        }

        if (!Equivalence.areEquivalent(first.getLocalName(), second.getLocalName())) {
            return false;
        }

        if (!Equivalence.areEquivalent(first.getNamespaceURI(), second.getNamespaceURI())) {
            return false;
        }

        if (!Equivalence.areEquivalent(first.getPrefix(), second.getPrefix())) {
            return false;
        }

        if (!Equivalence.areEquivalent(first.getNodeValue(), second.getNodeValue())) {
            return false;
        }

        final NodeList firstChildren = first.getChildNodes();
        final NodeList secondChildren = second.getChildNodes();

        final int length = firstChildren.getLength();

        if (length != secondChildren.getLength()) {
            return false;
        }

        for (int i = 0; i < length; i++) {
            if (!Equivalence.areEquivalent(firstChildren.item(i), secondChildren.item(i))) {
                return false;
            }
        }

        return true;
    }

    public static boolean equalsUrl(URL first, URL second) {
        // Comparing the external form avoids URL.equals, which may resolve host names over the
        // network; the strings must match exactly.
        return first.toExternalForm().equals(second.toExternalForm());
    }

    public static boolean equalsAtomicBoolean(AtomicBoolean first, AtomicBoolean second) {
        // Compares the values held at the moment of the call.
        return first.get() == second.get();
    }

    public static boolean equalsAtomicInteger(AtomicInteger first, AtomicInteger second) {
        return first.get() == second.get();
    }

    public static boolean equalsAtomicLong(AtomicLong first, AtomicLong second) {
        return first.get() == second.get();
    }

    @Override
    public void register(EquivalenceConfig config) {
        final EquivalenceStrategy eqBigDecimal = BigDecimalEquivalence.INSTANCE;
        // The config must actually be an Equivalence, since the registry is reached through this
        // cast.
        final Equivalence equivalence = (Equivalence) config;
        equivalence.put(BigDecimal.class, eqBigDecimal);

        final EquivalenceStrategy eqDouble = DoubleEquivalence.INSTANCE;
        equivalence.put(Double.class, eqDouble);

        final EquivalenceStrategy eqFloat = FloatEquivalence.INSTANCE;
        equivalence.put(Float.class, eqFloat);

        final EquivalenceStrategy eqStringBuffer = StringBufferEquivalence.INSTANCE;
        equivalence.put(StringBuffer.class, eqStringBuffer);

        final EquivalenceStrategy eqStringBuilder = StringBuilderEquivalence.INSTANCE;
        equivalence.put(StringBuilder.class, eqStringBuilder);

        final EquivalenceStrategy eqNode = NodeEquivalence.INSTANCE;
        equivalence.put(Node.class, eqNode);

        final EquivalenceStrategy eqURL = UrlEquivalence.INSTANCE;
        equivalence.put(URL.class, eqURL);

        final EquivalenceStrategy eqAtomicBoolean = AtomicBooleanEquivalence.INSTANCE;
        equivalence.put(AtomicBoolean.class, eqAtomicBoolean);

        final EquivalenceStrategy eqAtomicInteger = AtomicIntegerEquivalence.INSTANCE;
        equivalence.put(AtomicInteger.class, eqAtomicInteger);

        final EquivalenceStrategy eqAtomicLong = AtomicLongEquivalence.INSTANCE;
        equivalence.put(AtomicLong.class, eqAtomicLong);

        final EquivalenceStrategy eqBooleanArray = BooleanArrayEquivalence.INSTANCE;
        // Each primitive array type gets its own content-based strategy.
        equivalence.put(boolean[].class, eqBooleanArray);

        equivalence.put(byte[].class, ByteArrayEquivalence.INSTANCE);

        final EquivalenceStrategy eqCharArray = CharArrayEquivalence.INSTANCE;
        equivalence.put(char[].class, eqCharArray);

        equivalence.put(double[].class, DoubleArrayEquivalence.INSTANCE);

        final EquivalenceStrategy eqFloatArray = FloatArrayEquivalence.INSTANCE;
        equivalence.put(float[].class, eqFloatArray);

        final EquivalenceStrategy eqIntArray = IntArrayEquivalence.INSTANCE;
        equivalence.put(int[].class, eqIntArray);

        final EquivalenceStrategy eqLongArray = LongArrayEquivalence.INSTANCE;
        equivalence.put(long[].class, eqLongArray);

        final EquivalenceStrategy eqShortArray = ShortArrayEquivalence.INSTANCE;
        equivalence.put(short[].class, eqShortArray);

        final EquivalenceStrategy eqMap = MapEquivalence.INSTANCE;
        // Map, Collection and ArrayList are each registered with a strategy of their own.
        equivalence.put(Map.class, eqMap);

        final EquivalenceStrategy eqCollection = CollectionEquivalence.INSTANCE;
        equivalence.put(Collection.class, eqCollection);

        final EquivalenceStrategy eqArrayList = ArrayListEquivalence.INSTANCE;
        equivalence.put(ArrayList.class, eqArrayList);

        final EquivalenceStrategy eqIterator = IteratorEquivalence.INSTANCE;
        equivalence.put(Iterator.class, eqIterator);

        final EquivalenceStrategy eqEnumeration = EnumerationEquivalence.INSTANCE;
        equivalence.put(Enumeration.class, eqEnumeration);

        final EquivalenceStrategy eqFile = FileEquivalence.INSTANCE;
        equivalence.put(File.class, eqFile);

        // Paths compare by their real paths, falling back to plain equality when those cannot be resolved
        equivalence.put(Path.class, new EquivalenceStrategy() {
            @Override
            public boolean equivalent(Object first, Object second) {
                final Path pathA = (Path)first;
                final Path pathB = (Path)second;

                try {
                    // toRealPath follows symbolic links and fails for a path that does not exist,
                    // so two links to one file match, while a missing file drops to the plain
                    // comparison below.
                    return pathA.toRealPath().equals(pathB.toRealPath());
                } catch (IOException e) {
                    return pathA.equals(pathB);
                }
            }

            @Override
            public boolean isDefault() {
                // This strategy reports itself as not a default one.
                return false;
            }
        });

        final EquivalenceStrategy eqLocale = LocaleEquivalence.INSTANCE;
        equivalence.put(Locale.class, eqLocale);

        final EquivalenceStrategy eqPasswordAuthentication = PasswordAuthenticationEquivalence.INSTANCE;
        equivalence.put(PasswordAuthentication.class, eqPasswordAuthentication);
    }
}
