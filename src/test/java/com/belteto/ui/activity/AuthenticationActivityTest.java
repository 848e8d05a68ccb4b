package com.belteto.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.belteto.GlobalApplication;
import com.belteto.R;
import com.belteto.TestApplication;
import com.belteto.commonlibs.entity.AdminUserInfo;
import com.belteto.commonlibs.greendao.gen.AdminUserInfoDao;
import com.belteto.commonlibs.utils.ToastUtils;
import com.belteto.testsupport.Session;
import com.google.gson.JsonObject;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {
    /**
     * The logged-in account; its id keys the local profile record and the server's user row.
     */
    private JsonObject user;

    @Before
    public void logIn() {
        shadowOf(GlobalApplication.getGlobalApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        user = Session.login("13800000007", "张三丰");
    }

    /**
     * The local profile table; open reads the verification state from the record storeState edits
     * here.
     */
    private static AdminUserInfoDao dao() {
        return GlobalApplication.getGreenDaoManager().getSession().getAdminUserInfoDao();
    }

    /**
     * Overwrites the local record's authentication, bank, card and reject so that the next open
     * starts in that state.
     */
    private void storeState(int authentication, String bank, String card, String reject) {
        AdminUserInfo info = dao().load(user.get("id").getAsLong());
        info.authentication = authentication;
        info.bank = bank;
        info.card = card;
        info.reject = reject;
        dao().update(info);
    }

    /**
     * Settling after setup lets the screen apply the stored state before panels are checked.
     */
    private static AuthenticationActivity open() {
        AuthenticationActivity screen = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        TestApplication.settle();
        return screen;
    }

    /** A tap, then what it set off (ButterKnife takes the next tap only after the looper ran). */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        TestApplication.settle();
    }

    /** Runs the OCR camera the screen started and hands its answer back, as Android would. */
    private static void takeCardPhoto(AuthenticationActivity screen) {
        // The started intent is given to a real CameraActivity built on it, and whatever result
        // code and data that activity sets are delivered to the screen unchanged.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, started).setup().get();
        shadowOf(screen).receiveResult(started, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        TestApplication.settle();
    }

    /** The camera pointed at this picture ("belteto.camera") takes it. */
    private static void takeCardPhoto(AuthenticationActivity screen, File picture) {
        // The property is set for this one photo and cleared in finally, so a failed assertion
        // cannot leave later photos pointed at this file.
        System.setProperty("belteto.camera", picture.getAbsolutePath());
        try {
            takeCardPhoto(screen);
        } finally {
            System.clearProperty("belteto.camera");
        }
    }

    /** A card picture: a JPEG whose comment segment says what is written on the card. */
    private static File card(String text) throws Exception {
        byte[] jpeg = Files.readAllBytes(photo("card", Color.WHITE).toPath());
        byte[] comment = text.getBytes(StandardCharsets.UTF_8);
        File file = File.createTempFile("card", ".jpg");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            // Splices a JPEG comment segment in after the 2-byte start-of-image marker: the FFFE
            // marker, then a 16-bit length counting its own two bytes plus the text, then the
            // UTF-8 text. For the 6-byte text "name=a" the length is 8. The text must stay under
            // 65534 bytes, or the length wraps.
            out.write(jpeg, 0, 2);
            out.writeShort(0xFFFE);
            out.writeShort(comment.length + 2);
            out.write(comment);
            out.write(jpeg, 2, jpeg.length - 2);
        }
        return file;
    }

    /**
     * Writes a 64 by 40 solid-colour JPEG at quality 90. Card pictures are white and the hand-held
     * photo blue, so the files' bytes differ.
     */
    private static File photo(String name, int color) throws Exception {
        File file = File.createTempFile(name, ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The hand-held photo: the system camera answers with the photo's Uri, the screen uploads it. */
    private static File takeHandHeldPhoto(AuthenticationActivity screen) throws Exception {
        // The tap must start ACTION_IMAGE_CAPTURE. The answer carries the photo as a file Uri in
        // the data, which the screen uploads.
        click(screen, R.id.authentication_shouchi);
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.getAction());
        File photo = photo("shouchi", Color.BLUE);
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestApplication.settle();
        return photo;
    }

    private static List<JsonObject> uploads(String type) {
        // Filters the server's upload rows by type; the hand-held photo is stored with an empty
        // type.
        return TestApplication.server.store.find("upload", row -> row.get("type").getAsString().equals(type));
    }

    /** The one upload of this type holds the picture's bytes; its stored path. */
    private static String uploaded(String type, File picture) throws Exception {
        // Exactly one upload of the type must exist, and its Base64 bytes must equal the picture
        // file's bytes; its stored src is returned for comparison with the user row.
        List<JsonObject> stored = uploads(type);
        assertEquals(1, stored.size());
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Base64.getDecoder().decode(stored.get(0).get("bytes").getAsString()));
        return stored.get(0).get("src").getAsString();
    }

    @Test
    public void showsTheStoredStateAndReSubmitShowsTheForm() {
        // States 1, 2 and 3 each show one panel: under review, passed with details, or failed with
        // the reason.
        storeState(1, null, null, null);
        AuthenticationActivity reviewing = open();
        assertEquals(View.VISIBLE, reviewing.findViewById(R.id.is_process).getVisibility());
        assertEquals("实名认证", reviewing.<android.widget.TextView>findViewById(R.id.tv_title).getText().toString());

        storeState(2, "6222020200112233445", "110101199003071234", null);
        AuthenticationActivity passed = open();
        assertEquals(View.VISIBLE, passed.findViewById(R.id.is_ok).getVisibility());
        // The passed panel replaces the first character of the real name with an asterisk and
        // shows the bank and card numbers in full.
        assertEquals("*三丰", passed.tv_real_name.getText().toString());
        assertEquals("6222020200112233445", passed.tv_bank.getText().toString());
        assertEquals("110101199003071234", passed.tv_card.getText().toString());

        storeState(3, null, null, "身份证照片不清晰");
        AuthenticationActivity failed = open();
        assertEquals(View.VISIBLE, failed.findViewById(R.id.is_false).getVisibility());
        assertEquals("身份证照片不清晰", failed.tv_error_info.getText().toString());
        // Re-submitting hides the failure panel and brings back the scrolling form and its button.
        click(failed, R.id.is_false_button);
        assertEquals(View.GONE, failed.findViewById(R.id.is_false).getVisibility());
        assertEquals(View.VISIBLE, failed.findViewById(R.id.scroll_view).getVisibility());
        assertEquals(View.VISIBLE, failed.findViewById(R.id.lv_button).getVisibility());
    }

    @Test
    public void idCardPhotoThatCannotBeReadAsksForANewOne() {
        AuthenticationActivity screen = open();
        click(screen, R.id.authentication_card_positive_img);
        // Without the property the camera still writes a non-empty pic.jpg, but the picture
        // carries no text. The screen asks for a new front photo, closes its loading dialog and
        // uploads nothing.
        takeCardPhoto(screen);

        assertTrue(new File(screen.getFilesDir(), "pic.jpg").length() > 0);
        assertEquals("请重新上传身份证正面", ShadowToast.getTextOfLatestToast());
        assertFalse(ToastUtils.dialog.isShowing());
        assertTrue(uploads("front").isEmpty());
    }

    @Test
    public void bankCardThatCannotBeReadShowsTheOcrMessage() throws Exception {
        AuthenticationActivity screen = open();
        click(screen, R.id.authentication_bank_img);
        takeCardPhoto(screen);

        // The unreadable bank card shows the OCR message table's text for code 216631. A second
        // picture that names only the bank, with no number, is refused with its own toast.
        assertEquals(BaseActivity.OCRCode().get(216631), ShadowToast.getTextOfLatestToast());
        assertEquals("识别银行卡错误（通常为检测不到银行卡）", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.authentication_bank_img);
        takeCardPhoto(screen, card("bank=中国工商银行"));
        assertEquals("请重新上传银行卡", ShadowToast.getTextOfLatestToast());
        assertFalse(ToastUtils.dialog.isShowing());
        assertTrue(uploads("BankCardParams").isEmpty());
    }

    @Test
    public void handHeldPhotoWithoutAPictureUploadsNothing() {
        AuthenticationActivity screen = open();
        click(screen, R.id.authentication_shouchi);
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        // the camera answers OK with extras but neither a Uri nor a thumbnail
        Intent answer = new Intent().putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, 0);
        // Answering OK without a picture must not upload anything under the hand-held type, and it
        // must close the loading dialog.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, answer);
        TestApplication.settle();

        assertFalse(ToastUtils.dialog.isShowing());
        assertTrue(uploads("").isEmpty());
    }

    /**
     * The whole verification as a user does it: the camera pointed at card pictures that carry
     * what is written on them (a JPEG comment), the hand-held photo, then 提交.
     */
    @Test
    public void cardsAreRecognisedUploadedAndSubmittedForReview() throws Exception {
        AuthenticationActivity screen = open();
        // An empty form stops first on the missing front photo.
        click(screen, R.id.authentication_submit);
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());

        File idCard = card("name=张三丰\nnumber=110101199003071234");
        click(screen, R.id.authentication_card_positive_img);
        takeCardPhoto(screen, idCard);
        // The bank number is written with spaces; the stored bank field has them removed.
        File bankCard = card("number=6222 0202 0011 2233 445\nbank=中国工商银行");
        click(screen, R.id.authentication_bank_img);
        takeCardPhoto(screen, bankCard);
        File handHeld = takeHandHeldPhoto(screen);
        click(screen, R.id.authentication_submit);

        // The recognised name and numbers, and each upload's src, end up on the server's user row
        // with authentication 1. The local record is also set to 1.
        JsonObject row = TestApplication.server.store.get("user", user.get("id").getAsLong());
        assertEquals(1, row.get("authentication").getAsInt());
        assertEquals("张三丰", row.get("real_name").getAsString());
        assertEquals("110101199003071234", row.get("card").getAsString());
        assertEquals("6222020200112233445", row.get("bank").getAsString());
        assertEquals(uploaded("front", idCard), row.get("card_info_font_src").getAsString());
        assertEquals(uploaded("BankCardParams", bankCard), row.get("bank_info_font_src").getAsString());
        assertEquals(uploaded("", handHeld), row.get("shouchi").getAsString());
        assertEquals(1, dao().load(user.get("id").getAsLong()).authentication);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Confirming the dialog finishes the screen with result code 1000.
        dialog.findViewById(R.id.tv_ll_ok).performClick();
        assertEquals(1000, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
