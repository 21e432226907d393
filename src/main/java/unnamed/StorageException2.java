/*
 * Unchecked exception type that adds no fields, constructors or messages.
 */
package unnamed;

public class StorageException2 extends RuntimeException {
}
