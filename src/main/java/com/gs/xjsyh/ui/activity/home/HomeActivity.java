/*
 * Runs the three-tab home screen: a pager of three prebuilt fragments kept in step with a radio
 * group, where the third tab needs the login flag. onCreate injects views, gets engines from
 * BeanFactory and builds the pager and listeners. It then makes sure a web hub token exists,
 * either from preferences or from a request, before running the reject and upgrade check, the
 * notice fetch and the dictionary fetch. The Intent action, captured in onCreate or onNewIntent,
 * is acted on once in onResume and then cleared. Back presses go through a forced-update exit,
 * dialog dismissal or a two-press exit window.
 */
package com.gs.xjsyh.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.tongdun.android.shell.FMAgent;

import com.android.volley.Response;
import com.bqs.risk.df.android.BqsDF;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.risk.tongdun.SaveTongdunblackBoxBean;
import com.gs.xjsyh.bean.webhub.GetTokenBean;
import com.gs.xjsyh.bean.webhub.GethaltnoticeBean;
import com.gs.xjsyh.bean.webhub.SetbaiqishiBean;
import com.gs.xjsyh.bean.webhub.StgyBean;
import com.gs.xjsyh.bean.webhub.lnea.OpenProductBusinessBean;
import com.gs.xjsyh.bean.webhub.lnea.QueryDateDictionaryByTypeBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.dictionary.DictionaryEngin;
import com.gs.xjsyh.http.risk.RiskEngin;
import com.gs.xjsyh.http.switcher.SwitcherEngin;
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.http.webhub.WebHubNewEngin;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.manager.BaseApplication;
import com.gs.xjsyh.ui.activity.login.LoginActivity;
import com.gs.xjsyh.ui.fragment.home.HelpFragment;
import com.gs.xjsyh.ui.fragment.home.HomeFragment;
import com.gs.xjsyh.ui.fragment.home.OwnFragment;
import com.gs.xjsyh.ui.view.NoScrollViewPager;
import com.gs.xjsyh.ui.view.dialog.DialogHaveTitleDoubleButton;
import com.gs.xjsyh.ui.view.dialog.DialogHaveTitleNoButton;
import com.gs.xjsyh.ui.view.dialog.DialogHaveTitleOneButton;
import com.gs.xjsyh.ui.view.dialog.NoticeDialog;
import com.gs.xjsyh.utils.AppLogger;
import com.gs.xjsyh.utils.UIUtils;
import com.gs.xjsyh.utils.VersionUtil;
import com.gs.xjsyh.utils.baiqishi.Global;
import com.gs.xjsyh.utils.baiqishi.PermissionUtils;
import com.gs.xjsyh.utils.webhub.DeviceInfo;
import com.nonobank.common.utils.PreferencesUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/*
 * Activity--- 主页
 */
public class HomeActivity extends BaseActivity {

  /**
   * The five view fields are filled by HomeActivity$$ViewInjector when onCreate calls
   * ButterKnife.inject, so they are null before that point.
   */
  @InjectView(R.id.vp_home)
  NoScrollViewPager vpHome;
  @InjectView(R.id.home_rb_main)
  RadioButton homeRbMain;
  @InjectView(R.id.home_rb_help)
  RadioButton homeRbHelp;
  @InjectView(R.id.home_rg)
  RadioGroup homeRg;
  @InjectView(R.id.home_rb_own)
  RadioButton homeRbOwn;

  /**
   * Set by the first back press on an empty back stack and cleared again EXIT_TIME milliseconds
   * later by a posted runnable.
   */
  private boolean doubleBackToExitPressedOnce = false;
  /**
   * Length of the two-press exit window, in milliseconds.
   */
  private static final int EXIT_TIME = 2000;
  private HomeFragment homeFragment;
  private HelpFragment helpFragment;
  private OwnFragment ownFragment;
  private FragmentStatePagerAdapter mAdapter;

