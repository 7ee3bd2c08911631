package unnamed;

/**
 * What an intent is opened with; IntentOpenListener only requires one.
 */
public interface IntentParams {
}
