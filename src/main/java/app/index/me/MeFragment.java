/*
 * Builds the "me" tab, which has a header showing the current user or logged-out placeholders, a
 * notification badge, a reading-gender row, night-mode controls and many rows that open other
 * screens. Views are reached through lazy delegates and typed getters. initView syncs the
 * night-mode controls, attaches one shared click handler, shows the stored gender and registers
 * for RxBus events and global User and ReaderInfo changes. Each User change goes through
 * refreshUser, which redraws the header and re-applies the stored badge count. onClick sends each
 * id to an ARouter path, and the gender screen returns its choice through onActivityResult with
 * request code 100.
 */
package app.index.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hwangjr.rxbus.RxBus;
import com.junyue.basic.bean.User;
import com.junyue.basic.global._GlobalKt;
import com.junyue.basic.util._RxKt;
import com.junyue.basic.widget.SimpleTextView;
import com.junyue.basic.widget.SwitchButton;
import com.junyue.novel.modules.index.ui.MainActivity;
import com.junyue.novel.sharebean.ChannelInfo;
import com.junyue.novel.sharebean.ReaderInfo;
import com.junyue.novel.sharebean.ReadingPref;

import app.R;
import app.basic.common.UrlUtils;
import app.basic.common.WebURL;
import app.basic.drawable.WrappedDrawable;
import app.basic.util.ImageLoadUtils;
import app.basic.util.LoginUtils;
import app.common.ui.BaseFragment;
import app.common.util.ScreenUtil;
import app.common.util.ViewUtil;

import app.theme.ThemeListener;
import app.theme.ThemeManager;

import bindview.ViewBinder;

import core.global.Global;
import core.util.ResourceUtils;

import kotlin.Lazy;

/**
 * 我的界面
 */
public final class MeFragment extends BaseFragment implements View.OnClickListener, ThemeListener {

    /**
     * Delegates bound to view ids of the layout; each is read only through its matching typed
     * getter at the end of the class.
     */
    public final Lazy headImageDelegate = ViewBinder.bindView(this, R.id.iv_head_image);
    public final Lazy nicknameViewDelegate = ViewBinder.bindView(this, R.id.tv_nickname);
    public final Lazy updateUserLayoutDelegate = ViewBinder.bindView(this, R.id.ll_to_update_user);
    public final Lazy userIdViewDelegate = ViewBinder.bindView(this, R.id.tv_user_id);
    public final Lazy nightModeSwitchDelegate = ViewBinder.bindView(this, R.id.switch_night_mode);
    public final Lazy nightModeButtonDelegate = ViewBinder.bindView(this, R.id.pib_night_mode2);
    public final Lazy spaceDelegate = ViewBinder.bindView(this, R.id.space);
    public final Lazy toolbarDelegate = ViewBinder.bindView(this, R.id.fl_toolbar);
    public final Lazy notifyViewDelegate = ViewBinder.bindView(this, R.id.tv_notify_num);
    public final Lazy genderRowDelegate = ViewBinder.bindView(this, R.id.ll_row_gender);
    /**
     * Last badge count passed to updateNotifyCount; it is null until the first call, and
     * refreshUser then treats it as 0.
     */
    public Integer notifyCount;
    /**
     * Registered in initView, so every User change notice redraws the header through refreshUser.
     */
    public final Global.Listener<User> userListener = it -> {
        refreshUser();
    };
    /**
     * Shared listener whose onChanged does nothing; initView registers it for ReaderInfo changes.
     */
    public final Global.Listener<ReaderInfo> readerInfoListener = ReaderInfoListener.INSTANCE;


    public MeFragment() {
        super(R.layout.fragment_index_me_new_51xs);
    }