  //-------------------------------跳转回首页标识符------------------------------//
  public static final String FIRST_START_ACTION = "firstStartAction";//初始化启动
  /**
   * These action strings are compared with the Intent action in onResume; any other action,
   * including null, triggers nothing there.
   */
  public static final String LOGIN_ACTION = "loginAction";//登陆
  public static final String HOME_LOAN_BACK_ACTION = "homeLoanBackAction";//申请提额,申请借款
  public static final String LOGIN_OUT_ACTION = "loginOutAction";//退出
  public static final String CONFIRM_SIGNING_ACTION = "confirmSigningAction";//确认签约
  private String action;
  //---------------------------------------------------------------------------//
  /**
   * 同盾设备指纹
   */
  private String blackBox;

  private SwitcherEngin switcherEngin;
  private DialogHaveTitleDoubleButton dialogHaveTitleDoubleButton;

  /**
   * Returns the most recent suggested-update dialog; it stays null until doStgy builds one.
   */
  public DialogHaveTitleDoubleButton getDialogHaveTitleDoubleButton() {
    return dialogHaveTitleDoubleButton;
  }

  private List<Fragment> fragmentArray = new ArrayList<>();
  /**
   * Index of the tab last accepted by the radio listener, from 0 to 2; used to restore the
   * previous tab when the third tab is refused.
   */
  private int currentPosition = 0;
  private RiskEngin riskEngin;
  private WebHubEngin webHubEngin;
  private WebHubNewEngin webHubNewEngin;
  private DictionaryEngin dictionaryEngin;
  /**
   * Token read from preferences in onCreate, used only to decide whether a new token must be
   * requested.
   */
  private String tokenString;
  /**
   * Forced-update dialog, kept in a field so its button handler can dismiss it when opening the
   * update URL fails.
   */
  private DialogHaveTitleOneButton dialogHaveTitleOneButton;
  //是否强制更新
  private boolean isUpdate = false;

  /**
   * 获取跳转本页面需要携带的参数，
   *
   * @param activity 入参
   * @param action Intent的action
   * @return 返回含有携带参数的Intent
   */
  public static Intent getReturnIntent(Context activity, String action) {
    // Only the action is set, with no extras; onCreate or onNewIntent read it back and onResume
    // acts on it.
    Intent intent = new Intent(activity, HomeActivity.class);
    intent.setAction(action);
    return intent;
  }

  /**
   * Order matters here: ButterKnife.inject must run before initData and initListener, which use
   * the injected pager and radio views, and the engines must exist before the token request below
   * uses webHubEngin.
   */
  @Override
  protected void onCreate() {
    setContentView(R.layout.activity_home);
    ButterKnife.inject(this);
    dictionaryEngin = BeanFactory.getImpl(DictionaryEngin.class, mContext);
    riskEngin = BeanFactory.getImpl(RiskEngin.class, mContext);
    webHubEngin = BeanFactory.getImpl(WebHubEngin.class, mContext);
    switcherEngin = BeanFactory.getImpl(SwitcherEngin.class, mContext);
    webHubNewEngin = BeanFactory.getImpl(WebHubNewEngin.class, mContext);
    initData();
    initListener();
    //友盟统计设置-----
    MobclickAgent.openActivityDurationTrack(false);
    MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

    //在此初始化token，辅助接口获取token
    tokenString = PreferencesUtils.getString(mContext, "webHubToken");
    // A stored token is reused without a request. In both branches, doStgy, getNotice and
    // initSettingData run only once BaseApplication.TOKEN_STRING holds a non-empty token.
    if (TextUtils.isEmpty(tokenString)) {
      String appSecret = "Android_XJSYHUA_18_0717";
      webHubEngin.getToken("01011", appSecret, new Response.Listener<GetTokenBean>() {
        @Override
        public void onResponse(GetTokenBean response) {
          if (response != null) {
            // An empty or "-1" token counts as no token: TOKEN_STRING is cleared, nothing is
            // stored and the three follow-up requests are skipped. A null response does nothing at
            // all.
            if (TextUtils.isEmpty(response.getWebhubToken()) || "-1".equals(response.getWebhubToken())) {
              BaseApplication.TOKEN_STRING = "";
            } else {
              BaseApplication.TOKEN_STRING = response.getWebhubToken();
              // Storing the token makes later launches take the else branch below and skip this
              // request.
              PreferencesUtils.putString(mContext, "webHubToken", response.getWebhubToken());
              //开始检查升级
              doStgy();
              //弹出公告
              getNotice();
              //初始化数据字典
              initSettingData();
            }
          }
        }
      });
    } else {
      BaseApplication.TOKEN_STRING = tokenString;
      //开始检查升级
      doStgy();
      //弹出公告
      getNotice();
      //初始化数据字典
      initSettingData();
    }
    // onResume runs after onCreate, so this value is in place when onResume consumes it.
    action = getIntent().getAction();
  }

