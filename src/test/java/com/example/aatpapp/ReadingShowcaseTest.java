/*
 * Opens the achievement showcase, the statistics screen and the NKZT pictures from the home screen
 * and checks what each shows. The tests cover a showcase with fewer than six entries, a two-finger
 * pinch on the zoom screen, and the dialogs shown when an entry is gone or the server is stopped.
 * Server data is changed through server.data() before the screen that reads it opens, and touch
 * builds the multi-finger events the pinch needs.
 */
package com.example.aatpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import org.json.JSONArray;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The achievement showcase -> article, statistics with the pie chart, NKZT pictures -> zoom. */
public class ReadingShowcaseTest extends ReadingTestBase {

    @Test
    public void showcaseSixTitlesOpenTheirArticle() {
        click(home(), R.id.ll_cgzs);
        CGZSActivity showcase = next(CGZSActivity.class);
        assertEquals("丰玉8号：抗旱高产玉米", text(showcase, R.id.btn_cgzs1));
        assertEquals("奶牛高效繁殖技术示范", text(showcase, R.id.btn_cgzs6)); // the six newest
        click(showcase, R.id.btn_cgzs3);
        AchievementShowActivity article = next(AchievementShowActivity.class);
        assertEquals("马铃薯脱毒种薯繁育体系", text(article, R.id.tv_title));
        // The article body reaches the WebView through loadDataWithBaseURL, so the check reads the
        // data Robolectric's shadow last recorded for that call.
        assertTrue(shadowOf((WebView) article.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data.contains("种薯合格率达95%以上"));
    }

    @Test
    public void showcaseWithFewerThanSixShowsTheOnesThereAre() throws Exception {
        MainActivity main = home();
        // The data is cut to the first two entries before the screen opens, so only buttons 1 and
        // 2 get titles.
        JSONArray cgzs = server.data().getJSONArray("cgzs");
        while (cgzs.length() > 2) cgzs.remove(cgzs.length() - 1);
        click(main, R.id.ll_cgzs);
        CGZSActivity showcase = next(CGZSActivity.class);
        assertEquals("设施蔬菜绿色防控集成技术", text(showcase, R.id.btn_cgzs2));
        assertEquals("成果展示3", text(showcase, R.id.btn_cgzs3)); // the layout's text stays
        click(showcase, R.id.btn_cgzs2);
        assertEquals("设施蔬菜绿色防控集成技术", text(next(AchievementShowActivity.class), R.id.tv_title));
    }

    @Test
    public void statisticsShowTotalsAndThePieOfTheThreeKinds() {
        click(home(), R.id.ll_sjtb);
        SJTBActivity statistics = next(SJTBActivity.class);
        String totals = text(statistics, R.id.tv_title).replaceAll("[\\s\u00a0]+", " ");
        assertTrue(totals, totals.contains("项目库填报单位 5 个 征集信息总数 41 项"));
        assertTrue(totals, totals.contains("科技成果 13 项 在研项目 12 项 科技需求 12 项"));
        List<Float> slices = new ArrayList<>();
        for (PieEntry entry : ((PieChart) statistics.findViewById(R.id.pc_sjtb)).getData().getDataSet().getEntries()) {
            slices.add(entry.getValue());
        }
        // One slice per kind, in the order and with the values of the totals line: 13, 12 and 12.
        assertEquals(List.of(13f, 12f, 12f), slices);
    }

    /** A touch event of the given fingers (x, y pairs). */
    private static MotionEvent touch(long time, int action, float... xy) {
        // One pointer is made per x, y pair, with ids matching their index; integer division drops
        // an odd last value, so touch(10, second, 200, 200, 300, 300) yields two fingers.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            fingers[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, time, action, count, fingers, at, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void nkztPictureOpensZoomableAndAPinchEnlargesIt() {
        click(home(), R.id.ll_nkzt);
        click(next(NKZTActivity.class), R.id.btn_nkzt3);
        ImageView picture = next(ImageZoomActivity.class).findViewById(R.id.iv_zoom);
        assertEquals(R.drawable.nkzt3, shadowOf(picture.getDrawable()).getCreatedFromResId());
        // A second finger going down: ACTION_POINTER_DOWN (5) with pointer index 1 shifted into
        // the index bits (1 << 8), which gives 261.
        int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // The fingers start about 141 px apart, (200,200) to (300,300), then move to about 424 and
        // 707 px apart; the checks only require a horizontal scale above 1.5 and equal x and y
        // scales.
        picture.dispatchTouchEvent(touch(0, MotionEvent.ACTION_DOWN, 200, 200));
        picture.dispatchTouchEvent(touch(10, second, 200, 200, 300, 300));
        picture.dispatchTouchEvent(touch(20, MotionEvent.ACTION_MOVE, 100, 100, 400, 400));
        picture.dispatchTouchEvent(touch(30, MotionEvent.ACTION_MOVE, 0, 0, 500, 500)); // fingers apart
        float[] values = new float[9];
        picture.getImageMatrix().getValues(values);
        assertTrue("scale " + values[Matrix.MSCALE_X], values[Matrix.MSCALE_X] > 1.5f);
        assertEquals(values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y], 0.001f);
    }

    @Test
    public void refusedAndFailedRepliesShowTheirDialogs() throws Exception {
        MainActivity main = home();
        click(main, R.id.ll_cgzs);
        CGZSActivity showcase = next(CGZSActivity.class);
        server.data().getJSONArray("cgzs").remove(1); // withdrawn after the screen showed it
        click(showcase, R.id.btn_cgzs2);
        AchievementShowActivity article = next(AchievementShowActivity.class);
        // Button 2 still asks for the entry removed above, so the article screen opens and shows
        // the refusal as a warning.
        assertDialog(SweetAlertDialog.WARNING_TYPE, "没有该成果展示");
        assertEquals("获取成果展示失败", dialog().getContentText());
        click(article, R.id.btn_back);
        click(showcase, R.id.btn_back);

        // With the server stopped, the showcase and statistics screens still open and show the
        // error dialog, and the pie chart is left with no data.
        server.stop();
        click(main, R.id.ll_cgzs);
        next(CGZSActivity.class);
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
        click(main, R.id.ll_sjtb);
        SJTBActivity statistics = next(SJTBActivity.class);
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
        assertEquals(null, ((PieChart) statistics.findViewById(R.id.pc_sjtb)).getData());
    }
}
