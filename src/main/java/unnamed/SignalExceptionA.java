/*
 * An unchecked exception with no message, told apart only by its type.
 */
package unnamed;

public class SignalExceptionA extends RuntimeException {
}
