package app.presenter.impl;

import app.presenter.view.LoginView;
import app.tips.detail.TipsPresenter;
import app.tips.detail.TipsView;

/**
 * Presenter of the phone login screen, whose view is both a TipsView and a LoginView. The image
 * captcha (CaptchaObserver) and the SMS code (SendSmsObserver) report to the view as a LoginView;
 * the login itself goes through PresenterCallback, which reports to it as a TipsView.
 */
public class PhoneLoginPresenter extends TipsPresenter {

    public <V extends TipsView & LoginView> PhoneLoginPresenter(V view) {
        super(view);
    }
}
