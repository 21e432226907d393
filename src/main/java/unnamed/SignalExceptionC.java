/*
 * An unchecked exception carrying no data beyond its own type.
 */
package unnamed;

public class SignalExceptionC extends RuntimeException {
}
