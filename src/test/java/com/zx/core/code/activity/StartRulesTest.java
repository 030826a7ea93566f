/*
 * Calls parseQueryParams on a StartActivity that is built but never set up, so no lifecycle
 * callback runs before the query strings are parsed.
 */
package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** StartActivity.parseQueryParams, as its comment states. */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {
  private final StartActivity start = Robolectric.buildActivity(StartActivity.class).get();

  @Test
  public void queryPairsKeepTheFirstTwoPiecesAndTheLastValueOfAKey() {
    // In "a=b=c" only "b" is kept; k appears twice and keeps "2", giving two entries. A URL
    // without a query gives an empty map.
    Map<String, String> params = start.parseQueryParams("http://h.test/p?a=b=c&k=1&k=2");
    assertEquals("b", params.get("a"));
    assertEquals("2", params.get("k"));
    assertEquals(2, params.size());
    assertTrue(start.parseQueryParams("http://h.test/p").isEmpty());
  }
}
