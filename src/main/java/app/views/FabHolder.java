/*
 * A static holder that is never instantiated; fab stays null until some caller assigns it.
 */
package app.views;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The dashboard's floating action button, whose icon shows the engine / AC state.
 */
public final class FabHolder {
    public static FloatingActionButton fab;

    private FabHolder() {
    }
}
