/*
 * Follows the topics screen to its varieties and technologies lists, each filtered by a year
 * spinner, and on to detail screens with a row of photos. Other tests check that a detail whose
 * entry was removed from the server data shows a warning, or no dialog if the screen is left
 * first. They also check that empty data gives empty lists, and that a stopped server gives error
 * dialogs and no year choices. The photos helper checks every photo has a picture and tells a
 * hidden photo row from a visible one.
 */
package com.example.aatpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** ZDZT's leading varieties (ZDPZ) and main technologies (ZTJS) by year -> detail with photos. */
public class ReadingTopicsTest extends ReadingTestBase {

    /** The photos shown, each with its picture. */
    private static int photos(Activity detail) {
        // Each child of the photo row must hold a drawable; the count is returned only when the
        // row is visible and -1 otherwise, so a hidden row is not mistaken for an empty visible
        // one.
        LinearLayout photos = detail.findViewById(R.id.ll_photo);
        for (int i = 0; i < photos.getChildCount(); i++) assertNotNull(((ImageView) photos.getChildAt(i)).getDrawable());
        return photos.getVisibility() == View.VISIBLE ? photos.getChildCount() : -1;
    }

    @Test
    public void varietiesAndTechnologiesByYearToDetailWithPhotos() {
        click(home(), R.id.ll_zdzt);
        ZDZTActivity topics = next(ZDZTActivity.class);
        click(topics, R.id.btn_zdpz);
        ZDPZListActivity varieties = next(ZDPZListActivity.class);
        ListView rows = varieties.findViewById(R.id.lv_zdpz);
        assertEquals(List.of("丰玉8号", "晋麦92号"), rows(rows, R.id.tv_name)); // the newest year, 2017
        tapFooter(rows);
        tapRow(rows, 0);
        ZDPZActivity variety = next(ZDPZActivity.class);
        assertEquals("品种名称：丰玉8号", text(variety, R.id.tv_name));
        assertEquals("审定编号：晋审玉2017001", text(variety, R.id.tv_no));
        assertEquals(2, photos(variety));
        click(variety, R.id.btn_back);
        // Year position 1 followed by a pull reloads the varieties for that year.
        choose(varieties, R.id.sp_year, 1);
        pull(varieties, R.id.sr_zdpz);
        assertEquals(List.of("晋谷21号", "晋薯16号"), rows(rows, R.id.tv_name));
        tapRow(rows, 1);
        ZDPZActivity noPhoto = next(ZDPZActivity.class);
        assertEquals("品种名称：晋薯16号", text(noPhoto, R.id.tv_name));
        assertEquals(-1, photos(noPhoto)); // the photo row is hidden

        click(topics, R.id.btn_ztjs);
        ZTJSListActivity technologies = next(ZTJSListActivity.class);
        ListView techRows = technologies.findViewById(R.id.lv_ztjs);
        assertEquals(List.of("玉米密植高产技术", "小麦宽幅精播技术"), rows(techRows, R.id.tv_name));
        // Here choosing a year alone replaces the technologies; no pull follows.
        choose(technologies, R.id.sp_year, 1);
        assertEquals(List.of("测土配方施肥技术"), rows(techRows, R.id.tv_name));
        tapRow(techRows, 0);
        ZTJSActivity technology = next(ZTJSActivity.class);
        assertEquals("技术名称：测土配方施肥技术", text(technology, R.id.tv_name));
        assertEquals("技术要点：取土化验。", text(technology, R.id.tv_key));
        assertEquals(1, photos(technology));
    }

    @Test
    public void leavingADetailBeforeItsRefusalShowsNoDialog() throws Exception {
        click(home(), R.id.ll_zdzt);
        ZDZTActivity topics = next(ZDZTActivity.class);
        click(topics, R.id.btn_zdpz);
        ZDPZListActivity varieties = next(ZDPZListActivity.class);
        server.data().getJSONArray("zdpz").remove(0); // withdrawn after the list showed it
        tapRow(varieties.findViewById(R.id.lv_zdpz), 0);
        // The detail screen is left before the refusal for the removed entry comes back, and no
        // dialog appears afterwards.
        leaveEarly(ZDPZActivity.class);
        assertNull(dialog());

        click(topics, R.id.btn_ztjs);
        ZTJSListActivity technologies = next(ZTJSListActivity.class);
        server.data().getJSONArray("ztjs").remove(0);
        tapRow(technologies.findViewById(R.id.lv_ztjs), 0);
        leaveEarly(ZTJSActivity.class);
        assertNull(dialog());
    }

    @Test
    public void refusedAndFailedRepliesShowTheirDialogs() throws Exception {
        MainActivity main = home();
        click(main, R.id.ll_zdzt);
        ZDZTActivity topics = next(ZDZTActivity.class);
        click(topics, R.id.btn_zdpz);
        ZDPZListActivity varieties = next(ZDPZListActivity.class);
        server.data().getJSONArray("zdpz").remove(0); // withdrawn after the list showed it
        tapRow(varieties.findViewById(R.id.lv_zdpz), 0);
        ZDPZActivity variety = next(ZDPZActivity.class);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "没有该成果");
        assertEquals("获取成果详情失败", dialog().getContentText());
        // On a refusal the name view keeps only its label.
        assertEquals("品种名称：", text(variety, R.id.tv_name));

        click(topics, R.id.btn_ztjs);
        ZTJSListActivity technologies = next(ZTJSListActivity.class);
        server.data().getJSONArray("ztjs").remove(0);
        tapRow(technologies.findViewById(R.id.lv_ztjs), 0);
        ZTJSActivity technology = next(ZTJSActivity.class);
        assertDialog(SweetAlertDialog.WARNING_TYPE, "没有该成果");
        assertEquals("获取成果详情失败", dialog().getContentText());
        assertEquals("技术名称：", text(technology, R.id.tv_name));

        // put returns the same JSONObject, so one chain replaces both lists with empty arrays.
        server.data().put("zdpz", new JSONArray()).put("ztjs", new JSONArray()); // nothing reported yet
        click(topics, R.id.btn_zdpz);
        ListView noVarieties = next(ZDPZListActivity.class).findViewById(R.id.lv_zdpz);
        assertEquals(0, rows(noVarieties, R.id.tv_name).size());
        click(topics, R.id.btn_ztjs);
        ListView noTechnologies = next(ZTJSListActivity.class).findViewById(R.id.lv_ztjs);
        assertEquals(0, rows(noTechnologies, R.id.tv_name).size());

        server.stop();
        // The count of shown dialogs is taken before scrolling; an unchanged count afterwards
        // shows the empty list sent no request to the stopped server.
        int shown = ShadowDialog.getShownDialogs().size();
        scrollToFooter(noVarieties); // no page of no year is asked for
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // The technologies list, by contrast, asks again on a pull and shows the error.
        pull(technologies, R.id.sr_ztjs);
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
        click(topics, R.id.btn_zdpz);
        ZDPZListActivity noYears = next(ZDPZListActivity.class);
        assertDialog(SweetAlertDialog.ERROR_TYPE, "网络连接失败");
        // When the year request fails, the spinner is given no adapter.
        assertEquals(null, ((Spinner) noYears.findViewById(R.id.sp_year)).getAdapter());
    }
}
