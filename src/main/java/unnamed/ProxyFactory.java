/*
 * Holds one shared DefaultProxy, created when this class is initialized.
 */
package unnamed;

public abstract class ProxyFactory {

    public static final DefaultProxy INSTANCE = new DefaultProxy();

}
