package unnamed;

/**
 * The parts built for one form: its controller.
 */
public final class ConsentFormComponent {
    private final ConsentFormController controller;

    public ConsentFormComponent(ConsentFormResources form) {
        this.controller = new ConsentFormController(form);
    }

    public ConsentFormController controller() {
        return controller;
    }
}
