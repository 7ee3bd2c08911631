package unnamed;

/**
 * Read side of a proto-style message (marks the message classes).
 */
public interface LiteProtoMessageView {
}
