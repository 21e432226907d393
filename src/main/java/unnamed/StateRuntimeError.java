package unnamed;

public class StateRuntimeError extends RuntimeException {}
