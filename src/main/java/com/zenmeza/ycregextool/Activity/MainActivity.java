/*
 * Runs the home screen of a regex tool: a grid of tool entries from ToolTypeEnum, a list of saved
 * regex records read through TagBeanSqlUtil, and a side drawer with account, VIP, legal pages,
 * feedback, sharing and exit. onCreate finds every view, wires the drawer and title bar listeners,
 * adds default records once, then fills the grid. onResume reloads the record list and, outside
 * GDT mode, refreshes the account panel. freshView is the one place that turns the stored session,
 * login type and VIP flags into drawer visibility and text; the network callbacks and logout all
 * end in it.
 */
package com.zenmeza.ycregextool.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.zenmeza.ycregextool.AD.ADSDK;
import com.zenmeza.ycregextool.AD.MyApp;
import com.zenmeza.ycregextool.AD.OnBasicListener;
import com.zenmeza.ycregextool.Bean.TagBean;
import com.zenmeza.ycregextool.Bean.TagBeanSqlUtil;
import com.zenmeza.ycregextool.R;
import com.zenmeza.ycregextool.Util.ActivityUtil;
import com.zenmeza.ycregextool.Util.DataUtil;
import com.zenmeza.ycregextool.Util.DebugUtli;
import com.zenmeza.ycregextool.Util.EditDialogUtil;
import com.zenmeza.ycregextool.Util.LayoutDialogUtil;
import com.zenmeza.ycregextool.Util.TimeUtils;
import com.zenmeza.ycregextool.wxapi.AboutUsActivity;
import com.zenmeza.ycregextool.wxapi.DelUserActivity;
import com.zenmeza.ycregextool.wxapi.HttpUtilXYPro;
import com.zenmeza.ycregextool.wxapi.LoginActivity;
import com.zenmeza.ycregextool.wxapi.PayVIPActivity;
import com.zenmeza.ycregextool.wxapi.PhoneUtil;
import com.zenmeza.ycregextool.wxapi.YYPaySDK;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.SignEnum;
import com.brabevel.yyviewsdklibrary.View.MyNameDetailView;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity implements View.OnClickListener {

	private static final String TAG = "MainActivity";

	private TitleBarView mIdTitleBar;
	private LinearLayout mIdLeft;
	private DrawerLayout mIdDrawlayout;
	private GridView mIdToolGridview;
	private LinearLayout mIdEmpty;
	private ListView mIdListview;
	private ImageView mBtRegex;
	private LinearLayout mIdGdtLayout;
	private RoundedImageView mImgUserLogo;
	private TextView mIdUserName;
	private ImageView mIdVipYes;
	private LinearLayout mIdLoginLayout;
	private RelativeLayout mIdVipLayout;
	private MyNameDetailView mIdBtQuetion;
	private MyNameDetailView mIdBtUpdate;
	private MyNameDetailView mIdBtShare;
	private MyNameDetailView mIdServer;
	private MyNameDetailView mIdPrivate;
	private MyNameDetailView mBtShareList;
	private MyNameDetailView mBtShareSdk;
	private MyNameDetailView mIdAboutUs;
	private MyNameDetailView mIdDelUser;
	private MyNameDetailView mIdLoginOut;
	private ScrollView mIdScrollvewi;
	private TextView mIdBtExit;
	private TextView mIdOfftime;
	private TextView mIdUserId;
	private LinearLayout mIdUserIdLayout;
	private ImageView mIdUserIdCopy;
	/**
	 * Shared by every listener that launches WebViewActivity or CheckRegexActivity; each one
	 * rebuilds it before use, so it only ever holds the most recently started intent.
	 */
	private Intent mIntent;
	private View mIdServerLine;
	/**
	 * Filled by showMyAction before the grid adapter is attached, because MyAdapter.getCount reads
	 * its length directly and would throw on null.
	 */
	private ToolTypeEnum[] mTypeEnums;
	private NoteAdapter mNoteAdapter;
	/**
	 * Replaced on every showListView call; the NoteAdapter built from it holds the same list
	 * object, so row deletions change this list too.
	 */
	private List<TagBean> mTagBeanList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The order matters: initView must run first because initSetting, init and initFirstData
		// all dereference the view fields it assigns.
		initView();
		initSetting();
		init();
		initFirstData();

		// Release builds only: YYSDK checks the package signature against SignEnum.alijia2021, and
		// a mismatch closes the whole app through MyApp.exit.
		if (!DebugUtli.isDebugVersion(MyApp.getContext())) {
			if (!YYSDK.getInstance().isRightSign(SignEnum.alijia2021)) {
				MyApp.getInstance().exit();
			}
		}
		showMyAction();
		// Debug builds only: a long press on the drawer's left panel starts three developer
		// screens one after another. Returning true consumes the press so no click follows it.
		if (DebugUtli.isDebugVersion(MyApp.getContext())) {
			mIdLeft.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					ActivityUtil.skipActivity(MainActivity.this, ycretextoolDevActivity001.class);
					ActivityUtil.skipActivity(MainActivity.this, ycgetregexsysToolActivity001.class);
					ActivityUtil.skipActivity(MainActivity.this, ycregextoolBaseSetActivity001.class);
					return true;
				}
			});
		}
	}

	private void init() {
		// The title bar's back button opens the drawer from the start edge instead of finishing
		// the activity, and its menu button opens RegexListActivity.
		mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
			@Override
			public void onBackClick(View v) {
				mIdDrawlayout.openDrawer(Gravity.START);
			}

			@Override
			public void onTitleClick(View v) {

			}

			@Override
			public void onMenuClick(View v) {
				ActivityUtil.skipActivity(MainActivity.this, RegexListActivity.class);
			}
		});
	}

	private void initFirstData() {
		// First-run flag: while DataUtil reports true, four default records are stored with a null
		// id and the current time. The list is then shown and the flag cleared, so later launches
		// skip this block.
		if (DataUtil.getFisrtData(MyApp.getContext())) {
			TagBeanSqlUtil.getInstance().add(new TagBean(null, "邮箱", "\\w[-\\w.+]*@([A-Za-z0-9][-A-Za-z0-9]+\\.)+[A-Za-z]{2,14}", 0, TimeUtils.getCurrentTime()));
			TagBeanSqlUtil.getInstance().add(new TagBean(null, "网址", "^((https|http|ftp|rtsp|mms)?:\\/\\/)[^\\s]+", 0, TimeUtils.getCurrentTime()));
			TagBeanSqlUtil.getInstance().add(new TagBean(null, "手机号码", "0?(13|14|15|18|17)[0-9]{9}", 0, TimeUtils.getCurrentTime()));
			TagBeanSqlUtil.getInstance().add(new TagBean(null, "身份证", "[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]", 0, TimeUtils.getCurrentTime()));
			showListView();
			DataUtil.setFisrtData(MyApp.getContext(), false);
		}
	}

	/**
	 * 获取版本号
	 *
	 * @return 版本号
	 */
	private String getVersion() {
		// Returns the package versionName, or "" when the package lookup throws.
		PackageManager manager;
		PackageInfo info = null;
		String versionName = "";
		try {
			String pkName = this.getPackageName();
			manager = this.getPackageManager();
			info = manager.getPackageInfo(pkName, 0);
			versionName = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		return versionName;
	}

	private void showMyAction() {
		// Takes every enum constant in declaration order; the grid shows one cell per constant.
		mTypeEnums = ToolTypeEnum.values();
		mIdToolGridview.setAdapter(new MyAdapter());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters only while this activity is subscribed, so the call is skipped when it never
		// registered.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	private void initView() {
		mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
		mIdLeft = (LinearLayout) findViewById(R.id.id_left);
		mIdDrawlayout = (DrawerLayout) findViewById(R.id.id_drawlayout);
		mIdToolGridview = (GridView) findViewById(R.id.id_tool_gridview);
		mIdEmpty = (LinearLayout) findViewById(R.id.id_empty);
		mIdListview = (ListView) findViewById(R.id.id_listview);
		mBtRegex = (ImageView) findViewById(R.id.bt_regex);
		// Only bt_regex, bt_share_list and bt_share_sdk go through onClick; the other drawer items
		// use MyNameDetailView listeners set in initSetting.
		mBtRegex.setOnClickListener(this);
		mIdGdtLayout = (LinearLayout) findViewById(R.id.id_gdt_layout);
		mImgUserLogo = (RoundedImageView) findViewById(R.id.img_user_logo);
		mIdUserName = (TextView) findViewById(R.id.id_user_name);
		mIdUserId = (TextView) findViewById(R.id.id_user_id);
		mIdUserIdCopy = (ImageView) findViewById(R.id.id_user_id_copy);
		mIdUserIdLayout = (LinearLayout) findViewById(R.id.id_user_id_layout);
		mIdOfftime = (TextView) findViewById(R.id.id_offtime);
		mIdVipYes = (ImageView) findViewById(R.id.id_vip_yes);
		mIdLoginLayout = (LinearLayout) findViewById(R.id.id_login_layout);
		mIdVipLayout = (RelativeLayout) findViewById(R.id.id_vip_layout);
		mIdBtQuetion = (MyNameDetailView) findViewById(R.id.id_bt_quetion);
		mIdBtUpdate = (MyNameDetailView) findViewById(R.id.id_bt_update);
		mIdBtShare = (MyNameDetailView) findViewById(R.id.id_bt_share);
		mIdServer = (MyNameDetailView) findViewById(R.id.id_server);
		mIdServerLine = findViewById(R.id.id_server_line);
		mIdPrivate = (MyNameDetailView) findViewById(R.id.id_private);
		mIdAboutUs = (MyNameDetailView) findViewById(R.id.id_about_us);
		mIdDelUser = (MyNameDetailView) findViewById(R.id.id_del_user);
		mIdLoginOut = (MyNameDetailView) findViewById(R.id.id_login_out);
		mBtShareList = (MyNameDetailView) findViewById(R.id.bt_share_list);
		mBtShareSdk = (MyNameDetailView) findViewById(R.id.bt_share_sdk);
		mIdBtExit = (TextView) findViewById(R.id.id_bt_exit);
		mIdScrollvewi = (ScrollView) findViewById(R.id.id_scrollvewi);
		mBtShareList.setOnClickListener(this);
		mBtShareSdk.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the view id; any id not listed falls through and is ignored.
		switch (v.getId()) {
			case R.id.bt_share_list:
				YYSDK.getInstance().jumpShareList(this);
				break;
			case R.id.bt_share_sdk:
				YYSDK.getInstance().jumpShareSDK(this);
				break;
			case R.id.bt_regex:
				ActivityUtil.skipActivity(this, RegexListActivity.class);
				break;
		}
	}

	/**
	 * Returns whole minutes since the app was first installed, based on PackageManager's
	 * firstInstallTime. A package lookup failure returns 0, which keeps the tool gate in MyAdapter
	 * open.
	 */
	public int getInstallMin(Context context) {
		try {
			long firstInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
			Date date = new Date(firstInstallTime);
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			String format = formatter.format(date);
			long nowTime = System.currentTimeMillis();
			long s = nowTime - firstInstallTime;
			// Integer division truncates: installed 93,600,000 ms ago gives 93,600,000 / 60 / 1000
			// = 1560 minutes; 119,999 ms gives 1 minute.
			long min = s / 60 / 1000;
			return (int) min;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public void onResume() {
		super.onResume();

		// In GDT mode the GDT layout is shown and login, logout and delete-user are hidden.
		// getUserData is skipped, so freshView is not called from onResume in this mode.
		if (ADSDK.mIsGDT) {
			mIdGdtLayout.setVisibility(View.VISIBLE);
			mIdLoginLayout.setVisibility(View.GONE);
			mIdLoginOut.setVisibility(View.GONE);
			mIdDelUser.setVisibility(View.GONE);
		} else {
			mIdGdtLayout.setVisibility(View.GONE);
			mIdLoginLayout.setVisibility(View.VISIBLE);
			mIdLoginOut.setVisibility(View.VISIBLE);
			mIdDelUser.setVisibility(View.VISIBLE);
			getUserData();
		}
		// Reloaded on every resume so that record changes made on other screens appear when the
		// user returns here.
		showListView();


	}

	private void showListView() {
		mTagBeanList = TagBeanSqlUtil.getInstance().searchAll();
		// With no records, the title bar menu is hidden and the empty placeholder shown. Either
		// way a fresh NoteAdapter replaces any earlier one.
		if (mTagBeanList.size() == 0) {
			mIdTitleBar.showTvMenu(false);
			mIdEmpty.setVisibility(View.VISIBLE);
		} else {
			mIdTitleBar.showTvMenu(true);
			mIdEmpty.setVisibility(View.GONE);
		}
		mNoteAdapter = new NoteAdapter(mTagBeanList);
		mIdListview.setAdapter(mNoteAdapter);
	}

	private void initSetting() {
		mIdVipLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tap stops when checkLogin returns true; PayVIPActivity opens only on a false
				// result.
				boolean isCheck = YYPaySDK.getInstance().checkLogin(MainActivity.this);
				if (isCheck) return;
				ActivityUtil.skipActivity(MainActivity.this, PayVIPActivity.class);
			}
		});
		mIdLoginLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The return value is ignored here; the tap only makes the checkLogin call.
				YYPaySDK.getInstance().checkLogin(MainActivity.this);
			}
		});
		// The version label is set once at setup from PhoneUtil.getVersion and is not refreshed on
		// resume.
		mIdBtUpdate.setDetail("当前版本" + PhoneUtil.getVersion());
		mIdBtExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyApp.getInstance().exit();
			}
		});
		mIdUserIdCopy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Copies the same PhoneUtil.getIMEI value that freshView shows as the user id. The
				// success toast appears even if setCopyText caught an exception.
				setCopyText(MyApp.getContext(), PhoneUtil.getIMEI(MyApp.getContext()));
				ToastUtil.success("ID复制成功！");
			}
		});
		mIdDelUser.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
			@Override
			public void onItemClick(View v) {
				ActivityUtil.skipActivity(MainActivity.this, DelUserActivity.class);
			}

			@Override
			public void onChecked(boolean isChecked) {
			}
		});
		mIdAboutUs.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
			@Override
			public void onItemClick(View v) {
				ActivityUtil.skipActivity(MainActivity.this, AboutUsActivity.class);
			}

			@Override
			public void onChecked(boolean isChecked) {
			}
		});
		mIdLoginOut.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
			@Override
			public void onItemClick(View v) {
				// Logout runs only after the user confirms; freshView then re-reads the session,
				// so the drawer shows whatever state loginOut left behind.
				LayoutDialogUtil.showSureDialog(MainActivity.this, "温馨提示", "您是否要退出登录么？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
					@Override
					public void result(boolean isYes) {
						if (isYes) {
							YYPaySDK.getInstance().loginOut();
							freshView();
						}
					}
				});
			}

			@Override
			public void onChecked(boolean isChecked) {
			}
		});
		mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
			@Override
			public void onItemClick(View v) {
				// Both legal pages reuse WebViewActivity with "title" and "url" extras; the url is
				// ADSDK.HOST followed by a fixed page path.
				mIntent = new Intent(MainActivity.this, WebViewActivity.class);
				mIntent.putExtra("title", "《服务协议》");
				mIntent.putExtra("url", ADSDK.HOST + "/server.html");
				startActivity(mIntent);
			}

			@Override
			public void onChecked(boolean isChecked) {
			}
		});
		mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
			@Override
			public void onItemClick(View v) {
				mIntent = new Intent(MainActivity.this, WebViewActivity.class);
				mIntent.putExtra("title", "《隐私政策》");
				mIntent.putExtra("url", ADSDK.HOST + "/private.html");
				startActivity(mIntent);
			}

			@Override
			public void onChecked(boolean isChecked) {
			}
		});
		mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
			@Override
			public void onItemClick(View v) {
				// Opens the store page for this app's own package.
				openByMarket(MainActivity.this, getPackageName());
			}

			@Override
			public void onChecked(boolean isChecked) {
			}
		});
		mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
			@Override
			public void onItemClick(View v) {
				// Failures are handled inside sendMail, which shows a warning toast.
				sendMail();
			}

			@Override
			public void onChecked(boolean isChecked) {

			}
		});
		mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
			@Override
			public void onItemClick(View v) {
				ShareApk();
			}

			@Override
			public void onChecked(boolean isChecked) {
			}
		});
	}

	/**
	 * Queries the server only when a network is available and a non-empty session id is stored;
	 * otherwise the drawer is drawn from locally stored state alone.
	 */
	private void getUserData() {
		if (isNetworkConnected(MyApp.getContext()) && !TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {
			findUserBean();
		} else {
			freshView();
		}
	}

	public boolean isNetworkConnected(Context context) {
		// A null context, or no active network, gives false; otherwise the answer is
		// NetworkInfo.isAvailable.
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	void findUserBean() {
		// The drawer is drawn from cached state before the request so it is never blank while
		// waiting. The first callback redraws it whatever isOk is.
		freshView();
		HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
			@Override
			public void result(boolean isOk, String jiegouti_data) {
				freshView();
			}
		}, new HttpUtilXYPro.OnOffLine() {
			@Override
			public void result(boolean isOk) {
				// A true offline result ends in the expiry dialog: the positive button opens
				// LoginActivity and the negative one exits the app.
				if (isOk) {
					freshView();
					YYPaySDK.getInstance().showSureDialog(MainActivity.this, true, "温馨提示", "您的登录信息已过期，请重新登录！", true, true, "退出系统", "重新登录", new YYPaySDK.OnResultClickListener() {
						@Override
						public void result(boolean isYes) {
							if (isYes) {
								Intent intent = new Intent(MyApp.getContext(), LoginActivity.class);
								// NEW_TASK is required because the activity is started from the
								// application context, not from an activity.
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								MyApp.getContext().startActivity(intent);
							} else {
								MyApp.getInstance().exit();
							}
						}
					});
				}
			}
		});
	}

	private void freshView() {
		// Any exception, for example from an SDK getter, is printed and leaves the views partly
		// updated rather than crashing the screen.
		try {
			// A non-empty stored session id counts as logged in. The user id row then shows the
			// PhoneUtil.getIMEI value.
			if (!TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {
				mIdUserIdLayout.setVisibility(View.VISIBLE);
				mIdUserId.setText(PhoneUtil.getIMEI(MyApp.getContext()));
				// WeChat logins show the stored nickname and avatar URL; other logins show device
				// brand and model joined by "\r" and the bundled icon.
				if (YYPaySDK.getLoginByWx(MyApp.getContext())) {
					mIdLoginOut.setVisibility(View.VISIBLE);
					mIdDelUser.setVisibility(View.VISIBLE);
					mIdUserName.setText(YYPaySDK.getWxNickName(MyApp.getContext()));
					Glide.with(this).load(YYPaySDK.getWxImg(MyApp.getContext())).into(mImgUserLogo);
				} else {
					mIdLoginOut.setVisibility(View.VISIBLE);
					mIdDelUser.setVisibility(View.VISIBLE);
					mIdUserName.setText(PhoneUtil.getBrand() + "\r" + PhoneUtil.getModel());
					Glide.with(this).load(R.drawable.icon).into(mImgUserLogo);
				}
				if (YYPaySDK.getVip(MyApp.getContext())) {
					// The VISIBLE set here is overridden right away, so whether the expiry line
					// shows for VIP users depends only on ADSDK.mIsGDT.
					mIdOfftime.setVisibility(View.VISIBLE);
					if (ADSDK.mIsGDT) {
						mIdOfftime.setVisibility(View.GONE);
					} else {
						mIdOfftime.setVisibility(View.VISIBLE);
					}
					String offTime = YYPaySDK.getOffTime(MyApp.getContext());
					// An expiry string beginning with "21" is shown with a fixed permanent-member
					// label; any other value is shown as stored.
					if (offTime.startsWith("21")) {
						mIdOfftime.setText("到期时间：永久会员");
					} else {
						mIdOfftime.setText("到期时间：" + offTime);
					}
					mIdVipYes.setVisibility(View.VISIBLE);
					mIdVipLayout.setVisibility(View.GONE);
				} else {
					mIdOfftime.setVisibility(View.VISIBLE);
					mIdOfftime.setText("普通用户");
					mIdVipYes.setVisibility(View.GONE);
					mIdVipLayout.setVisibility(View.VISIBLE);
				}
			} else {
				// Logged out: the user id row, VIP badge, buy-VIP entry, logout and delete-user
				// are hidden, and a login prompt with its placeholder image is shown.
				mIdUserIdLayout.setVisibility(View.GONE);
				mIdOfftime.setVisibility(View.VISIBLE);
				mIdUserName.setText("登录账号");
				Glide.with(this).load(R.drawable.http_login_bg).into(mImgUserLogo);
				mIdOfftime.setText("登录账号，畅享专属权益");
				mIdVipYes.setVisibility(View.GONE);
				mIdVipLayout.setVisibility(View.GONE);
				mIdLoginOut.setVisibility(View.GONE);
				mIdDelUser.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 通过应用市场打开一个APP
	 */
	public void openByMarket(Context context, String packageName) {
		try {
			// 跳转到应用市场
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
			// 存在手机里没安装应用市场的情况，跳转会包异常，做一个接收判断
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// A missing handler throws here; the catch prints it and the tap has no visible
			// effect.
			context.startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void sendMail() {
		try {
			// ACTION_SENDTO with a mailto URI limits the choice to mail apps. The body joins
			// string resources with brand, model, Android version and the IMEI value, and the
			// subject adds the app version.
			Intent intent = new Intent(Intent.ACTION_SENDTO);
			String body = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" +
					getString(R.string.pdn) + PhoneUtil.getModel()
					+ "\n【手机版本】: Android" + PhoneUtil.getSystemVersion()
					+ "\n【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext())
					+ "\n" + getString(R.string.qsn); // 邮件正文
			intent.setData(Uri.parse("mailto:feedback@mail.example")); // 收件人
			intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + PhoneUtil.getVersion()); // 邮件标题
			intent.putExtra(Intent.EXTRA_TEXT, body);
			startActivity(intent);
		} catch (Exception e) {
			// Reached when no mail app can take the intent, among other failures, so the user sees
			// a warning instead of a crash.
			ToastUtil.warning("当前手机不支持发送邮件！");
			e.printStackTrace();
		}
	}

	private void ShareApk() {
		// Shares a plain-text store link for this package; the chooser is always shown, even when
		// only one target exists.
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=" + getPackageName());
		shareIntent.setType("text/plain");
		startActivity(Intent.createChooser(shareIntent, "分享到"));
	}

	/**
	 * Puts text on the clipboard as a plain-text clip labelled "Label"; any failure is printed and
	 * not reported to the caller.
	 */
	public void setCopyText(Context context, String text) {
		try {
			ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setPrimaryClip(ClipData.newPlainText("Label", text));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Grid adapter with one cell per mTypeEnums entry. It inflates a new view on every call
	 * without reusing convertView; getItem is null and getItemId is 0.
	 */
	private class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mTypeEnums.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(MainActivity.this, R.layout.item_tool, null);
			RoundedImageView roundedImageView = (RoundedImageView) view.findViewById(R.id.id_img);
			TextView textView = (TextView) view.findViewById(R.id.id_name);
			final ToolTypeEnum photoEnum = mTypeEnums[position];
			textView.setText(photoEnum.getName());
			Glide.with(MainActivity.this).load(photoEnum.getImg()).into(roundedImageView);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The gate is strictly greater than 60 * 24 = 1440 minutes: at 1440 minutes
					// after install anyone may use a tool, while at 1441 a non-VIP user gets the
					// checkVIP prompt and the action is not run.
					if (getInstallMin(MyApp.getContext()) > (60 * 24) && !YYPaySDK.getVip(MyApp.getContext())) {
						YYPaySDK.checkVIP(MainActivity.this, "请先开通会员后再使用哦！");
						return;
					}
					// The action for the tapped constant is carried out by MyApp.domethod.
					MyApp.getInstance().domethod(MainActivity.this, photoEnum);
				}
			});
			return view;
		}
	}

	/**
	 * List adapter for saved regex records. It keeps the list reference it is given, not a copy,
	 * and, like MyAdapter, inflates a new row each time.
	 */
	private class NoteAdapter extends BaseAdapter {

		private List<TagBean> mList;

		public NoteAdapter(List<TagBean> list) {
			this.mList = list;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = View.inflate(MainActivity.this, R.layout.item_regex, null);
			TextView title = (TextView) view.findViewById(R.id.tv_title);//备注
			ImageView btEdit = (ImageView) view.findViewById(R.id.bt_edit);
			TextView content = (TextView) view.findViewById(R.id.tv_value);//内容
			ImageView btDel = (ImageView) view.findViewById(R.id.bt_del);
			// Captured as final so the edit, delete and row-click listeners act on this row's
			// record.
			final TagBean tagBean = mList.get(position);
			title.setText(tagBean.getName());
			content.setText(tagBean.getRegex());
			btEdit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog is prefilled with the current name and regex. On save it stores the
					// record under its own id with the current time, then reloads the whole list.
					EditDialogUtil.getInstance().editTag(MainActivity.this, tagBean.getName(), tagBean.getRegex(), new EditDialogUtil.EditMethodTag() {
						@Override
						public void edit(String name, String regex) {
							TagBean newBean = new TagBean(tagBean.getId(), name, regex, 0, TimeUtils.getCurrentTime());
							TagBeanSqlUtil.getInstance().add(newBean);
							showListView();
						}
					});
				}
			});
			btDel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					LayoutDialogUtil.showSureDialog(MainActivity.this, "温馨提示", "您是否要删除该记录么？", true, true, "取消", "确定删除", new LayoutDialogUtil.OnResultClickListener() {
						@Override
						public void result(boolean isYes) {
							if (isYes) {
								// The store delete is keyed by the record name. The row is then
								// removed from the shared in-memory list: if rows remain, the
								// adapter only redraws; if the list is now empty, showListView
								// reloads and switches to the empty state.
								TagBeanSqlUtil.getInstance().delByName(tagBean.getName());
								mList.remove(position);
								if (mList.size() > 0) {
									notifyDataSetChanged();
								} else {
									showListView();
								}
							}
						}
					});
				}
			});
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens CheckRegexActivity with no extras, so the tapped record is not passed
					// along.
					mIntent = new Intent(MainActivity.this, CheckRegexActivity.class);
					startActivity(mIntent);
				}
			});
			return view;
		}

		/**
		 * Swaps in a new list and redraws; the new list is used by reference, as in the
		 * constructor.
		 */
		public void setData(List<TagBean> list) {
			this.mList = list;
			notifyDataSetChanged();
		}

	}
}
