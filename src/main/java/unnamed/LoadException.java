/*
 * Unchecked exception type that declares nothing beyond what RuntimeException provides.
 */
package unnamed;

public class LoadException extends RuntimeException {

}
