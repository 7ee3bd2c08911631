package unnamed;

/**
 * Builds a ConsentFormComponent for the form resources it is given.
 */
public final class ConsentFormComponentBuilder {
    private ConsentFormResources form;

    public ConsentFormComponentBuilder setForm(ConsentFormResources form) {
        this.form = form;
        return this;
    }

    public ConsentFormComponent getComponent() {
        return new ConsentFormComponent(form);
    }
}
