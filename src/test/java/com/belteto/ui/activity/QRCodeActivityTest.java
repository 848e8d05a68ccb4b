/*
 * Checks the invite QR screen of a freshly logged-in user against a link built from that user's
 * id. open settles queued work after setup so the screen is complete before it is read. One test
 * decodes the displayed bitmap with ZXing. Another opens the share board with JShare in debug mode
 * and reads the sent message from the log. The last grants storage, saves the poster and follows
 * the media-scan broadcast to the written file.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.jiguang.share.android.api.JShareInterface;

import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.testsupport.Session;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** My invite QR code (/activity/qrcode): the register link with my id, shared or saved. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {
    /**
     * Set before each test, because the link ends with the id that login returns.
     */
    private String inviteLink;

    @Before
    public void loggedIn() {
        long me = Session.login("13800000161", "李三").get("id").getAsLong();
        // The QR content and the shared message must both contain exactly this string.
        inviteLink = "https://portal.example/index.php/Home/Regedit/regedit/pid/" + me;
    }

    private static QRCodeActivity open() {
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        TestApplication.settle();
        return activity;
    }

    @Test
    public void showsTheQrCodeOfMyRegisterLink() throws Exception {
        QRCodeActivity activity = open();

        ImageView qrcode = activity.findViewById(R.id.qrcode);
        assertTrue(qrcode.isShown());
        // The image view must hold a BitmapDrawable; the code is drawn 200 pixels wide.
        Bitmap image = ((BitmapDrawable) qrcode.getDrawable()).getBitmap();
        assertEquals(200, image.getWidth());
        // getPixels fills the array row by row with a stride of one row width. RGBLuminanceSource
        // reads that layout. QRCodeReader throws if it finds no code, which fails the test.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
        assertEquals(inviteLink, read);
    }

    @Test
    public void sharesTheInviteLink() {
        // The assertion below reads the share from the JShareInterface log tag, which this test
        // expects once debug mode is on.
        JShareInterface.setDebugMode(true);
        QRCodeActivity activity = open();

        activity.findViewById(R.id.tv_share).performClick();
        TestApplication.settle();
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The platform grid is the second child of the board's content and lists 5 platforms.
        // Clicking item 0 must share to Wechat.
        GridView platforms = (GridView) ((ViewGroup) board.getContentView()).getChildAt(1);
        assertEquals(5, platforms.getAdapter().getCount());
        platforms.performItemClick(null, 0, 0);
        TestApplication.settle();

        // Picking a platform must close the board.
        assertFalse(board.isShowing());
        assertEquals("share to Wechat: 加入示例社区 " + inviteLink,
                ShadowLog.getLogsForTag("JShareInterface").get(0).msg);
    }

    /**
     * The poster is drawn on the background the app fetches from its fixed host (the stand-in's
     * download.png) and written to sample_album from a thread of its own, which asks the media
     * scanner for the file once it is written and then says 保存成功. (Robolectric's legacy graphics, the only kind on
     * every machine, keep sizes but draw no bitmap into another: the code on it is not read here.)
     */
    @Test
    public void savesThePosterOnceStorageIsAllowed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QRCodeActivity activity = open();

        activity.findViewById(R.id.tv_download).performClick();
        TestApplication.settle();
        // The poster is saved on another thread, so the test polls up to 100 times at 50 ms, about
        // 5 seconds, and settles each round so a posted toast can appear.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            TestApplication.settle();
        }

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The first broadcast must be the scan request; its data URI's path is the poster file.
        Intent scan = sent.get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File poster = new File(scan.getData().getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "sample_album"), poster.getParentFile());
        Bitmap image = BitmapFactory.decodeFile(poster.getPath());
        // The decoded poster must be 763 by 850 pixels.
        assertEquals(763, image.getWidth());
        assertEquals(850, image.getHeight());
    }
}