  /**
   * 检查驳回与升级策略
   */
  private void doStgy() {

    // Asks the server for the strategy that applies to this version name. When a reject strategy
    // exists with isReject "0", a dialog is shown and the update check is skipped. Otherwise,
    // including when no reject strategy exists, the update strategy decides: type "1" forces an
    // update, type "2" suggests one, and any other value clears isUpdate.
    AppLogger.d("doStgy", "doStgy...");
    String versionName = VersionUtil.getVersionName(mContext);
    webHubEngin.stgy("01011", versionName, new Response.Listener<StgyBean>() {
      @Override
      public void onResponse(final StgyBean response) {

        // A null response is reported as a network problem; a missing model ends silently and
        // leaves isUpdate as it was.
        if (response == null) {
          UIUtils.showToastCommon(mContext, "网络异常，请检查网络连接是否通畅");
          return;
        }
        if (response.getModel() == null) {
          return;
        } else {
          if (response.getModel().getRejectStgy() != null) {
            if ("0".equals(response.getModel().getRejectStgy().getIsReject())) {//0，强制驳回
              DialogHaveTitleNoButton dialogHaveTitleNoButton = new DialogHaveTitleNoButton(mContext);
              dialogHaveTitleNoButton
                      .setContent(response.getModel().getRejectStgy().getRejectInfo())
                      .setImage(response.getModel().getRejectStgy().getImgUrl())
                      .show();
            } else {// 1，不驳回
              if (response.getModel().getUpdateStgy() != null) {//检查升级
                if ("1".equals(response.getModel().getUpdateStgy().getUpdateType())) {//强制更新

                  // With isUpdate true, onBackPressed exits the app at once instead of using the
                  // two-press window.
                  isUpdate = true;
                  dialogHaveTitleOneButton = new DialogHaveTitleOneButton(mContext);
                  dialogHaveTitleOneButton.setTitle("通  知")
                          .setContent(response.getModel().getUpdateStgy().getUpdateInfo())
                          .setButton("立即更新")
                          .setOnLeftClickListener(new DialogHaveTitleOneButton.OnDoubleClickListener() {
                            @Override
                            public void excuteLeft() {
                              // Opens the update URL with ACTION_VIEW. If parsing or launching
                              // throws, the dialog is dismissed and a toast is shown; on success
                              // the dialog stays open.
                              try {
                                Uri uri = Uri.parse(response.getModel().getUpdateStgy().getUpdateUrl());
                                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent1);
                                UIUtils.showToastCommon(mContext, "开始下载...");
                              } catch (Exception e) {
                                dialogHaveTitleOneButton.dismiss();
                                UIUtils.showToastCommon(mContext, "获取新版本失败!");
                              }
                            }
                          }).show();
                } else if ("2".equals(response.getModel().getUpdateStgy().getUpdateType())) {//建议更新
                  isUpdate = false;
                  // Hint type "2" limits the prompt to once per day; any other hint type shows it
                  // on every check.
                  if ("2".equals(response.getModel().getUpdateStgy().getHintType())) {//一天一次
                    String sp_date = PreferencesUtils.getString(mContext, "loginDate");
                    Calendar mCalendar = Calendar.getInstance();
                    String year = mCalendar.get(Calendar.YEAR) + "";
                    String month = mCalendar.get(Calendar.MONTH) + "";
                    String day = mCalendar.get(Calendar.DATE) + "";
                    // The day key joins the year, the zero-based Calendar.MONTH and the day of
                    // month with no padding or separator, so year Y, month index 0 and day 15 give
                    // Y followed by "015".
                    String str = year + month + day;
                    if (TextUtils.isEmpty(sp_date) || !str.equals(sp_date)) {
                      //弹框
                      PreferencesUtils.putString(mContext, "loginDate", str);
                      dialogHaveTitleDoubleButton = new DialogHaveTitleDoubleButton(mContext);
                      // Outside taps close this dialog, and onBackPressed also dismisses it while
                      // it is showing.
                      dialogHaveTitleDoubleButton.setCanceledOnTouchOutside(true);
                      dialogHaveTitleDoubleButton.setTitle("通知")
                              .setContent(response.getModel().getUpdateStgy().getUpdateInfo())
                              .setButtonRight("更新")
                              .setButtonLeft("取消")
                              .setOnDoubleClickListener(new DialogHaveTitleDoubleButton.OnDoubleClickListener() {
                                @Override
                                public void excuteLeft() {
                                  dialogHaveTitleDoubleButton.dismiss();
                                }

                                @Override
                                public void excuteRight() {
                                  // The dialog is dismissed before the update URL is opened; if
                                  // the launch fails, the user only sees a toast.
                                  dialogHaveTitleDoubleButton.dismiss();
                                  try {
                                    Uri uri = Uri.parse(response.getModel().getUpdateStgy().getUpdateUrl());
                                    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent1);
                                  } catch (Exception e) {
                                    UIUtils.showToastCommon(mContext, "获取新版本失败!");
                                  }
                                }
                              }).show();
                    }
                  } else {//每次
                    // Same dialog as the daily one, but without the day-key check, so it appears
                    // after every doStgy call.
                    dialogHaveTitleDoubleButton = new DialogHaveTitleDoubleButton(mContext);
                    dialogHaveTitleDoubleButton.setCanceledOnTouchOutside(true);
                    dialogHaveTitleDoubleButton.setTitle("通知")
                            .setContent(response.getModel().getUpdateStgy().getUpdateInfo())
                            .setButtonRight("更新")
                            .setButtonLeft("取消")
                            .setOnDoubleClickListener(new DialogHaveTitleDoubleButton.OnDoubleClickListener() {
                              @Override
                              public void excuteLeft() {
                                dialogHaveTitleDoubleButton.dismiss();
                              }

                              @Override
                              public void excuteRight() {
                                dialogHaveTitleDoubleButton.dismiss();
                                try {
                                  Uri uri = Uri.parse(response.getModel().getUpdateStgy().getUpdateUrl());
                                  Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                                  startActivity(intent1);
                                  UIUtils.showToastCommon(mContext, "开始下载...");
                                } catch (Exception e) {
                                  UIUtils.showToastCommon(mContext, "获取新版本失败!");
                                }
                              }
                            }).show();
                  }
                } else {//不更新
                  // A null update type, or any value other than "1" or "2", clears isUpdate so
                  // back presses use normal handling.
                  isUpdate = false;
                }
              }
            }
          } else {
            // With no reject strategy, the update strategy is handled as in the non-reject branch
            // above.
            if (response.getModel().getUpdateStgy() != null) {//检查升级
              if ("1".equals(response.getModel().getUpdateStgy().getUpdateType())) {//强制更新

                isUpdate = true;
                dialogHaveTitleOneButton = new DialogHaveTitleOneButton(mContext);
                dialogHaveTitleOneButton.setTitle("通  知")
                        .setContent(response.getModel().getUpdateStgy().getUpdateInfo())
                        .setButton("立即更新")
                        .setOnLeftClickListener(new DialogHaveTitleOneButton.OnDoubleClickListener() {
                          @Override
                          public void excuteLeft() {
                            // Unlike the branch above, a successful launch shows no toast here; a
                            // failure still dismisses the dialog and shows a toast.
                            try {
                              Uri uri = Uri.parse(response.getModel().getUpdateStgy().getUpdateUrl());
                              Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                              startActivity(intent1);
                            } catch (Exception e) {
                              dialogHaveTitleOneButton.dismiss();
                              UIUtils.showToastCommon(mContext, "获取新版本失败!");
                            }
                          }
                        }).show();
              } else if ("2".equals(response.getModel().getUpdateStgy().getUpdateType())) {//建议更新
                isUpdate = false;
                if ("2".equals(response.getModel().getUpdateStgy().getHintType())) {//一天一次
                  String sp_date = PreferencesUtils.getString(mContext, "loginDate");
                  Calendar mCalendar = Calendar.getInstance();
                  String year = mCalendar.get(Calendar.YEAR) + "";
                  String month = mCalendar.get(Calendar.MONTH) + "";
                  String day = mCalendar.get(Calendar.DATE) + "";
                  String str = year + month + day;
                  if (TextUtils.isEmpty(sp_date) || !str.equals(sp_date)) {
                    //弹框
                    PreferencesUtils.putString(mContext, "loginDate", str);
                    dialogHaveTitleDoubleButton = new DialogHaveTitleDoubleButton(mContext);
                    dialogHaveTitleDoubleButton.setCanceledOnTouchOutside(true);
                    dialogHaveTitleDoubleButton.setTitle("通知")
                            .setContent(response.getModel().getUpdateStgy().getUpdateInfo())
                            .setButtonRight("更新")
                            .setButtonLeft("取消")
                            .setOnDoubleClickListener(new DialogHaveTitleDoubleButton.OnDoubleClickListener() {
                              @Override
                              public void excuteLeft() {
                                dialogHaveTitleDoubleButton.dismiss();
                              }

                              @Override
                              public void excuteRight() {
                                try {
                                  Uri uri = Uri.parse(response.getModel().getUpdateStgy().getUpdateUrl());
                                  Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                                  startActivity(intent1);
                                } catch (Exception e) {
                                  UIUtils.showToastCommon(mContext, "获取新版本失败!");
                                }
                                // Here the dialog is dismissed after the launch attempt, whether
                                // or not the attempt failed.
                                dialogHaveTitleDoubleButton.dismiss();
                              }
                            }).show();
                  }
                } else {//每次
                  dialogHaveTitleDoubleButton = new DialogHaveTitleDoubleButton(mContext);
                  dialogHaveTitleDoubleButton.setCanceledOnTouchOutside(true);
                  dialogHaveTitleDoubleButton.setTitle("通知")
                          .setContent(response.getModel().getUpdateStgy().getUpdateInfo())
                          .setButtonRight("更新")
                          .setButtonLeft("取消")
                          .setOnDoubleClickListener(new DialogHaveTitleDoubleButton.OnDoubleClickListener() {
                            @Override
                            public void excuteLeft() {
                              dialogHaveTitleDoubleButton.dismiss();
                            }

                            @Override
                            public void excuteRight() {
                              try {
                                Uri uri = Uri.parse(response.getModel().getUpdateStgy().getUpdateUrl());
                                Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent1);
                              } catch (Exception e) {
                                UIUtils.showToastCommon(mContext, "获取新版本失败!");
                              }
                              dialogHaveTitleDoubleButton.dismiss();
                            }
                          }).show();
                }
              } else {//不更新
                isUpdate = false;
              }
            }
          }
        }
      }
    });
  }

  /**
   * 获取并弹出公告
   */
  private void getNotice() {
    //公告
    webHubEngin.gethaltnotice(new DeviceInfo(mContext).getAppRandom(), "", "", "", "01011", "M", new Response.Listener<GethaltnoticeBean>() {
      @Override
      public void onResponse(GethaltnoticeBean response) {
        // The notice dialog appears only for code "000000" with non-empty down info, and outside
        // taps do not close it. Other codes and null responses are ignored silently.
        if (response != null) {
          if ("000000".equals(response.code)) {
            if (!TextUtils.isEmpty(response.getDownInfo())) {
              NoticeDialog noticeDialog = new NoticeDialog(mContext);
              noticeDialog.setCanceledOnTouchOutside(false);
              noticeDialog.setData(response.getDownInfo()).show();
            }
          }
        }
      }
    });
  }

  private void initListener() {
    // Maps the checked radio id to a page index and moves the pager without animation. The third
    // tab is accepted only while BaseApplication.mLoginState is true.
    homeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
          case R.id.home_rb_main:
            currentPosition = 0;
            break;
          case R.id.home_rb_help:
            currentPosition = 1;
            break;
          case R.id.home_rb_own:
            if (BaseApplication.mLoginState) {
              currentPosition = 2;
            } else {
              // Re-checking the previous tab fires this listener again with that tab's id, which
              // restores currentPosition and the pager. If currentPosition is already 2, no button
              // is re-checked.
              if (currentPosition == 0) {
                homeRbMain.setChecked(true);
              } else if (currentPosition == 1) {
                homeRbHelp.setChecked(true);
              }
              UIUtils.showToastCommon(mContext, "请先登录");
              startActivity(new Intent(mContext, LoginActivity.class));
              // Returning here skips setCurrentItem, so the pager keeps its page while
              // LoginActivity opens.
              return;
            }
        }
        vpHome.setCurrentItem(currentPosition, false);
      }
    });
  }

  /**
   * 初始化单个对象
   */
  private void initData() {
    //主页
    homeFragment = new HomeFragment();
    //帮助
    helpFragment = new HelpFragment();
    //我的
    ownFragment = new OwnFragment();
    //fragment
    fragmentArray.add(homeFragment);
    fragmentArray.add(helpFragment);
    fragmentArray.add(ownFragment);
    // Pages come from the prebuilt list, so getItem returns the same three instances each time
    // instead of creating new ones.
    mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
      @Override
      public int getCount() {
        return fragmentArray.size();
      }

      @Override
      public Fragment getItem(int position) {
        return fragmentArray.get(position);
      }
    };
    // With three pages, no page is more than two positions away, so a limit of 3 keeps all of them
    // attached.
    vpHome.setOffscreenPageLimit(3);
    vpHome.setAdapter(mAdapter);
    vpHome.setCurrentItem(0, false);
    vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        AppLogger.d("position", "position = " + position);

        if (position == 0) {
          homeRbMain.setChecked(true);
        } else if (1 == position) {
          homeRbHelp.setChecked(true);
        } else if (2 == position) {
          homeRbOwn.setChecked(true);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    if (BaseApplication.dictionaryBean == null) {
    }
  }

  /**
   * 初始化配置开关
   */
  private void initSettingData() {
    // On code "000000" with a non-null result, the result replaces BaseApplication.dictionaryBean;
    // a null result keeps the old value. Any other code toasts the server message, and a null msg
    // shows as the text "null".
    webHubNewEngin.queryDateDictionaryByType(new Response.Listener<QueryDateDictionaryByTypeBean>() {
      @Override
      public void onResponse(QueryDateDictionaryByTypeBean response) {
        if (response != null) {
          if ("000000".equals(response.code)) {
            if (response.getResult() != null) {
              BaseApplication.dictionaryBean = response.getResult();
            }
          } else {
            UIUtils.showToastCommon(mContext, response.msg + "");
          }
        } else {
          UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
        }
      }
    });
  }


  @Override
  protected void onResume() {
    super.onResume();
    AppLogger.d("action", "action = " + action);
    // Page tracking starts here and ends in onPause; onCreate turned off automatic activity
    // duration tracking, so these calls supply it.
    MobclickAgent.onPageStart("homeActivity");
    MobclickAgent.onResume(this);
    // Exactly one branch runs for the captured action. action is then set to null, so later
    // resumes, such as returning from another screen, do nothing until a new intent arrives.
    if (LOGIN_OUT_ACTION.equals(action)) {
      //设置跳转到首页
      setPage(0);
    } else if (CONFIRM_SIGNING_ACTION.equals(action)) {
    } else if (FIRST_START_ACTION.equals(action)) {
      //统一在此授权
      PermissionUtils.requestMultiPermissions(this, requestPermissions, mPermissionGrant);
    } else if (HOME_LOAN_BACK_ACTION.equals(action)) {
      // Switching to page 2 checks the third tab, so the radio listener's login check still
      // applies.
      setPage(2);
    } else if (LOGIN_ACTION.equals(action)) {
      //初始化设备指纹
      if (TextUtils.isEmpty(blackBox)) {
        // The device fingerprint is fetched once per activity instance and reused on later logins.
        blackBox = FMAgent.onEvent(mContext);
      }
      AppLogger.d("blackBox", "blackBox = " + blackBox);
      // The responses of this call and of openProductBusiness below are ignored.
      webHubNewEngin.saveTongDunBlackBox(blackBox, new Response.Listener<SaveTongdunblackBoxBean>() {
        @Override
        public void onResponse(SaveTongdunblackBoxBean response) {
        }
      });

      // submitTokenkey runs only when the login flag is already set at this resume.
      if (BaseApplication.mLoginState) {
        submitTokenkey();
      }
      //开通业务
      webHubNewEngin.openProductBusiness(new Response.Listener<OpenProductBusinessBean>() {
        @Override
        public void onResponse(OpenProductBusinessBean response) {
        }
      });
    }
    // Clearing the action keeps a later onResume from repeating this work for the same intent.
    action = null;

  }

  /**
   * 切换到指定页
   */
  public void setPage(int index) {
    // Moves the pager without animation and checks the matching button. Checking fires the radio
    // listener, so index 2 is still subject to the login check. Indexes outside 0 to 2 do nothing.
    switch (index) {
      case 0:
        vpHome.setCurrentItem(0, false);
        homeRbMain.setChecked(true);
        break;
      case 1:
        vpHome.setCurrentItem(1, false);
        homeRbHelp.setChecked(true);
        break;
      case 2:
        vpHome.setCurrentItem(2, false);
        homeRbOwn.setChecked(true);
        break;
      default:
        break;
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("homeActivity");
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent makes getIntent return the new intent; its action is then handled in the onResume
    // that follows.
    setIntent(intent);
    action = getIntent().getAction();
  }

  /**
   * 双击退出
   */
  @Override
  public void onBackPressed() {

    // A forced update takes priority: back exits at once, even while a dialog is open.
    if (isUpdate) {
      exitApp();
    } else {
      // An open suggested-update dialog is closed, and the press is consumed without any other
      // effect.
      if (dialogHaveTitleDoubleButton != null && dialogHaveTitleDoubleButton.isShowing()) {
        dialogHaveTitleDoubleButton.dismiss();
        return;
      }
      FragmentManager fragmentManager = getSupportFragmentManager();
      int BackStackEntryCount = fragmentManager.getBackStackEntryCount();

      // With an empty back stack, two presses within EXIT_TIME exit the app. The first press sets
      // the flag, shows a toast and posts a runnable that clears the flag 2000 ms later; a second
      // press before then calls super.onBackPressed and exitApp.
      if (BackStackEntryCount <= 0) {
        if (doubleBackToExitPressedOnce) {
          super.onBackPressed();
          exitApp();
          return;
        }
        this.doubleBackToExitPressedOnce = true;
        UIUtils.showToastCommon(mContext, "再按一次退出程序");
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            doubleBackToExitPressedOnce = false;
          }
        }, EXIT_TIME);
      }
      // With one or more back stack entries, the press goes to the default handling, which pops
      // the stack.
      if (BackStackEntryCount == 1) {
        super.onBackPressed();
      } else if (BackStackEntryCount > 1) {
        super.onBackPressed();
      }
    }
  }

  @Override
  protected void submitTokenkey() {
    super.submitTokenkey();
    // bTokenkey is available after the base-class call above; it is sent only when non-null, and
    // the response is ignored.
    if (bTokenkey != null) {
      webHubEngin.setbaiqishi(bTokenkey, new Response.Listener<SetbaiqishiBean>() {
        @Override
        public void onResponse(SetbaiqishiBean response) {
        }
      });
    }
  }

  /**
   * Initialised with the instance, so the list is ready before onResume requests these
   * permissions.
   */
  String[] requestPermissions = BqsDF.getRuntimePermissions(true, false, false);
  /**
   * 获取权限问题
   */
  private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
    @Override
    public void onPermissionGranted(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, String[] requestPermissions) {
      // Sets Global.authRuntimePermissions for other code to read, then calls initBqsDFSDK.
      Global.authRuntimePermissions = true;
      initBqsDFSDK();
    }
  };

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The field requestPermissions is passed in both permission positions, in place of the array
    // the system delivers; grantResults is passed on unchanged.
    PermissionUtils.requestPermissionsResult(requestCode, requestPermissions, grantResults, requestPermissions, mPermissionGrant);
  }
}
