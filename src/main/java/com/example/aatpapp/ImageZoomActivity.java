/*
 * Displays a drawable chosen by name from the launching intent and lets a pinch gesture zoom it.
 * The name is resolved to a resource id at runtime. One Matrix owned by the activity accumulates
 * every scale step, and after each step it is handed to the ImageView again. Touches on the image
 * go only to the ScaleGestureDetector.
 */
package com.example.aatpapp;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.aatpapp.utils.ActivityManage;

/**
 * Shows the drawable named by the "image" extra (nkzt1..nkzt4); a pinch scales it about the
 * fingers' focus.
 */
public class ImageZoomActivity extends AppCompatActivity {

    @BindView(R.id.iv_zoom)
    ImageView mIvZoom;

    private final Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_zoom);
        ButterKnife.bind(this);
        ActivityManage.add(this);
        String image = getIntent().getExtras().getString("image");
        // getIdentifier looks the name up as a drawable in this package and returns 0 when nothing
        // matches; getExtras() must be non-null here.
        mIvZoom.setImageResource(getResources().getIdentifier(image, "drawable", getPackageName()));
        mIvZoom.setImageMatrix(matrix);
        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // postScale multiplies onto the current matrix, so the steps compound (factors 1.2
                // then 1.5 give 1.8 overall), with the finger focus point held fixed.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                // Re-applied after each change so the view picks up the modified matrix.
                mIvZoom.setImageMatrix(matrix);
                return true;
            }
        });
        mIvZoom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only scale gestures are handled, so a one-finger drag does not move the image.
                return scaleDetector.onTouchEvent(event);
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.btn_home)
    public void onClickHome() {
        ActivityManage.finishTo(MainActivity.class);
    }
}
