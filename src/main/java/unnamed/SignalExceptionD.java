/*
 * An unchecked exception with no message, identified solely by its type.
 */
package unnamed;

public class SignalExceptionD extends RuntimeException {
}
