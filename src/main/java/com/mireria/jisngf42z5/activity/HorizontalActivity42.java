/*
 * Drives a bubble level from the accelerometer and magnetometer. Each sensor event replaces that
 * sensor's latest reading, recomputes the rotation matrix and orientation angles, and passes the
 * negated roll and the pitch to the LevelView and the degree label. Listeners are registered in
 * onResume and removed in onPause, so readings arrive only while the screen is in front. initParam
 * must set sensorManager and levelView before either runs.
 */
package com.mireria.jisngf42z5.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.eyd4d.weixinggongditu.R;
import com.lantevo.map.databinding.ActivityFradienterBinding;
import com.mireria.jisngf42z5.view.LevelView;

public class HorizontalActivity42 extends BaseActivity42<ActivityFradienterBinding> implements SensorEventListener {

    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;
    public LevelView levelView;
    /**
     * Both reading arrays hold zeros until the matching sensor first reports.
     */
    public float[] accelerometerValues = new float[3];
    public float[] magneticValues = new float[3];
    /**
     * Reused output buffers: a 3x3 rotation matrix, and azimuth, pitch and roll in radians.
     */
    public float[] rotationMatrix = new float[9];
    public float[] orientationAngles = new float[3];

    /**
     * 更新水平仪状态
     *
     * @param roll    取反后的翻滚角 (左右倾斜)
     * @param pitch   俯仰角 (前后倾斜)
     * @param azimuth 方位角 (水平转动)，未使用
     */
    public final void updateLevel(float roll, float pitch, float azimuth) {
        // 将弧度转换为角度并取整
        int rollDegree = (int) Math.toDegrees(roll);
        // The int casts truncate toward zero, so 0.9° counts as 0 and gives the centered state,
        // while 1.2° and -1.2° both show as 1°.
        int pitchDegree = (int) Math.toDegrees(pitch);


        // 更新水平仪中心圆状态
        levelView.setCenter(rollDegree == 0 && pitchDegree == 0);
        // The view gets the raw radian values, not the truncated degrees.
        levelView.setAngle(roll, pitch);

        // 更新文本显示
        viewBinding.tvNumbers.setText(Math.max(Math.abs(rollDegree),Math.abs(pitchDegree)) + "°");

    }

    // 生命周期：暂停时取消注册传感器
    @Override
    public void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    // 生命周期：恢复时重新注册传感器
    @Override
    public void onResume() {
        super.onResume();
        // The sensors are looked up again on every resume before their listeners are registered.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 根据传感器类型获取数据
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // Copies the values instead of keeping a reference to the event's array.
                accelerometerValues = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                magneticValues = event.values.clone();
                break;
            default:
                break;
        }

        // 计算旋转矩阵和方向角
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticValues);
        SensorManager.getOrientation(rotationMatrix, orientationAngles);

        // 获取角度值（弧度）
        float azimuth = orientationAngles[0];   // 方位角（水平转动）
        float pitch = orientationAngles[1];     // 俯仰角
        float roll = orientationAngles[2];      // 翻滚角

        // 更新UI显示
        updateLevel(-roll, pitch, azimuth);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void initParam() {
        // 获取传感器服务管理器
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // 初始化水平仪视图
        levelView = findViewById(R.id.gv_hv);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_fradienter;
    }
}
