/*
 * Unchecked exception type declaring nothing beyond RuntimeException.
 */
package unnamed;

public class ValidationException extends RuntimeException {

}
