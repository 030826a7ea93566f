/*
 * Subtype of DetailView that adds no methods, used by TipsPresenter and PresenterCallback.
 */
package app.tips.detail;

public interface TipsView extends DetailView {
}
