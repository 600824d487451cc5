package cn.lorrilia.quannengwang.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import cn.lorrilia.quannengwang.AppTest;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Helpers shared by the Home tab tests: lists, pull to refresh, toasts, following started screens. */
abstract class HomeTestBase extends AppTest {

  /** The texts of the given row view id in every bound row of the first RecyclerView under root. */
  static List<String> rowTexts(View root, String idName) {
    RecyclerView list = first(root, RecyclerView.class);
    assertNotNull("no list", list);
    int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
    List<String> out = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      View v = list.getChildAt(i).findViewById(id);
      if (v instanceof TextView) out.add(((TextView) v).getText().toString());
    }
    return out;
  }

  static <V extends View> V first(View root, Class<V> type) {
    if (root.getVisibility() != View.VISIBLE) return null;
    if (type.isInstance(root)) return type.cast(root);
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        V f = first(((ViewGroup) root).getChildAt(i), type);
        if (f != null) return f;
      }
    }
    return null;
  }

  /** Taps row i of the first list under root, once the list has laid out its latest changes. */
  void clickRow(View root, int i) {
    idle(100);
    RecyclerView list = first(root, RecyclerView.class);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
    list.getChildAt(i).performClick();
  }

  /** The user pulls the list down: the spinner shows and the layout's listener runs. */
  static void pull(SwipeRefreshLayout layout) throws Exception {
    Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
    f.setAccessible(true);
    layout.setRefreshing(true);
    ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
  }

  static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  /** Starts the screen the app started last, asserting its class. */
  <A extends Activity> A follow(Class<A> cls) {
    Intent next = nextStarted();
    assertNotNull("nothing started", next);
    assertEquals(cls.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(cls, next).setup().get();
  }

  View root(Activity a) {
    return a.getWindow().getDecorView();
  }
}
