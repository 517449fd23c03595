/*
 * Copies an array into a new list, throwing NullPointerException at the first null element, and
 * returns it as an unmodifiable list.
 */
package app.billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableListFactory {

    public static List toImmutableList(Object[] objects) {
        ArrayList arrayList = new ArrayList(objects.length);
        for (Object o : objects) {

            Objects.requireNonNull(o);

            arrayList.add(o);
        }
        return Collections.unmodifiableList(arrayList);
    }
}
