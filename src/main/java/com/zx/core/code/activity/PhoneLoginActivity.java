/*
 * Phone-number login screen. onInitData loads an image captcha under a fresh random uid. onGetCode
 * checks the phone and captcha and asks the server for an SMS code under that same uid, and
 * onCaptchaResult either reloads the captcha or starts a 60-second resend countdown. onLogin
 * requires the agreement checkbox, a valid phone and a 6-character code, then fetches the OAID and
 * continues in PhoneLoginCallback. showDetail stores the logged-in account and opens MainActivity.
 */
package com.zx.core.code.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import android.animation.Animator;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenberel.android.darenbang.App;
import com.zx.core.code.dialog.InfoDialog;

import app.api.TaskApi;
import app.presenter.impl.CaptchaObserver;
import app.presenter.impl.PhoneLoginPresenter;
import app.presenter.impl.SendSmsObserver;
import app.presenter.view.LoginView;
import app.activity.callback.NoOpLoginCallback;
import app.activity.callback.PhoneCodeObserver;
import app.activity.callback.PhoneLoginCallback;
import app.activity.callback.PhoneLoginTipListener;
import app.entity.UserAccount;
import app.tips.detail.TipsPresenter;
import app.tips.detail.TipsView;
import app.util.AppHelper;
import app.helper.EventMessage;
import app.oaid.LoginConfig;
import app.login.cache.UserCache;
import app.anim.AnimationHelper;
import common.util.CommonUtils;
import lib.base.mvp.BasePresenter;
import lib.util.TextClickListener;
import app.util.StrUtils;
import app.util.UiUtils;
import app.util.ValidateUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class PhoneLoginActivity extends BaseActivity implements TipsView, LoginView {
  public static final int ZERO_INDEX = 0;

  @BindView(2131296804)
  public EditText et_tel;

  @BindView(2131296916)
  public TextView getcode_tv;

  @BindView(2131296794)
  public EditText et_code;

  @BindView(2131297505)
  public TextView protocol_tv;

  @BindView(2131296547)
  public ImageView check_iv;

  @BindView(2131297058)
  public EditText input_verify_et;

  @BindView(2131296514)
  public ImageView captcha_iv;

  @BindView(2131297504)
  public View protocol;

  /**
   * Created in createPresenter. refreshCaptcha and onGetCode call its model directly, and they
   * skip their request when that model is null.
   */
  public PhoneLoginPresenter presenter;
  public Disposable countdownDisposable;//获取验证码的倒计时
  /**
   * Regenerated by each refreshCaptcha and sent with sendSms, so the SMS request refers to the
   * captcha image currently shown.
   */
  public String imgCaptchaUid;

  @Override
  public int getLayoutId() {
    return 2131492937;
  }

  @Override
  public BasePresenter createPresenter() {
    // Two presenters exist: the base class receives the TipsPresenter, and the login presenter is
    // kept only in the field.
    presenter = new PhoneLoginPresenter(this);
    return new TipsPresenter(this);
  }

  @Override
  public void initView() {
    setLightStatusBar(true);
    try {
      String content = "我已详细阅读并同意《用户协议》和《隐私政策》";
      // applyClickSpan makes the two bracketed titles tappable and routes taps by keyword;
      // highlight then colours the same two titles.
      CharSequence spannableString = CommonUtils.highlight(CommonUtils.applyClickSpan(content,
          new TextClickListener() {
            @Override
            public void onTextClick(String keyword, int clickpostion) {
              if (keyword.equals("《用户协议》")) {
                //跳转到用户协议
                AppHelper.openWebView(PhoneLoginActivity.this,
                    "https://portal.example/html/user_agreement.html",
                    "用户协议");
              } else if ("《隐私政策》".equals(keyword)) {
                //跳转到隐私政策
                AppHelper.openWebView(PhoneLoginActivity.this,
                    "https://portal.example/html/privacy_policy.html",
                    "隐私政策");
              }
            }
          }, "《用户协议》", "《隐私政策》"),
          Color.parseColor("#48B1F1"), "《用户协议》", "《隐私政策》");
      // Without LinkMovementMethod, the click spans in the text would not receive taps.
      protocol_tv.setMovementMethod(LinkMovementMethod.getInstance());
      protocol_tv.setText(spannableString);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The agreement starts unchecked, so onLogin refuses to proceed until the user taps it.
    check_iv.setSelected(false);
  }

  @Override
  public void initListener() {

  }

  @Override
  public void onCaptchaResult(String result) {
    loadingDialog.cancel();
    // A wrong image captcha loads a new image under a new uid, so the next request uses a fresh
    // pair.
    if (result.equals("CAPTCHA_ERROR")) {//验证码错误
      refreshCaptcha();
      UiUtils.showBottomErrorToast("图形验证码错误");
    } else if (result.equals("SUCCESS")) {
      //验证码命令发送
      getcode_tv.setEnabled(false);
      // Emits the values 0 to 59, the first at once and then one per second, on the main thread,
      // so the countdown lasts 60 seconds.
      Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new PhoneCodeObserver(this));
    }
  }

  @Override
  public void onError(int code, String msg) {
    loadingDialog.cancel();
    // A code of -2 shows a confirm dialog, 601 shows an information dialog titled 提示 with the
    // message, and any other code shows a toast.
    switch (code) {
      case -2:
        UiUtils.showConfirmDialog(this, msg, new PhoneLoginTipListener(this), NoOpLoginCallback.INSTANCE);
        break;
      case 601:
        final InfoDialog dialog = new InfoDialog(this);
        if (dialog.title_tv != null) {
          dialog.title_tv.setText("提示");
        }
        if (dialog.content_tv != null) {
          dialog.content_tv.setText(msg);
        }
        dialog.show();
        break;
      default:
        UiUtils.showToast(msg);
        break;
    }
  }

  @Override
  public void showCaptcha(byte[] bytes) {
    // If the bytes cannot be decoded, decodeByteArray returns null and the image view is cleared.
    if (captcha_iv != null) {
      captcha_iv.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }
  }

  @Override
  public void onReload() {
    loadingDialog.show();
  }

  @Override
  public void showDetail(UserAccount user) {
    loadingDialog.cancel();
    // Stores the account and its uuid and clears the user cache before MainActivity starts and the
    // login and invite-code events are posted.
    App.saveUserInfo(user);
    App.saveUuid(user.getUuid());
    UserCache.getInstance().clear();
    startActivity(new Intent(PhoneLoginActivity.this, MainActivity.class));
    EventBus.getDefault().post(new EventMessage("LOGIN_SUCCESS", 2));
    StrUtils.postEvent("REQUEST_BIND_INVITE_CODE", null, EventBus.getDefault());
  }

  @OnClick({2131296547, 2131297505})
  public void protocol() {
    // Toggles the checked state, and the icon is then chosen from the new state.
    check_iv.setSelected(!check_iv.isSelected());
    check_iv.setImageResource(check_iv.isSelected() ? 2131558699 : 2131558698);
  }

  public void onBack(View view) {
    finish();
  }

  @Override
  public void onDestroy() {
    // Disposing stops countdown ticks from reaching the views after the activity is destroyed.
    if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
      countdownDisposable.dispose();
    }
    super.onDestroy();
  }

  public final void refreshCaptcha() {
    //生成新uid
    imgCaptchaUid = UUID.randomUUID().toString().replace("-", "");
    String uid = imgCaptchaUid;
    PhoneLoginPresenter presenter = this.presenter;
    TaskApi api = presenter.model;
    // If the model is null, no image is fetched, although the uid has already changed.
    if (api != null) {
      api.getImgCaptcha(uid, "", null)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new CaptchaObserver(presenter, uid));
    }
  }

  @Override
  public void onInitData() {
    refreshCaptcha();
  }

  /**
   * 获取验证码
   */
  public void onGetCode(View view) {
    //发送验证码
    if (TextUtils.isEmpty(et_tel.getText())) {
      UiUtils.showToast("请输入手机号");
      return;
    }

    final String phone = AppHelper.getTextOrNull(et_tel);
    if (!ValidateUtils.isValidPhone(phone)) {
      UiUtils.showToast("请输入正确的手机号");
      return;
    }
    if (AppHelper.isEmptyText(input_verify_et)) {
      UiUtils.showToast("请输入图形验证码");
      return;
    }

    final String captcha = AppHelper.getTextOrNull(input_verify_et);
    // An image captcha shorter than four characters, such as "ab1", is rejected before any request
    // is sent.
    if (captcha.length() < 4) {
      UiUtils.showToast("请输入正确的图形验证码");
      return;
    }

    loadingDialog.show();
    PhoneLoginPresenter presenter = this.presenter;
    // Sends the uid of the captcha currently shown; refreshCaptcha replaces it.
    String uid = this.imgCaptchaUid;
    TaskApi api = presenter.model;
    if (api != null) {
      UiUtils.subscribeOnMain(api.sendSms(phone, "LOGIN", captcha, uid),
          new SendSmsObserver(presenter, phone, captcha, uid));
    }
  }

  /**
   * 立即登陆
   *
   * @param view
   */
  @OnClick(2131297214)
  public void onLogin(View view) {
    //判断是否选中协议
    if (check_iv.isSelected()) {
      final String phone = AppHelper.getTextOrNull(et_tel);
      final String code = AppHelper.getTextOrNull(et_code);
      if (TextUtils.isEmpty(phone)) {
        UiUtils.showToast("请输入手机号");
        return;
      }
      if (!ValidateUtils.isValidPhone(phone)) {
        UiUtils.showToast("请输入正确的手机号");
        return;
      }

      if (TextUtils.isEmpty(code)) {
        UiUtils.showToast("请输入验证码");
        return;
      }
      // The SMS code must be exactly six characters, so "12345" gets the invalid-code toast.
      if (code.length() != 6) {
        UiUtils.showToast("无效验证码");
        return;
      }

      // The OAID is fetched first, and the callback carries the phone and code for the login
      // request.
      AppHelper.fetchOaid(this, new PhoneLoginCallback(this, phone, code));
    } else {
      UiUtils.showWarning("请详细阅读并同意《用户协议》和《隐私政策》");
      // Shakes the agreement row so the user sees what is missing; a null animator just skips the
      // shake.
      final Animator animator = AnimationHelper.createShakeAnimator(protocol);
      if (animator != null) {
        animator.start();
      }
    }
  }

  /**
   * 无法登陆
   *
   * @param view
   */
  public void unableLogin(View view) {
    // Opens the complaint page under the H5 base URL and passes the current App.userUuid as the
    // token query value.
    AppHelper.openWebView(PhoneLoginActivity.this,
        StrUtils.newBuilder(AppHelper.getH5BaseUrl()).append("#/pages/login/login-complaint/login-complaint?token=").append(App.userUuid).toString(),
        null);
  }

  /**
   * 切换其他登录方式
   *
   * @param view
   */
  public void onPhoneLogin(View view) {
    QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(PhoneLoginActivity.this, false);
    builder.addItem(2131558636, "本机号码一键登录", "");
    builder.addItem(2131558400, "账号密码登录", "");
    builder.setTitle("其他方式");
    builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
      @Override
      public void onClick(QMUIBottomSheet dialog, View itemView, int position, String text) {
        // Position 0 is one-key login, shown only when LoginConfig.oneKeyLogin is on, though the
        // sheet closes either way; position 1 opens account and password login.
        if (position == 0) {
          if (LoginConfig.oneKeyLogin) {
            AppHelper.showOneKeyLogin(PhoneLoginActivity.this);
          }

          dialog.dismiss();
        } else if (position == 1) {
          PhoneLoginActivity.this.startActivity(new Intent(PhoneLoginActivity.this, LoginAccountActivity.class));
          dialog.dismiss();
        }
      }
    });
    builder.build().show();
  }
}
