/*
 * Passes a new anonymous ComponentMarker instance and the ComponentMarker class to
 * ComponentRegistration.of.
 */
package unnamed;

public abstract class TypeLiteralProvider {

    public static ComponentRegistration typeLiteral() {
        return ComponentRegistration.of(new ComponentMarker() {}, ComponentMarker.class);
    }

}
