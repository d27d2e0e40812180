/*
 * Marker component for plain views and for views attached to fragments; it holds no bindings or
 * state.
 */
package app.di;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ViewComponentImpl  implements ViewComponent, GeneratedComponent, ViewWithFragmentComponent {
}
