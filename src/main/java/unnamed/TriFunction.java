/*
 * Declares a callback that takes three arguments and returns one result.
 */
package unnamed;

public interface TriFunction extends Callback {
    Object invoke(Object first, Object second, Object third);
}
