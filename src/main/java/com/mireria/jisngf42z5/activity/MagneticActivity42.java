/*
 * Shows live magnetic-field readings for the device's default magnetic field sensor. The listener
 * is registered in onResume and removed in onPause, so readings arrive only while the screen is in
 * front. Each event writes the rounded x, y and z components, shows the vector magnitude on a
 * dashboard gauge capped at 280, and updates a running maximum and minimum. onCreate fetches the
 * SensorManager before onResume runs, and both register and unregister skip the call when no
 * manager was returned. maxMagnetic and minMagnetic keep their values for the life of this
 * activity instance.
 */
package com.mireria.jisngf42z5.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.eyd4d.weixinggongditu.R;
import com.lantevo.map.databinding.ActivityMagneticBinding;
import com.mireria.jisngf42z5.net.util.PublicUtil;

/**
 * 磁力计
 *
 */

public class MagneticActivity42 extends BaseActivity42<ActivityMagneticBinding> {
    /**
     * Starts at 0, so the first positive magnitude becomes the maximum.
     */
    private double maxMagnetic = 0;
    /**
     * 0 doubles as "nothing recorded yet" for showMinMagnetic.
     */
    private double minMagnetic = 0;
    private SensorManager mSensorManager;

    @Override
    public void initParam() {
        super.initParam();
        setTitleText("电磁探测");
        viewBinding.dashboardView.setDisableAngle(59);
        viewBinding.dashboardView.setShowScale(true);
        viewBinding.dashboardView.setStartAngle(-240);
    }

    /**
     * @param savedInstanceState 在activity创建过程中，如果系统资源不足，activity可能会被销毁。
     *                           之后，如果资源重新可用，则activity会被重新创建。
     *                           当这种情况发生时，包含activity信息的Bundle对象将被传回给新创建的activity，
     *                           以便恢复先前的状态。如果不需要保存和恢复，这个参数中的null
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSensorManager();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registerSensor in onResume, so the listener is never left running while the
        // activity is paused.
        unregisterSensor();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerSensor();
    }

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                //获取磁场强度数值，x y z轴
                double X = event.values[0];
                double Y = event.values[1];
                double Z = event.values[2];
                // Math.round returns a long; casting it to double makes the text read like
                // "42.0uT" rather than "42uT".
                viewBinding.tvX.setText((double) Math.round(X) + "uT");
                viewBinding.tvY.setText((double) Math.round(Y) + "uT");
                viewBinding.tvZ.setText((double) Math.round(Z) + "uT");

                // Magnitude of the field vector; for example, values (30, 40, 0) give sqrt(900 +
                // 1600 + 0) = 50.
                double magnetic = Math.sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]);
                // Caps the gauge at 280; a magnitude of 312.6 rounds to 313 and shows 280, while
                // 279.4 shows 279.
                if (Math.round(magnetic) >= 280) {
                    viewBinding.dashboardView.setProgress(280);
                } else {
                    viewBinding.dashboardView.setProgress(Math.round(magnetic));
                }
                // The text keeps one decimal of the uncapped magnitude, so it can read above 280
                // while the gauge stays pinned.
                viewBinding.tvMagnetic.setText(PublicUtil.round(magnetic, 1) + "uT");
                showMaxMagnetic(magnetic);
                showMinMagnetic(magnetic);
                viewBinding.tvStatus.setText("检测中");
            }

        }
    };

    private void initSensorManager() {
        this.mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    private void registerSensor() {
        if (this.mSensorManager != null) {
            Sensor magneticSensor = this.mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            // SENSOR_DELAY_UI asks for the rate Android suggests for updating the UI, not the
            // fastest rate.
            this.mSensorManager.registerListener(this.mSensorEventListener, magneticSensor,
                    SensorManager.SENSOR_DELAY_UI);
        }

    }

    /**
     * 记录最大的值
     *
     * @param magnetic
     */
    private void showMaxMagnetic(double magnetic) {
        // Strict comparison, so a reading equal to the current maximum does not rewrite the text.
        if (magnetic > maxMagnetic) {
            maxMagnetic = magnetic;
            viewBinding.tvMaxMagnetic.setText("最大辐射：" + PublicUtil.round(maxMagnetic, 2) + "uT");
        }
    }

    /**
     * 记录最小的值
     *
     * @param magnetic
     */
    private void showMinMagnetic(double magnetic) {

        // Because 0 means unset, the first reading always becomes the minimum; after that only
        // smaller readings replace it.
        if (minMagnetic == 0 || minMagnetic > magnetic) {
            minMagnetic = magnetic;
            viewBinding.tvMinMagnetic.setText("最小辐射：" + PublicUtil.round(minMagnetic, 2) + "uT");
        }

    }

    private void unregisterSensor() {
        if (this.mSensorManager != null) {
            // Removes this listener from every sensor it was registered for.
            this.mSensorManager.unregisterListener(this.mSensorEventListener);
        }
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_magnetic;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    public void placeholderOne() {
    }

    public void placeholderTwo() {
    }

    public void placeholderThree() {
    }

    public void placeholderFour() {
    }

    public void placeholderFive() {
    }

    public void placeholderSix() {
    }
}
