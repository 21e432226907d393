/*
 * Unchecked exception type that carries nothing beyond RuntimeException's own state.
 */
package unnamed;

public class StorageException extends RuntimeException {

}
