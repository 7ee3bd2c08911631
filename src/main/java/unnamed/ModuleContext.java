package unnamed;

/**
 * The module a provider belongs to; NetworkProviderWrapper takes it and uses none of it.
 */
public interface ModuleContext {
}