    @Override
    public void initStatusBar() {
        // Offsets the layout by the status bar height: with a 24px bar, the spacer becomes 24px
        // tall and the toolbar gains 24px of top padding, so its contents sit below the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int height = ScreenUtil.getStatusBarHeight(getContext());
            ViewUtil.setHeight(getSpace(), height);
            getToolbar().setPadding(0, height, 0, 0);
        }
    }

    @Override
    public void initView() {
        // Both night-mode controls take the current theme before their listeners are attached, so
        // this first setChecked cannot trigger ThemeManager.setTheme.
        getNightModeSwitch().setChecked("night".equals(ThemeManager.getTheme()));
        getNightModeButton().setChecked("night".equals(ThemeManager.getTheme()));


        getNightModeButton().setOnCheckedChangeListener(NightModeButtonListener.INSTANCE);
        getNightModeSwitch().setOnCheckedChangeListener(NightModeSwitchListener.INSTANCE);

        // All these ids share this fragment as their click handler; onClick tells them apart by
        // view id.
        setOnClickListener(R.id.bv_userinfo, this);
        setOnClickListener(R.id.id_temp_user, this);
        setOnClickListener(R.id.ll_to_update_user, this);
        setOnClickListener(R.id.ib_setting, this);

        // Paired with ThemeManager.removeListener in onDestroyView.
        ThemeManager.addListener(getContext(), this);

        setOnClickListener(R.id.iv_bg_read_gender, this);
        setOnClickListener(R.id.ll_msg, this);
        setOnClickListener(R.id.pib_msg, this);
        setOnClickListener(R.id.ll_his, this);
        setOnClickListener(R.id.id_jump_to, this);
        setOnClickListener(R.id.ll_my_comment, this);
        setOnClickListener(R.id.fl_toolbar, this);

        setOnClickListener(R.id.fl_night_mode, this);
        setOnClickListener(R.id.fl_my_comment, this);
        setOnClickListener(R.id.fl_download_manager, this);
        setOnClickListener(R.id.fl_feedback_findbook, this);
        setOnClickListener(R.id.fl_help_feedback, this);

        setOnClickListener(R.id.fl_about, this);
        setOnClickListener(R.id.ll_row_skin, this);
        setOnClickListener(R.id.ll_row_help, this);
        setOnClickListener(R.id.ll_row_gender, this);

        setOnClickListener(R.id.ll_row_find, this);
        setOnClickListener(R.id.ll_row_cache, this);
        setOnClickListener(R.id.fl_my_setting, this);

        // A missing ReadingPref falls back to gender 0, which shows the plain row label with no
        // choice.
        ReadingPref pref = Global.getInstance().get(ReadingPref.class);
        setGender(pref != null ? pref.getGender() : 0);


        // Registers with RxBus and subscribes the two listener fields to global ReaderInfo and
        // User changes.
        _RxKt.register(RxBus.get(), this);
        _GlobalKt.addListener(this, ReaderInfo.class, readerInfoListener);
        _GlobalKt.addListener(this, User.class, userListener);
    }


    /** Shows the reading gender on the gender row: 1 boy, 2 girl, else not chosen yet. */
    public final void setGender(int gender) {
        getGenderRow().setText(gender == 1 ? "阅读偏好：男生" : gender == 2 ? "阅读偏好：女生" : "阅读偏好");
    }

    /**
     * Fills the header from User.getInstance. With null, the user counts as logged out: it shows
     * fixed placeholder texts, hides the update-profile row and sets the blank default head image
     * wrapped in WrappedDrawable. Otherwise it shows the display id and nickname, shows the row
     * and loads the avatar, using that same default image as the placeholder.
     */
    public final void refreshUser() {
        User user = User.getInstance();
        if (user == null) {
            getNicknameView().setText("立即登录");
            getUserIdView().setText("欢迎使用51小说");
            getUpdateUserLayout().setVisibility(View.GONE);
            getHeadImage().setImageDrawable(new WrappedDrawable(ResourceUtils.getDrawable(getActivity(), app.basic.R.drawable.ic_default_head_img_blank)));
        } else {
            getUserIdView().setText("ID:" + user.getDisplayId());
            getNicknameView().setText(user.getUserInfo().getNickname());
            getUpdateUserLayout().setVisibility(View.VISIBLE);
            getHeadImage().setImageDrawable(null);
            ImageLoadUtils.load(getHeadImage(), user.getUserInfo().getAvatar(), request ->
                    request.placeholder(new WrappedDrawable(ResourceUtils.getDrawable(getActivity(), app.basic.R.drawable.ic_default_head_img_blank))));
        }
        // Redraws the badge with refresh=true; a count that was never set becomes 0 and hides the
        // badge.
        updateNotifyCount(notifyCount != null ? notifyCount : 0, true);
    }

    /**
     * Always stores count, but redraws the badge only when refresh is true; with refresh false,
     * the count shows on the next refreshUser. Example: 3 shows "3", while 0 or any negative count
     * hides the badge.
     */
    public final void updateNotifyCount(int count, boolean refresh) {
        notifyCount = count;
        if (refresh) {
            if (count > 0) {
                getNotifyView().setText(String.valueOf(count));
                getNotifyView().setVisibility(View.VISIBLE);
            } else {
                getNotifyView().setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ThemeManager.removeListener(getContext(), this);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    /**
     * Ids are tested in order, and each id reaches at most one branch; ids not listed do nothing.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.fl_night_mode) {
            // Flipping the switch fires NightModeSwitchListener, which applies the theme; this row
            // never calls ThemeManager itself.
            getNightModeSwitch().setChecked(!getNightModeSwitch().isChecked());
        } else if (id == R.id.bv_userinfo || id == R.id.id_temp_user) {
            // Logged-in users open their info screen, and everyone else goes to login.
            if (User.isLogin()) {
                ARouter.getInstance().build("/user/info").navigation(getActivity());
            } else {
                ARouter.getInstance().build("/user/login").navigation(getActivity());
            }

        } else if (id == R.id.ll_to_update_user) {
            ARouter.getInstance().build("/user/info").navigation(getActivity());
        } else if (id == R.id.ib_setting || id == R.id.fl_my_setting) {
            ARouter.getInstance().build("/common/setting").navigation(getActivity());
        } else if (id == R.id.iv_bg_read_gender || id == R.id.iv_bg_read_gender2 || id == R.id.ll_row_gender) {
            // Started with request code 100, the same code onActivityResult checks before it reads
            // the chosen gender.
            ARouter.getInstance().build("/user/reading_pref").navigation(requireActivity(), 100);
        } else if (id == R.id.fl_download_manager || id == R.id.ll_row_cache) {
            ARouter.getInstance().build("/bookshelf/book_download_manger").navigation(getActivity());
        } else if (id == R.id.ll_his) {
            ARouter.getInstance().build("/bookshelf/book_read_history").navigation(getActivity());
        } else if (id == R.id.id_jump_to) {
            ((MainActivity) requireActivity()).jumpTo();
        } else if (id == R.id.fl_help_feedback || id == R.id.ll_row_help) {
            ARouter.getInstance().build("/user/help").navigation(getActivity());
        } else if (id == R.id.fl_feedback_findbook || id == R.id.ll_row_find) {
            ARouter.getInstance().build("/search/add_findbook").navigation(getActivity());
        } else if (id == R.id.ll_msg || id == R.id.pib_msg) {
            ARouter.getInstance().build("/user/message_center").navigation(getActivity());
        } else if (id == R.id.fl_my_comment || id == R.id.ll_my_comment) {
            // The review list is keyed by the user id, so logged-out users are sent to login
            // instead.
            Context context = getActivity();
            if (User.isLogin()) {
                Postcard postcard = ARouter.getInstance().build("/comment/book_review");
                postcard.withInt("user_id", User.getInstance().getUserId());
                postcard.navigation(getActivity());
            } else {
                LoginUtils.toLogin(context);
            }

        } else if (id == R.id.fl_about) {
            // The about URL gets the channel info appended and is then wrapped by UrlUtils; the
            // result goes to the web browser screen as the "url" extra.
            Postcard postcard = ARouter.getInstance().build("/webbrowser/main");
            postcard.withString("url",
                            UrlUtils.wrap(UrlUtils.appendChannel(WebURL.URL_ABOUT, ChannelInfo.getInstance())));
            postcard.navigation(getActivity());
        } else if (id == R.id.ll_row_skin) {
            ARouter.getInstance().build("/common/skin").navigation(getActivity());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 100 is handled. Null data gives 0 and the
        // plain label, while a gender extra of 2 shows the girl label.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            setGender(data != null ? data.getIntExtra("gender", 0) : 0);
        }
    }

    @Override
    public void onThemeChanged(String skin) {
        // Only the switch is synced to the new theme name; the checkbox is set only in initView
        // and by user taps.
        getNightModeSwitch().setChecked("night".equals(skin));
    }

    /**
     * Typed accessors for the delegates; each cast must match the widget type in the layout, or a
     * ClassCastException is thrown.
     */
    public final View getUpdateUserLayout() {
        return (View) updateUserLayoutDelegate.getValue();
    }

    public final CheckBox getNightModeButton() {
        return (CheckBox) nightModeButtonDelegate.getValue();
    }

    public final FrameLayout getToolbar() {
        return (FrameLayout) toolbarDelegate.getValue();
    }

    public final ImageView getHeadImage() {
        return (ImageView) headImageDelegate.getValue();
    }

    public final View getSpace() {
        return (View) spaceDelegate.getValue();
    }

    public final SwitchButton getNightModeSwitch() {
        return (SwitchButton) nightModeSwitchDelegate.getValue();
    }

    public final TextView getNicknameView() {
        return (TextView) nicknameViewDelegate.getValue();
    }

    public final SimpleTextView getNotifyView() {
        return (SimpleTextView) notifyViewDelegate.getValue();
    }

    public final TextView getGenderRow() {
        return (TextView) genderRowDelegate.getValue();
    }

    public final TextView getUserIdView() {
        return (TextView) userIdViewDelegate.getValue();
    }

}
