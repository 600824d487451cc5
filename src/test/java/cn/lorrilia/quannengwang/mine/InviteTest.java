/*
 * Checks the invitation screens against the test backend after signIn: the InviteActivity header,
 * its commission and invitee lists, code copying, the QR entry and the red-packet screen. Tabs and
 * buttons are pressed through click, which idles after each tap so lists can load and the next tap
 * is not dropped. The QR test reads the expected URL from the backend, opens TwoCodeInviteActivity
 * with the intent InviteActivity started, and decodes the rendered bitmap with ZXing to compare
 * it.
 */
package cn.lorrilia.quannengwang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import cn.lorrilia.quannengwang.AppTest;
import cn.lorrilia.quannengwang.activity.GetRedPackage;
import cn.lorrilia.quannengwang.model.UserBean;
import cn.lorrilia.quannengwang.ui.mine.invite.InviteActivity;
import cn.lorrilia.quannengwang.ui.mine.invite.TwoCodeInviteActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Invitations: the header, the commission and invitee lists, the code, the QR code and the red packet. */
public class InviteTest extends AppTest {

  private void click(InviteActivity a, String id) {
    view(a, id).performClick();
    idle(300); // ButterKnife drops a click that follows another at once; lists load meanwhile
  }

  @Test
  public void inviteShowsMemberListsCodeAndQr() throws Exception {
    UserBean user = signIn();
    InviteActivity invite = start(InviteActivity.class, null);
    assertEquals("我的邀请", text(view(invite, "tv_title")));
    // Waits on the wallet amount because the header fills in only when the member lookup returns;
    // the other header fields are read after it.
    waitFor("member", () -> "128.5".equals(text(view(invite, "tv_member_money"))));
    assertEquals("小明", text(view(invite, "tv_member_name")));
    assertEquals("13800000000", text(view(invite, "tv_member_phone")));
    assertEquals("3", text(view(invite, "tv_invite_num")));
    assertEquals("M0001", text(view(invite, "tv_member_code")));

    // Each list tab shows its rows in the shared frameLayout; the recommend tab hides that layout
    // and shows ll_recommend_item instead.
    click(invite, "ll_commission");
    waitFor("commission rows", () -> findText(view(invite, "frameLayout"), "来自美食达人阿雅开通会员分润奖金") != null);
    assertNotNull(findText(view(invite, "frameLayout"), "+9.9元"));
    click(invite, "ll_invite_num");
    waitFor("invitee rows", () -> findText(view(invite, "frameLayout"), "旅行的猫") != null);
    assertNotNull(findText(view(invite, "frameLayout"), "数码老王"));
    click(invite, "ll_recommend");
    assertEquals(View.GONE, view(invite, "frameLayout").getVisibility());
    assertEquals(View.VISIBLE, view(invite, "ll_recommend_item").getVisibility());

    // Copying puts the member code on the system clipboard, which is read back through
    // ClipboardManager.
    click(invite, "tv_conpy_to_clipboder");
    assertEquals("复制到剪切板成功", ShadowToast.getTextOfLatestToast());
    ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("M0001", clip.getPrimaryClip().getItemAt(0).getText().toString());

    click(invite, "tv_code_invite");
    // The QR entry passes the member's qrUrl from the backend in the Url extra.
    Intent qr = nextStarted();
    assertEquals(TwoCodeInviteActivity.class.getName(), qr.getComponent().getClassName());
    String url = backend.call("queryMember", Collections.singletonMap("memberCode", user.getMemberCode()))
        .getJSONArray("resultData").getJSONObject(0).getString("qrUrl");
    assertEquals(url, qr.getStringExtra("Url"));
    TwoCodeInviteActivity code = start(TwoCodeInviteActivity.class, qr);
    Bitmap bitmap = ((BitmapDrawable) ((ImageView) view(code, "iv_qr_url")).getDrawable()).getBitmap();
    // getPixels fills one ARGB int per pixel, row by row, in the layout RGBLuminanceSource
    // expects. HybridBinarizer turns this into the black and white matrix that QRCodeReader
    // decodes, and decode throws if it finds no code.
    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(
        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
    assertEquals(url, new QRCodeReader().decode(scanned).getText());

    // InviteActivity is still alive after TwoCodeInviteActivity was started separately, so its
    // red-packet button can still be tapped.
    click(invite, "getRedPackage");
    assertEquals(GetRedPackage.class.getName(), nextStarted().getComponent().getClassName());
  }

  @Test
  public void inviteButtonsLeaveTheShownListInPlace() {
    signIn();
    InviteActivity invite = start(InviteActivity.class, null);
    click(invite, "ll_commission");
    // The commission rows are shown first, so the copy tap that follows can be checked for leaving
    // them in place.
    waitFor("commission rows", () -> findText(view(invite, "frameLayout"), "+9.9元") != null);
    click(invite, "tv_conpy_to_clipboder");
    assertNotNull(findText(view(invite, "frameLayout"), "+9.9元"));
  }

  @Test
  public void redPacketCountsInviteesWhoBecameMembers() {
    signIn();
    GetRedPackage red = start(GetRedPackage.class, null);
    assertEquals("领取红包", text(view(red, "tv_title")));
    // The invitee count comes from the backend; the amount and remaining count are read once the
    // count is shown.
    waitFor("invitees", () -> "2".equals(text(view(red, "tv_invite_man_number"))));
    assertEquals("20", text(view(red, "tv_get_readpackager")));
    assertEquals("8", text(view(red, "tv_distance_man_number")));
    assertNotNull(findText(view(red, "lv_invite_man_name"), "李雅"));
    // The row shows its time as yyyy-MM-dd HH:mm in the default time zone, so the expected text is
    // formatted the same way and not written out.
    assertNotNull(findText(view(red, "lv_invite_man_name"),
        new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1713110400000L))));
  }
}
