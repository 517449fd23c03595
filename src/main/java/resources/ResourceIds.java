/*
 * Holds one named integer constant for other code to reference.
 */
package resources;

public final class ResourceIds {
    public static final int resourceId = 2130969219;
}
