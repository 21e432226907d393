/*
 * An unchecked exception with no fields, recognised purely by its class.
 */
package unnamed;

public class SignalExceptionB extends RuntimeException {
}
