package unnamed;

/**
 * The kind of device the app runs on: a connected TV (CTV) or any other.
 */
public enum DeviceType {
    CTV,
    OTHER
}
