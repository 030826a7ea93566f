/*
 * Tests the city limit on the publish form: log in, pick the 关注点赞 type, then switch the form from
 * 全国 to 指定城市, which starts CitySelectActivity. The picker runs as its own activity, and each time
 * the test hands its result back to the form with receiveResult. The first visit sets the task's
 * area codes. The second visit receives them as the "areaCodes" extra and is left by back, which
 * must keep the codes. Tapping 全国 at the end clears them to null. It reuses the click, tap and
 * start helpers of PublishTaskTest.
 */
package com.zx.core.code.activity.publishtask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.zx.core.code.activity.PublishTypeActivity;
import com.zx.core.code.v2.activity.CitySelectActivity;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The publish form's city limit: 指定城市 opens the city picker; the cities picked (not their provinces) become
 * the task's area codes and are preselected next time; leaving the picker keeps them; 全国 drops them.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishCityTest {
  @Rule public final BackendRule backend = new BackendRule();

  @After
  public void logOut() {
    App.userInfo = null;
  }

  @Test
  public void pickedCitiesLimitTheTask() {
    backend.logIn("10001");
    PublishTypeActivity types = Robolectric.buildActivity(PublishTypeActivity.class).setup().get();
    ViewGroup rows = types.findViewById(R.id.container_layout);
    // The ? true : null form gives waitFor nothing to return until the type rows have loaded.
    Screens.waitFor(() -> rows.getChildCount() > 0 ? true : null);
    PublishTaskTest.click(rows, "关注点赞");
    PublishActivity form = PublishTaskTest.start(types, PublishActivity.class);
    // A new form starts with no city limit: 全国 is checked.
    assertTrue(form.radio_city_all.isChecked());

    PublishTaskTest.tap(form.radio_city_select);
    CitySelectActivity picker = PublishTaskTest.start(form, CitySelectActivity.class);
    ViewGroup cities = picker.findViewById(R.id.recyclerView);
    // The picker's list is ready once it shows four rows.
    Screens.waitFor(() -> cities.getChildCount() == 4 ? true : null);
    // After clicking these two rows, the task carries the single code 110100; the 上海市 row adds no
    // code of its own.
    PublishTaskTest.click(cities, "上海市");
    PublishTaskTest.click(cities, "北京城区");
    Screens.show(picker, "m13-city-select");
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the picker's buttons take one tap a second
    PublishTaskTest.tap(picker.findViewById(R.id.complete_tv));
    // Delivers the picker's result code and data to the form, as the framework would on returning
    // from it.
    shadowOf(form).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    assertEquals("110100", form.addTask.getTask().getAreaCodes());
    assertTrue(form.radio_city_select.isChecked());

    PublishTaskTest.tap(form.radio_city_select);
    CitySelectActivity again = PublishTaskTest.start(form, CitySelectActivity.class);
    // The codes picked before are handed to the picker as the "areaCodes" extra, so they show as
    // selected.
    assertEquals("110100", again.getIntent().getStringExtra("areaCodes"));
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    PublishTaskTest.tap(again.findViewById(R.id.back));
    // Leaving by back still returns through receiveResult, and the form keeps 110100 rather than
    // clearing it.
    shadowOf(form).receiveResult(again.getIntent(), shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
    assertEquals("110100", form.addTask.getTask().getAreaCodes());

    PublishTaskTest.tap(form.radio_city_all);
    // Choosing 全国 drops the codes altogether (null), not to an empty string.
    assertNull(form.addTask.getTask().getAreaCodes());
  }
}
