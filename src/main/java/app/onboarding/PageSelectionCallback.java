/*
 * Lets a page fragment receive a PageAdvancer and decide when to move on.
 */
package app.onboarding;

public interface PageSelectionCallback {
    void onSelected(final PageAdvancer p0);
}
