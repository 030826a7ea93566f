package app.module.mvp.view;

import app.base.view.BaseView;

/** View of RealNameSwitchPresenter: a switch config arrived as its JSON text, with the type it was loaded for. */
public interface RealNameSwitchView extends BaseView {
    void onSwitchChanged(String cfg, String type);
}
