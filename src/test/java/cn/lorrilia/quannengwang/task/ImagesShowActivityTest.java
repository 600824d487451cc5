/*
 * Checks the picture viewer started through ImagesShowActivity.start. Given a list and one of its
 * URLs, it pages from that URL's index and loads each attached page into a PhotoView. Given a
 * single URL, it shows one page at index 0.
 */
package cn.lorrilia.quannengwang.task;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import androidx.viewpager.widget.ViewPager;
import cn.lorrilia.quannengwang.AppTest;
import cn.lorrilia.quannengwang.activity.ImagesShowActivity;
import com.bm.library.PhotoView;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ImagesShowActivityTest extends AppTest {

  @Test
  public void pagesThroughTheGivenPicturesFromTheTappedOne() {
    ArrayList<String> urls = new ArrayList<>();
    for (String name : Arrays.asList("banner_red.png", "banner_blue.png", "banner_green.png")) {
      urls.add(backend.baseUrl() + "pictures/" + name);
    }
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    // urls.get(1) is the tapped picture, so the pager opens at index 1.
    ImagesShowActivity.start(host, urls, urls.get(1));
    ImagesShowActivity a = start(ImagesShowActivity.class, nextStarted());
    ViewPager pager = view(a, "view_pager");
    assertEquals(3, pager.getAdapter().getCount());
    assertEquals(1, pager.getCurrentItem());
    pager.setCurrentItem(2);
    idle(50);
    assertEquals(2, pager.getCurrentItem());
    // After the move to page 2, the last page and its neighbour stay attached, two children, and
    // each must have its drawable loaded.
    waitFor("pictures", () -> {
      for (int i = 0; i < pager.getChildCount(); i++) {
        if (((PhotoView) pager.getChildAt(i)).getDrawable() == null) return false;
      }
      return pager.getChildCount() == 2;
    });
  }

  @Test
  public void onePictureIsOnePage() {
    // The single-URL overload gives a one-page pager.
    ImagesShowActivity.start(RuntimeEnvironment.getApplication(), backend.baseUrl() + "pictures/coffee.png");
    ImagesShowActivity a = start(ImagesShowActivity.class, nextStarted());
    ViewPager pager = view(a, "view_pager");
    assertEquals(1, pager.getAdapter().getCount());
    assertEquals(0, pager.getCurrentItem());
  }
}
