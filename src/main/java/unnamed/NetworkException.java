/*
 * Unchecked exception type that adds no fields, constructors or messages.
 */
package unnamed;

public class NetworkException extends RuntimeException {
}
