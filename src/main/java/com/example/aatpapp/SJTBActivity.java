/*
 * Statistics screen that fetches project totals from the server in a background task on creation,
 * then shows them as formatted text and as a three-slice pie chart. onPostExecute stores the three
 * counts taSum, tiSum and trSum in fields, and pieChartInit reads them. pieChartInit must
 * therefore run after they are set, which the success branch ensures by calling it last. Failure
 * replies show a dialog and leave the chart without data.
 */
package com.example.aatpapp;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.example.aatpapp.utils.ActivityManage;
import com.example.aatpapp.utils.UrlRequestConnection;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SJTBActivity extends AppCompatActivity {
    /**
     * Per-category totals taken from the server reply; each stays 0 until a successful fetch.
     */
    private int taSum;
    private int tiSum;
    private int trSum;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.pc_sjtb)
    PieChart mPcSjtb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjtb);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        init();
    }

    private void init() {
        // Runs asynchronously, so onCreate returns before any data arrives.
        new WebGetXMTJFormSumAsyncTask().execute();
    }

    private void pieChartInit() {
        Description description = new Description();
        // An empty description text keeps the chart from drawing its default description label.
        description.setText("");
        mPcSjtb.setDescription(description);
        mPcSjtb.setTouchEnabled(false);
        mPcSjtb.setDrawCenterText(true);
        mPcSjtb.setCenterText("项目库");

        List<PieEntry> yValues = new ArrayList<>();
        // The entry order pairs with the colors list below, so the first count gets the first
        // color. A zero count yields a zero-size slice.
        yValues.add(new PieEntry(taSum, 0));
        yValues.add(new PieEntry(tiSum, 0));
        yValues.add(new PieEntry(trSum, 0));
        PieDataSet pieDataSet = new PieDataSet(yValues, "项目库入库总体情况");
        pieDataSet.setSliceSpace(0f);
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(47, 150, 180));
        colors.add(Color.rgb(81, 163, 81));
        colors.add(Color.rgb(248, 148, 6));
        pieDataSet.setColors(colors);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Converts 5 dp to pixels: at 480 dpi the result is 5 * (480 / 160) = 15 px.
        float px = 5 * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
        pieDataSet.setSelectionShift(px);

        PieData pieData = new PieData(pieDataSet);
        // The value labels drawn on the slices are 13-unit white text.
        pieData.setValueTextSize(13f);
        pieData.setValueTextColor(Color.WHITE);
        mPcSjtb.setData(pieData);
        Legend legend = mPcSjtb.getLegend();
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);

        // The one-second animation on each axis also redraws the chart with the new data.
        mPcSjtb.animateXY(1000, 1000);
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }

    private class WebGetXMTJFormSumAsyncTask extends AsyncTask<Void, Integer, Map> {
        @Override
        protected Map doInBackground(Void... params) {
            return UrlRequestConnection.getXMTJFormSum();
        }

        @Override
        protected void onPostExecute(Map map) {
            // Branches on the numeric "success" entry: 0 warns, 1 fills the text and the chart,
            // and 2 shows an error. Other values do nothing.
            switch (((Number) map.get("success")).intValue()) {
                case 0:
                    new SweetAlertDialog(SJTBActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setContentText("获取项目统计数据失败")
                            .setConfirmText("确定")
                            .show();
                    break;

                case 1:
                    // companySum and formSum are only shown in the text and are not charted. Each
                    // entry must be a Number, or the cast throws.
                    int companySum = ((Number) map.get("companySum")).intValue();
                    int formSum= ((Number) map.get("formSum")).intValue();
                    taSum = ((Number) map.get("taSum")).intValue();
                    tiSum = ((Number) map.get("tiSum")).intValue();
                    trSum = ((Number) map.get("trSum")).intValue();
                    // Html.fromHtml renders each count in bold red, with non-breaking spaces
                    // padding and aligning the lines.
                    mTvTitle.setText(Html.fromHtml("<p>项目库填报单位<font color=\"#FF0000\"><b>&nbsp;&nbsp;" + companySum + "&nbsp;&nbsp;</b></font>个&nbsp;&nbsp;&nbsp;征集信息总数<font color=\"#FF0000\"><b>&nbsp;&nbsp;" + formSum + "&nbsp;&nbsp;</b></font>项</p>" +
                            "<p>已入库：科技成果<font color=\"#FF0000\"><b>&nbsp;&nbsp;" + taSum + "&nbsp;&nbsp;</b></font>项<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;在研项目<font color=\"#FF0000\"><b>&nbsp;&nbsp;" + tiSum + "&nbsp;&nbsp;</b></font>项<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;科技需求<font color=\"#FF0000\"><b>&nbsp;&nbsp;" + trSum + "&nbsp;&nbsp;</b></font>项</p>"));
                    // Must come after the three fields above are assigned, because pieChartInit
                    // reads them.
                    pieChartInit();
                    break;

                case 2:
                    new SweetAlertDialog(SJTBActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText(map.get("msg").toString())
                            .setConfirmText("确定")
                            .show();
                    break;
            }
        }
    }
}
