package app.ui.layout;

/** Marker for the app's layout base classes (app.ui.view.BaseConstraintLayout). */
public interface LayoutContract {
}
