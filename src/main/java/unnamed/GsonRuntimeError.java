/*
 * Unchecked exception type that GsonUtils catches and turns into a null result.
 */
package unnamed;

public class GsonRuntimeError extends RuntimeException {

}
