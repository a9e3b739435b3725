/*
 * Robolectric tests of the promotion page, which is page 3 of MainActivity and gets its data from
 * LocalServer. Each test opens a fresh activity in setUp. tearDown closes it and clears the global
 * user, so a login from logIn never carries into the next test. The helpers read what is on
 * screen: text reads a TextView, qrText decodes the QR image back to its string, and
 * chooseInInviteDialog taps one entry of the dialog opened by the invite button. Guest tests skip
 * logIn, while user tests call it first and wait for user 1's data.
 */
package app.index.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.junyue.basic.bean.User;
import com.junyue.novel.modules.index.ui.MainActivity;
import com.junyue.repository.bean.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.LocalServer;
import app.R;
import app.Routes;
import app.data.LocalStore;
import core.global.Global;

/**
 * NATIVE graphics makes bitmaps hold real pixels, which qrText decodes and the poster test reads
 * back from disk.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PopularizeFragmentTest {

    private static final String SHARE = "https://share.example.com/invite?channel=official";

    private ActivityController<MainActivity> controller;
    private PopularizeFragment page;

    @Before
    public void setUp() throws Exception {
        // Both calls run before the activity opens, and the routing test later reads
        // Routes.last().
        LocalServer.start();
        Routes.record();
        controller = LocalServer.open(3);
        // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, so "f3" is
        // the page at position 3, which MainActivityTest pins to this page.
        page = (PopularizeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f3");
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // Global is a shared singleton, so resetting the user here puts every test back in the
        // guest state that the guest tests assume.
        Global.getInstance().put(User.class, null);
    }

    private String text(int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    private String qrText() throws Exception {
        // This fails with ClassCastException unless the QR view holds a BitmapDrawable.
        Bitmap qr = ((BitmapDrawable) ((ImageView) page.requireView().findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Pixels are copied row by row, with the bitmap width as the stride, which is the layout
        // RGBLuminanceSource reads.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        // decode throws when it finds no code, so an unreadable image fails the test with an
        // exception rather than a failed assertion.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private void logIn() throws Exception {
        Global.getInstance().put(User.class, new Gson().fromJson("{\"userId\":1,\"displayId\":1}", User.class));
        // The wait covers both the invite-code text and the stored award, so later assertions on
        // either one never run before that data is in place.
        LocalServer.await(() -> text(R.id.tv_invite_code).equals("邀请码：AB12CD") && LocalStore.Companion.getLong("invite_award_long") != 0);
    }

    @Test
    public void aGuestSeesTheShareCodeAndTheConfigsPromotion() throws Exception {
        // As a guest, the QR holds the bare share link with no invite_code parameter.
        assertEquals(SHARE, qrText());
        assertEquals("已推广：0人", text(R.id.tv_recording));
        assertEquals("邀请码：登录获取", text(R.id.tv_invite_code));
        AppConfig config = AppConfig.getAppConfig();
        assertEquals(config.popularizeDesc, text(R.id.tv_invite_award));
        LinearLayout list = page.requireView().findViewById(R.id.ll_popularize_content);
        assertEquals(config.popularizeInfoList.size(), list.getChildCount());
        // Reading get(1) needs at least two entries in the config list.
        assertEquals(config.popularizeInfoList.get(1).title,
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_popularize_title)).getText().toString());
    }

    @Test
    public void aUserSeesTheServersInviteDataAndAward() throws Exception {
        logIn();
        assertEquals("已推广：3人", text(R.id.tv_recording));
        // The code is appended with & because the share link already carries a query.
        assertEquals(SHARE + "&invite_code=AB12CD", qrText());
        // The award is stored in seconds, and the shown text formats the same instant in
        // milliseconds (4102444800 × 1000) in the JVM's default time zone.
        assertEquals(4102444800L, LocalStore.Companion.getLong("invite_award_long"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(4102444800000L)), text(R.id.tv_invite_award));
    }

    @Test
    public void theAwardShowsForeverTheDescriptionOrTheExpiry() {
        // Each value is written straight to LocalStore and the update is called by hand, so no
        // server answer is needed. The mapping is: -1 shows the forever label, 1000000000 shows
        // the config description, and 4102444800 shows that instant as an expiry.
        long[] stored = {-1, 1000000000L, 4102444800L};
        String[] shown = {"永久", AppConfig.getAppConfig().popularizeDesc,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(4102444800000L))};
        for (int i = 0; i < stored.length; i++) {
            LocalStore.Companion.putLong("invite_award_long", stored[i]);
            page.updateInviteAwardTime();
            assertEquals(shown[i], text(R.id.tv_invite_award));
        }
    }

    private void chooseInInviteDialog(int choice) {
        page.requireView().findViewById(R.id.tv_invite).performClick();
        // The dialog content holds one container whose children are the choices, where 0 copies
        // and 1 saves.
        ViewGroup choices = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) choices.getChildAt(0)).getChildAt(choice).performClick();
        // Idling the main looper runs pending work, so the clipboard, file and toast effects are
        // done before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void copyPutsTheInviteLinkOnTheClipboard() throws Exception {
        logIn();
        chooseInInviteDialog(0);
        ClipboardManager clipboard = (ClipboardManager) page.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(SHARE + "&invite_code=AB12CD", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesThePosterToThePictures() throws Exception {
        logIn();
        chooseInInviteDialog(1);
        // Exactly one file is expected, so the Pictures directory must be empty before the save.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        Bitmap poster;
        try (InputStream in = new FileInputStream(saved[0])) {
            poster = BitmapFactory.decodeStream(in);
        }
        assertNotNull(poster);
        // The poster must be as wide as the screen in pixels. An undecodable file gives null and
        // fails assertNotNull first.
        assertEquals(page.getResources().getDisplayMetrics().widthPixels, poster.getWidth());
        assertEquals("推广二维码 已经保存至 相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteAsksAGuestToLogInAndTheRecordLineOpensTheUserList() {
        // Without logIn, the invite button routes to login instead of opening the dialog.
        page.requireView().findViewById(R.id.tv_invite).performClick();
        assertEquals("/user/login", Routes.last().getPath());
        page.requireView().findViewById(R.id.tv_recording).performClick();
        assertEquals("/popular/userlist", Routes.last().getPath());
    }
}
