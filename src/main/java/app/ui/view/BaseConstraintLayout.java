/*
 * Abstract ConstraintLayout base for views implementing LayoutContract, constructed with null
 * context and null attributes.
 */
package app.ui.view;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.layout.LayoutContract;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutContract {
    protected BaseConstraintLayout() {
        super(null, null);
    }

    public static final int DEFAULT_TYPE = 0;

}
