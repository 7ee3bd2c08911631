package unnamed;

/** Flags for signal collection. */
public abstract class SignalsFlags {
    /** Whether signals collection should occur on service side or not. */
    public static final Flag SIGNALS_COLLECTION_ON_SERVICE_ENABLED =
            Flag.createBoolean("gads:signals_collection_on_service:enabled", true);
}
