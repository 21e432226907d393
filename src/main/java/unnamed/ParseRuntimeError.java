package unnamed;

public class ParseRuntimeError extends RuntimeException {}
