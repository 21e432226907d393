package unnamed;

public class FormatException extends RuntimeException {
}
