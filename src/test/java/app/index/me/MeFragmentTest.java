/*
 * Opens MainActivity at position 4, the MeFragment. Its header, badge, night-mode controls and
 * gender row must follow the user, theme and reading pref, and each row must navigate. Navigation
 * is observed through Routes: record() in setUp sends every route into LOST, so click() can demand
 * exactly one new postcard per tap. User and ReadingPref are nulled after each test.
 */
package app.index.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.Postcard;
import com.google.gson.Gson;
import com.junyue.basic.app.App;
import com.junyue.basic.bean.User;
import com.junyue.novel.modules.index.ui.MainActivity;
import com.junyue.novel.sharebean.ReadingPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

import app.LocalServer;
import app.R;
import app.Routes;
import app.basic.drawable.WrappedDrawable;
import app.data.LocalStore;
import app.theme.ThemeManager;
import core.config.ApiConfig;
import core.global.Global;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    /**
     * displayId 1024 is shown as the user's ID, userId 7 goes into the review route's extras, and
     * the avatar is a relative path the header loads.
     */
    private static final String USER = "{\"userId\":7,\"displayId\":1024,\"userInfo\":{\"nickname\":\"读者\",\"avatar\":\"covers/avatar.png\"}}";

    private ActivityController<MainActivity> controller;
    private ViewPager2 pager;
    private MeFragment me;

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        Routes.record();
    }

    @After
    public void tearDown() {
        // controller is set by launch(), which every test here calls.
        controller.pause().stop().destroy();
        Global.getInstance().put(User.class, null);
        Global.getInstance().put(ReadingPref.class, null);
    }

    private void launch() {
        controller = LocalServer.open(4);
        pager = controller.get().findViewById(R.id.vp_main);
        me = (MeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f4");
    }

    /**
     * In the guest state the header shows the login prompt and welcome line, hides the
     * edit-profile row, and has a WrappedDrawable placeholder as its head image.
     */
    private void assertGuest() {
        assertEquals("立即登录", me.getNicknameView().getText().toString());
        assertEquals("欢迎使用51小说", me.getUserIdView().getText().toString());
        assertEquals(View.GONE, me.getUpdateUserLayout().getVisibility());
        assertTrue(me.getHeadImage().getDrawable() instanceof WrappedDrawable);
    }

    @Test
    public void theHeaderFollowsTheUser() throws Exception {
        launch();
        assertGuest();
        Global.getInstance().put(User.class, new Gson().fromJson(USER, User.class));
        // The text checks follow the put directly, so the header updates during the put; only the
        // avatar, loaded over the network, needs a wait.
        assertEquals("ID:1024", me.getUserIdView().getText().toString());
        assertEquals("读者", me.getNicknameView().getText().toString());
        assertEquals(View.VISIBLE, me.getUpdateUserLayout().getVisibility());
        LocalServer.await(() -> me.getHeadImage().getDrawable() instanceof BitmapDrawable);
        Global.getInstance().put(User.class, null);
        assertGuest();
    }

    @Test
    public void theBadgeShowsAPositiveCountAgainOnEachUserRefresh() {
        launch();
        // A count shows only when it is positive. A count passed with false is stored but stays
        // hidden, and refreshUser later shows the stored 7.
        me.updateNotifyCount(5, true);
        assertEquals(View.VISIBLE, me.getNotifyView().getVisibility());
        assertEquals("5", me.getNotifyView().getText().toString());
        me.updateNotifyCount(0, true);
        assertEquals(View.GONE, me.getNotifyView().getVisibility());
        me.updateNotifyCount(7, false);
        assertEquals(View.GONE, me.getNotifyView().getVisibility());
        me.refreshUser();
        assertEquals("7", me.getNotifyView().getText().toString());
        assertEquals(View.VISIBLE, me.getNotifyView().getVisibility());
    }

    @Test
    public void nightModeControlsAndTheThemeFollowEachOther() {
        // The theme is set before launch so both controls start checked.
        ThemeManager.setTheme("night");
        launch();
        assertTrue(me.getNightModeSwitch().isChecked());
        assertTrue(me.getNightModeButton().isChecked());
        // Tapping the row flips the switch and sets the theme to light.
        me.requireView().findViewById(R.id.fl_night_mode).performClick();
        assertFalse(me.getNightModeSwitch().isChecked());
        assertEquals("light", ThemeManager.getTheme());
        // Unchecking first makes the following check a real state change, since a CompoundButton
        // calls its listener only when its state changes.
        me.getNightModeButton().setChecked(false);
        me.getNightModeButton().setChecked(true);
        assertEquals("night", ThemeManager.getTheme());
        assertTrue(me.getNightModeSwitch().isChecked());
        // A theme change made elsewhere flows back to the switch.
        ThemeManager.setTheme("light");
        assertFalse(me.getNightModeSwitch().isChecked());
        ThemeManager.setTheme("night");
        // Re-initialising LocalStore must keep the night theme, which shows the theme was
        // persisted.
        LocalStore.Companion.init(App.getInstance());
        assertEquals("night", ThemeManager.getTheme());
    }

    /**
     * Each tap must add exactly one lost postcard; the new postcard is returned.
     */
    private Postcard click(int id) {
        int before = Routes.LOST.size();
        me.requireView().findViewById(id).performClick();
        assertEquals(before + 1, Routes.LOST.size());
        return Routes.last();
    }

    @Test
    public void eachRowOpensItsRoute() {
        launch();
        // Pairs of view id and expected path for a guest; rows that need an account send the guest
        // to login.
        Object[][] rows = {
                {R.id.bv_userinfo, "/user/login"}, {R.id.id_temp_user, "/user/login"}, {R.id.fl_my_comment, "/user/login"},
                {R.id.ll_my_comment, "/user/login"}, {R.id.ll_to_update_user, "/user/info"}, {R.id.ib_setting, "/common/setting"},
                {R.id.fl_my_setting, "/common/setting"}, {R.id.iv_bg_read_gender, "/user/reading_pref"},
                {R.id.ll_row_gender, "/user/reading_pref"}, {R.id.fl_download_manager, "/bookshelf/book_download_manger"},
                {R.id.ll_row_cache, "/bookshelf/book_download_manger"}, {R.id.ll_his, "/bookshelf/book_read_history"},
                {R.id.fl_help_feedback, "/user/help"}, {R.id.ll_row_help, "/user/help"}, {R.id.fl_feedback_findbook, "/search/add_findbook"},
                {R.id.ll_row_find, "/search/add_findbook"}, {R.id.ll_msg, "/user/message_center"}, {R.id.pib_msg, "/user/message_center"},
                {R.id.ll_row_skin, "/common/skin"}, {R.id.fl_about, "/webbrowser/main"}};
        for (Object[] row : rows) {
            assertEquals(row[1], click((Integer) row[0]).getPath());
        }
        // fl_about is the last row clicked, so last() holds its browser postcard, whose url is the
        // base URL plus the about page with the official channel.
        assertEquals(ApiConfig.INSTANCE.getBaseUrl() + "web/about.html?channel=official", Routes.last().getExtras().getString("url"));

        // Once a user is stored, the header views open user info, and the comment row opens book
        // reviews carrying userId 7.
        Global.getInstance().put(User.class, new Gson().fromJson(USER, User.class));
        assertEquals("/user/info", click(R.id.bv_userinfo).getPath());
        assertEquals("/user/info", click(R.id.id_temp_user).getPath());
        Postcard review = click(R.id.fl_my_comment);
        assertEquals("/comment/book_review", review.getPath());
        assertEquals(7, review.getExtras().getInt("user_id"));

        // id_jump_to switches the main pager to the main tab instead of routing.
        me.requireView().findViewById(R.id.id_jump_to).performClick();
        assertEquals(MainActivity.Companion.getMainTabIndex(), pager.getCurrentItem());
    }

    @Test
    public void theGenderRowShowsTheStoredPrefAndThePrefPagesResult() throws Exception {
        Global.getInstance().put(ReadingPref.class, new ReadingPref(2));
        launch();
        TextView row = me.requireView().findViewById(R.id.ll_row_gender);
        assertEquals("阅读偏好：女生", row.getText().toString());
        // onActivityResult is protected on Activity, so reflection calls it. With request code
        // 100, a cancelled result with gender 1 leaves the row unchanged, and only RESULT_OK
        // switches it.
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(controller.get(), 100, Activity.RESULT_CANCELED, new Intent().putExtra("gender", 1));
        assertEquals("阅读偏好：女生", row.getText().toString());
        result.invoke(controller.get(), 100, Activity.RESULT_OK, new Intent().putExtra("gender", 1));
        assertEquals("阅读偏好：男生", row.getText().toString());
    }
}
