package unnamed;

/**
 * RemoteLocationService's settings; declared only, nothing reads it.
 */
public interface ServiceConfig {
}
