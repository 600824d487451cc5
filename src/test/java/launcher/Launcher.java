/*
 * Runs the app interactively under Robolectric for manual checks: launch() starts the
 * BackendServer and the WeChat helper, opens one activity, then plays a list of steps read from
 * system properties and ends with a view-tree dump and a screenshot. Activities are kept on a
 * stack of controllers that start() pushes and run() pops; run() also advances the main looper in
 * real time and follows any activity the app starts. The view helpers look in the showing dialog
 * first and the top activity second, and every step is followed by 600 ms of run() so its effects
 * settle before the next.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.BackendServer;
import stubs.wechat.WeChatApp;

/**
 * Starts the app as a user would, with Robolectric as the device (the host's part only). Not part of
 * the plain `mvn test`; run it with
 *   mvn -q test -Dtest=Launcher [-Dactivity=.ui.login.LoginActivity] [-Dsteps="..."] [-Dshot=shot.png]
 * Steps, separated by ';': click:ID (a disabled view ignores it), tap:TEXT (the view showing TEXT,
 * or its clickable parent), type:ID=TEXT, wait:MS, back, shot:FILE, tree (print the view tree now),
 * wxauth:CODE and wxdeny (the WeChat stand-in answers a login), wxpay:EXTDATA (it answers a payment,
 * always unpaid), pick:PATH1,PATH2 (the next picture pick returns these files).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
  /**
   * Controllers of the open activities, the one on screen at the head; start() pushes, run()
   * removes finished ones.
   */
  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

  @Test
  public void launch() throws Exception {
    BackendServer.startOnce();
    Application app = RuntimeEnvironment.getApplication();
    WeChatApp.install(app);
    String name = System.getProperty("activity", "");
    // A name starting with '.' is taken relative to the app package, so .ui.login.LoginActivity
    // becomes the package name followed by that text; with no name the app's launcher intent is
    // used.
    Intent intent = name.isEmpty()
        ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
        : new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
    start(intent);
    // run.ms, 1500 ms by default, is the time the first screen gets before any step.
    run(Long.getLong("run.ms", 1500));
    for (String step : System.getProperty("steps", "").split(";")) {
      step = step.trim();
      if (step.isEmpty()) continue;
      System.out.println("== step " + step);
      int c = step.indexOf(':');
      // Only the first ':' splits verb from argument, so an argument may itself hold colons; a
      // step without ':' gets an empty argument.
      String verb = c < 0 ? step : step.substring(0, c), arg = c < 0 ? "" : step.substring(c + 1);
      switch (verb) {
        case "click": {
          View v = find(arg);
          if (v.isEnabled()) v.performClick();
          else System.out.println("#" + arg + " is disabled: the click does nothing");
          break;
        }
        case "tap": tap(arg); break;
        case "type": {
          // The ID is the text before the first '='; everything after it, further '=' included, is
          // typed. Without '=' the index is -1 and substring throws.
          int e = arg.indexOf('=');
          ((EditText) find(arg.substring(0, e))).setText(arg.substring(e + 1));
          break;
        }
        case "sms": { // the user reads the SMS code sent to PHONE and types it into ID
          int e = arg.indexOf('=');
          ((EditText) find(arg.substring(0, e))).setText(BackendServer.lastCode(arg.substring(e + 1)));
          break;
        }
        case "wait": run(Long.parseLong(arg)); break;
        case "back":
          // Activity starts tracking Back on the down event and calls onBackPressed on the up
          // event, so both are sent.
          top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
          top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
          break;
        case "shot": shot(arg); break;
        case "tree": dump(); break;
        case "wxauth": WeChatApp.authorize(top(), arg); break;
        case "wxdeny": WeChatApp.authorize(top(), null); break;
        case "wxpay": WeChatApp.pay(top(), arg); break;
        // Paths are split on ',' as given and not made absolute here, so relative ones stay
        // relative to the working directory.
        case "pick": com.zhihu.matisse.Matisse.pendingPicks = java.util.Arrays.asList(arg.split(",")); break;
        default: throw new IllegalArgumentException("unknown step " + step);
      }
      run(600);
    }
    dump();
    shot(System.getProperty("shot", "shot.png"));
  }

  private Activity top() {
    // Fails with a NullPointerException if no activity has been started, since peek() then returns
    // null.
    return stack.peek().get();
  }

  private void start(Intent intent) throws Exception {
    Class<? extends Activity> cls =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    System.out.println("Launching " + cls.getName());
    // The current top is paused and stopped, not destroyed, so it can come back when the new one
    // finishes.
    if (!stack.isEmpty()) stack.peek().pause().stop();
    // setup() takes the new activity through create, start and resume to a visible screen.
    stack.push(Robolectric.buildActivity(cls, intent).setup());
  }

  /** Lets real time pass with the main looper running; follows started and finished activities. */
  private void run(long ms) throws Exception {
    // The do-while makes even a wait of 0 run one 50 ms slice.
    long end = System.currentTimeMillis() + ms;
    do {
      Thread.sleep(50);
      // The real sleep lets background threads progress, while idleFor advances the main looper's
      // clock by the same 50 ms so work posted for that span runs.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      // Activities started through the application are looked for first, then those started by the
      // top activity; at most one is followed per slice.
      if (next == null && !stack.isEmpty()) next = shadowOf(top()).getNextStartedActivity();
      // An intent to another package is only reported; the wx steps are what answer it.
      if (next != null && next.getComponent() != null
          && !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
        System.out.println("Sent to " + next.getComponent().getPackageName() + " (answer with wxauth/wxdeny/wxpay)");
      } else if (next != null && next.getComponent() != null) {
        start(next);
      }
      // a finished screen under the top one is destroyed too, as on a phone, so its listeners go
      for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
        ActivityController<? extends Activity> screen = it.next();
        if (screen != stack.peek() && screen.get().isFinishing()) {
          it.remove();
          screen.destroy();
        }
      }
      // Finished top screens are popped until a live one is on top, which is then brought back to
      // the foreground; the last screen is never popped, so the stack cannot empty here.
      while (stack.size() > 1 && top().isFinishing()) {
        stack.pop().pause().stop().destroy();
        stack.peek().restart().start().resume();
      }
    } while (System.currentTimeMillis() < end);
    if (!stack.isEmpty() && top().isFinishing()) System.out.println("The app closed its last screen.");
  }

  /** The dialog on top, if one is showing. */
  private static Dialog dialog() {
    Dialog top = null;
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      // Later entries win, so the most recently shown dialog that is still up is returned.
      if (d.isShowing()) top = d;
    }
    return top;
  }

  private View root() {
    Dialog dialog = dialog();
    return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
  }

  private View find(String id) {
    int res = top().getResources().getIdentifier(id, "id", top().getPackageName());
    View v = root().findViewById(res);
    // A view behind a dialog is still found by falling back to the activity's own tree.
    if (v == null) v = top().getWindow().getDecorView().findViewById(res);
    if (v == null) throw new IllegalArgumentException("no view #" + id + " on screen");
    return v;
  }

  private void tap(String text) {
    View v = findText(root(), text, true); // on screen first: not the tab pages beside the shown one
    // An off-screen match, such as a row scrolled out of view, is accepted only when nothing on
    // screen shows the text.
    if (v == null) v = findText(root(), text, false);
    if (v == null) throw new IllegalArgumentException("no view shows \"" + text + "\"");
    // Walks up to the nearest clickable ancestor; when the parent is an AdapterView, a list
    // reports row taps through its item-click listener rather than the row's own click, so that is
    // used instead.
    while (!v.isClickable() && v.getParent() instanceof View) {
      if (v.getParent() instanceof AdapterView) { // a row of a list: the list's item click
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        int position = list.getPositionForView(v);
        list.performItemClick(v, position, list.getItemIdAtPosition(position));
        return;
      }
      v = (View) v.getParent();
    }
    // If the walk reaches the root without finding a clickable view, the click goes to the root
    // view, which may do nothing.
    v.performClick();
  }

  private static View findText(View v, String text, boolean onScreen) {
    // Hidden or gone views prune their whole subtree, and the first match in depth-first child
    // order wins; contentEquals compares characters, so styled text still matches.
    if (v.getVisibility() != View.VISIBLE) return null;
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())
        && (!onScreen || v.getGlobalVisibleRect(new android.graphics.Rect()))) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View f = findText(((ViewGroup) v).getChildAt(i), text, onScreen);
        if (f != null) return f;
      }
    }
    return null;
  }

  /** The screen, with the dialog on top (if any) over it, dimmed as a phone shows it. */
  private void shot(String file) throws Exception {
    View screen = top().getWindow().getDecorView();
    // Math.max(1, ...) keeps createBitmap from throwing when the window has not been laid out and
    // reports a size of 0.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()),
        Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    screen.draw(canvas);
    Dialog dialog = dialog();
    if (dialog != null) {
      View window = dialog.getWindow().getDecorView();
      canvas.drawColor(0x99000000);
      // The dialog window is centred by its own size; its gravity is not consulted, so a
      // bottom-aligned dialog is drawn in the middle.
      canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
      window.draw(canvas);
    }
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
  }

  /**
   * Toast and dialog come before the activity tree, so the dialog's views are printed first with
   * extra indent.
   */
  private void dump() {
    System.out.println("Screen: " + top().getClass().getName());
    if (ShadowToast.getTextOfLatestToast() != null) {
      System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
    }
    Dialog dialog = dialog();
    if (dialog != null) {
      System.out.println("Dialog:");
      dump(dialog.getWindow().getDecorView(), "  ");
    }
    dump(top().getWindow().getDecorView(), "");
  }

  private static void dump(View v, String indent) {
    // As in findText, views not set VISIBLE are skipped with their children.
    if (v.getVisibility() != View.VISIBLE) return;
    StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      try {
        // getResourceEntryName throws Resources.NotFoundException for an id with no resource
        // entry, such as one from View.generateViewId().
        line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
      } catch (RuntimeException ignored) {
        // an id without a name
      }
    }
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      line.append(" \"").append(((TextView) v).getText()).append('"');
    }
    System.out.println(line);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        dump(((ViewGroup) v).getChildAt(i), indent + "  ");
      }
    }
  }
}
