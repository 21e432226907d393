/*
 * Unchecked exception type that adds no fields, constructors or messages.
 */
package unnamed;

public class EncodingException extends RuntimeException {
}
