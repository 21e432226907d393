/*
 * Unchecked exception type that adds no fields, constructors or messages.
 */
package unnamed;

public class ConfigException extends RuntimeException {
}
