package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Builds a fresh controller for each load or preload from the latest cached resources. The
 * references are atomic because preload's result is stored from a posted task.
 */
public final class ConsentFormLoader {

    public final ConsentFormFactory formFactory;
    public final Executor executor;

    /**
     * Null until cacheForm is called, and loads fail while it stays null.
     */
    public final AtomicReference cachedForm = new AtomicReference();
    public final AtomicReference loadedForm = new AtomicReference();

    public ConsentFormLoader(ConsentFormFactory formFactory, Executor executor) {
        this.formFactory = formFactory;
        this.executor = executor;
    }

    /**
     * Loads a form built from the cached form resources.
     *
     * @param successListener see {@link ConsentFormCallbacks.SuccessListener}
     * @param failureListener see {@link ConsentFormCallbacks.FailureListener}
     */
    public final void loadForm(ConsentFormCallbacks.SuccessListener successListener,
            ConsentFormCallbacks.FailureListener failureListener) {
        // Must run on the main thread. With no cached resources, the failure listener gets error
        // code 3 and nothing is built.
        MainThread.assertOnMainThread();

        ConsentFormResources requestedForm = (ConsentFormResources) cachedForm.get();
        if (requestedForm == null) {
            failureListener.onFailure(
                    new ConsentFormException(3, "No available form can be built.").toFormError());
            return;
        }

        ConsentFormComponent consentFormComponent =
                ((ConsentFormComponentBuilder) formFactory.get()).setForm(requestedForm).getComponent();
        ConsentFormController consentFormController = consentFormComponent.controller();

        // load the form
        consentFormController.load(successListener, failureListener);
    }

    /** Preloads a form from the cached form resources and keeps the loaded result. */
    public final void preloadForm() {
        ConsentFormResources requestedForm = (ConsentFormResources) cachedForm.get();
        if (requestedForm == null) {
            // There is no caller callback here, so a missing form is only logged.
            Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
            return;
        }

        // The controller is marked preloaded before the load is posted. A successful load stores
        // its result in loadedForm, and failures are ignored.
        ConsentFormController controller =
                ((ConsentFormComponentBuilder) formFactory.get()).setForm(requestedForm).getComponent().controller();
        controller.preloaded = true;

        MainThread.handler.post(() -> {
            ConsentFormCallbacks.SuccessListener successListener = loadedForm::set;
            controller.load(successListener, new IgnoreFailureListener());
        });
    }

    public final void cacheForm(ConsentFormResources form) {
        cachedForm.set(form);
    }
}
