/*
 * Wraps one object, which must be non-null, in an unmodifiable list.
 */
package app.billing;

import java.util.List;

public final class SingletonListFactory {

    public static List singletonList(Object obj) {
        return ImmutableListFactory.toImmutableList(new Object[]{obj});
    }
}
