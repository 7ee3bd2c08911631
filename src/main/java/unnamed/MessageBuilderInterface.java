package unnamed;

/**
 * Marks the builders of proto-style messages.
 */
public interface MessageBuilderInterface {
}
