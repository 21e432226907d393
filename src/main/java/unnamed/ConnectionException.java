/*
 * Unchecked exception type that adds no state or constructors to RuntimeException.
 */
package unnamed;

public class ConnectionException extends RuntimeException {

}
