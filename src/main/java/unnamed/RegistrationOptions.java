package unnamed;

/**
 * Options of a RemoteLocationService registration; declared only, nothing reads it.
 */
public interface RegistrationOptions {
}
