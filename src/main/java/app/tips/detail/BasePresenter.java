/*
 * Abstract base tying an AvatarPresenter to a DetailView subtype, extended by DetailPresenter and
 * TipsPresenter.
 */
package app.tips.detail;

import app.api.AvatarPresenter;

public abstract class BasePresenter<V extends DetailView> extends AvatarPresenter<V> {
    public BasePresenter(V view) {
        super(view);
    }
}
