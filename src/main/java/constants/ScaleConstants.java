/*
 * Holds one boxed Double constant equal to 1.0; being boxed, it is not inlined into readers.
 */
package constants;

public  abstract class ScaleConstants {
    public static final Double unitValue = 1.0;
}
